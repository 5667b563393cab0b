/*
 * Shows one welcome-sequence page. newInstance stores an image name in the arguments, and
 * initViewAndData resolves that name to a drawable in the app package and sets it on the image
 * view. Only the page whose name equals LAST_PAGE reveals a start button, which opens HomeActivity
 * and finishes the hosting activity.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragmentMvc;
import com.talrodor.anquantaida.ui.activity.HomeActivity;

/**
 * 欢迎页的一页：显示名为 name 的图片；最后一页（wel_3）带“立即体验”进入首页。
 */
public class ImgFragment extends BaseFragmentMvc {
    private static final String LAST_PAGE = "wel_3";

    public static ImgFragment newInstance(String name) {
        ImgFragment fragment = new ImgFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_img;
    }

    @Override
    protected void initViewAndData(View view) {
        String name = getArguments().getString("name");
        ((ImageView) view.findViewById(R.id.img)).setImageResource(
                getResources().getIdentifier(name, "drawable", requireContext().getPackageName()));
        // Calling equals on the constant means a missing name just skips the button instead of
        // throwing.
        if (LAST_PAGE.equals(name)) {
            View start = view.findViewById(R.id.btn_start);
            start.setVisibility(View.VISIBLE);
            start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                    // Finishing the host removes the welcome screen from the back stack, so
                    // pressing Back on the home screen does not return here.
                    getActivity().finish();
                }
            });
        }
    }
}
