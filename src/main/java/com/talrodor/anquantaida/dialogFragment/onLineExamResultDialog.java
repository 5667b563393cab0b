/*
 * Shows a non-cancelable notice with two actions. The left action opens HomeActivity, finishing
 * the host first when the finishActivity flag is set; the right action just closes the notice.
 * newInstance packs the text and the flag into arguments, which onViewCreated reads after
 * onCreateView has bound the three text views.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;

public class onLineExamResultDialog extends DialogFragment{
    private TextView content,left,right;

    private String noticeString;//提示语
    /**
     * Defaults to false when no arguments were set.
     */
    private boolean finishActivity;//是否关闭当前activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_online_exam, container, false);
        content = inflate.findViewById(R.id.content);
        left = inflate.findViewById(R.id.left);
        right = inflate.findViewById(R.id.right);
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!=null) {
            noticeString = getArguments().getString("noticeString");
            finishActivity = getArguments().getBoolean("finishActivity");
        }
        // Back presses and outside taps do not close it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        content.setText(noticeString);
        left.setText("继续退出");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a BaseActivity or this cast throws; the dialog itself is not
                // dismissed on this path.
                BaseActivity activity = (BaseActivity) getActivity();
                if (finishActivity) {
                    // With the flag set, the host is finished and HomeActivity is still started
                    // from it.
                    activity.finish();
                }
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
        });
        right.setText("继续拍照");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
    public static onLineExamResultDialog newInstance(String noticeString, boolean finishActivity) {
        onLineExamResultDialog fragment = new onLineExamResultDialog();
        Bundle bundle = new Bundle();
        bundle.putString("noticeString", noticeString);
        bundle.putBoolean("finishActivity", finishActivity);
        fragment.setArguments(bundle);
        return fragment;
    }
}
