/*
 * A bottom panel built with DialogWindow.bottom. It previews the image at the path from the
 * arguments, or shows a placeholder for PDFs. The save button closes the panel and then calls the
 * SaveImgOnClick set through onClickSaveImg; the dialog itself saves nothing.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.utils.Utils;

/**
 * 底部的保存图片面板：上方预览 path 指向的图片（PDF 只显示占位图），"保存到手机"关闭面板后交给
 * onClickSaveImg 设置的回调（调用方按 path 保存），"取消"只关闭。
 */
public class SavePictureDialog extends DialogFragment {
    private ImageView mImg;
    private TextView mSave, mCancle;
    private String path;
    /**
     * Optional. When it is null, the save button only closes the panel.
     */
    private SaveImgOnClick onClick;

    public void onClickSaveImg(SaveImgOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.bottom(getDialog().getWindow());
        View view = inflater.inflate(R.layout.dialog_save_picture, container, false);
        mImg = view.findViewById(R.id.save_picture_img);
        mSave = view.findViewById(R.id.save_picture_save);
        mCancle = view.findViewById(R.id.save_picture_cancle);
        if (getArguments() != null) {
            path = getArguments().getString("path");
        }
        // The check lowercases the path first, so "report.PDF" matches and gets the placeholder
        // instead of a Glide load.
        if (!Utils.isEmptyStr(path) && path.toLowerCase().endsWith("pdf")) {
            mImg.setImageResource(R.drawable.pic_default);
        } else {
            // pic_default shows both while loading and when the load fails.
            Glide.with(this).load(path)
                    .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                    .into(mImg);
        }
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel closes before the callback so that whatever the caller shows next is
                // not covered by it.
                dismissAllowingStateLoss();
                if (onClick != null) {
                    onClick.onSave();
                }
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * The path is kept in the arguments so it survives recreation of the fragment.
     */
    public static SavePictureDialog newInstance(String path) {
        SavePictureDialog dialog = new SavePictureDialog();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface SaveImgOnClick {
        void onSave();
    }
}
