/*
 * Shows an 80%-wide, non-cancelable notice with a single button. The button forwards to the
 * caller's LeftDialogOnClick, and the dialog dismisses itself only when no listener was set.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;

/**
 * 播放中监控窗口里没有人脸时的提醒（视频已由调用方暂停）。返回键和点外面关不掉；
 * "我知道了"交给 LeftDialogOnClick，调用方在那里关闭弹窗，人脸重新出现时调用方关闭弹窗并继续播放。
 */
public class FaceCheckDialog extends DialogFragment {
    private TextView mSure;
    /**
     * Optional. It is read only inside the click handler, so a null value at creation time is
     * fine.
     */
    private LeftDialogOnClick onClick;

    public FaceCheckDialog() {
    }

    /**
     * 调用方在 add 之后才设置，按钮点击时才读取。
     */
    public void setOnClick(LeftDialogOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_face_check, container, false);
        mSure = view.findViewById(R.id.face_check_sure);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, closing the dialog is left to it. Without one, the button
                // dismisses so the non-cancelable dialog still has a way to close.
                if (onClick != null) {
                    onClick.onClickForRight();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    public interface LeftDialogOnClick {
        void onClickForRight();
    }
}
