/*
 * A fixed-text prompt that cannot be cancelled and has two buttons. Each button dismisses first
 * and then calls the matching DialogfragmentClickListener method, so the caller never has to close
 * the dialog. With no listener set, each button only closes it.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;

/**
 * 账号还没有登录照片时的提示：只能退出登录后重新登录采集照片。
 * "退出登录"回调 onClickConfirm（调用方退出并打开登录页），"取消"回调 onClickCancle；两者都先关闭弹窗。
 */
public class IsTakePhotoDialog extends DialogFragment {
    private TextView mContent, mCancle, mSure;
    /**
     * Optional. When it is null, both buttons simply close the dialog.
     */
    private DialogfragmentClickListener mListener;

    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 点外面和返回键都关不掉，只能选一个按钮
        setCancelable(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_is_take_photo, container, false);
        mContent = view.findViewById(R.id.take_photo_content);
        mCancle = view.findViewById(R.id.take_photo_cancle);
        mSure = view.findViewById(R.id.take_photo_sure);
        mContent.setText("您还没有采集登录照片，请退出后重新登录并拍摄登录照片");
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is gone even if the callback
                // navigates away. dismissAllowingStateLoss also avoids the exception that dismiss
                // throws once state has been saved.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the cancel button: close first, then let the listener act.
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
            }
        });
        return view;
    }

    public static IsTakePhotoDialog newInstance() {
        return new IsTakePhotoDialog();
    }
}
