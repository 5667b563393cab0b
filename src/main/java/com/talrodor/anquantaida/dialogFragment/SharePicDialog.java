/*
 * A poster preview at 85% of the screen width on a transparent background. It loads advertiseImg
 * from the arguments with Glide. Sharing closes the dialog and hands the same image address to the
 * DialogClickListener; closing does nothing else.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.DialogClickListener;

/**
 * 分享海报预览：显示 advertiseImg。"分享海报"关闭弹窗后把图片地址交给 DialogClickListener
 * （调用方接着打开 SharePlatformDialog），"关闭"只关闭。
 */
public class SharePicDialog extends DialogFragment {
    private ImageView mImg;
    private TextView mClose, mShare;
    private String advertiseImg;
    /**
     * Optional. When it is null, the share button only closes the dialog.
     */
    private DialogClickListener mListener;

    public void setListener(DialogClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The window background is cleared so that only the layout's own shape shows around the
        // poster.
        window.setBackgroundDrawableResource(R.color.transparent);
        DialogWindow.fitWidth(window, getActivity(), 0.85);
        View view = inflater.inflate(R.layout.dialog_share_pic, container, false);
        mImg = view.findViewById(R.id.share_pic_img);
        mClose = view.findViewById(R.id.share_pic_close);
        mShare = view.findViewById(R.id.share_pic_share);
        if (getArguments() != null) {
            advertiseImg = getArguments().getString("advertiseImg");
        }
        // advertiseImg is null if no arguments were given; pic_default covers the loading and
        // failure cases.
        Glide.with(this).load(advertiseImg)
                .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                .into(mImg);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback so the next dialog the caller opens does
                // not stack on top of this one.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    // Passes the same address that was loaded into the preview.
                    mListener.dialogCilck(advertiseImg);
                }
            }
        });
        return view;
    }

    /**
     * The address is kept in the arguments so it survives recreation of the fragment.
     */
    public static SharePicDialog newInstance(String advertiseImg) {
        SharePicDialog dialog = new SharePicDialog();
        Bundle bundle = new Bundle();
        bundle.putString("advertiseImg", advertiseImg);
        dialog.setArguments(bundle);
        return dialog;
    }
}
