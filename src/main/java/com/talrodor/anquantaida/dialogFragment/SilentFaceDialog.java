/*
 * A version of the face-monitoring prompt built on androidx DialogFragment. onCreateView sizes the
 * window and finds the views; onViewCreated reads message and type from the arguments and binds
 * the two buttons. type is passed back unchanged so the caller can choose the follow-up action.
 * With no listener set, each button only dismisses the dialog.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;

/**
 * 播放页的人脸监控提示（androidx）。显示调用方给的 message；返回键和点外面关不掉。
 * "退出学习"回调 onClickConfirm，"我知道了"回调 onClickCancle，两者都带回 type；
 * 关闭弹窗和之后怎么做（按 type 继续播放、只关闭或退出）由调用方决定。
 */
public class SilentFaceDialog extends DialogFragment {
    private TextView mContent, mExit, mContinue;
    private String message;
    private int type;
    /**
     * Optional. When it is set, the caller's callbacks are responsible for dismissing the dialog.
     */
    private DialogfragmentClickListener mListener;

    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Blocks both the back key and outside touches, so only the two buttons can end the
        // prompt.
        setCancelable(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_silent_face, container, false);
        mContent = view.findViewById(R.id.silent_face_content);
        mExit = view.findViewById(R.id.silent_face_exit);
        mContinue = view.findViewById(R.id.silent_face_continue);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, message stays null, which leaves the text empty, and type stays 0.
        if (getArguments() != null) {
            message = getArguments().getString("message");
            type = getArguments().getInt("type");
        }
        mContent.setText(message);
        mExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, closing is left to the caller. Without one, the button
                // dismisses so the dialog can still be closed.
                if (mListener != null) {
                    mListener.onClickConfirm(type);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the exit button; only the callback differs.
                if (mListener != null) {
                    mListener.onClickCancle(type);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * @param type 0 继续播放并打开人脸监控，1 只关闭，2 退出播放页（由调用方处理）
     */
    public static SilentFaceDialog newInstance(String message, int type) {
        SilentFaceDialog dialog = new SilentFaceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }
}
