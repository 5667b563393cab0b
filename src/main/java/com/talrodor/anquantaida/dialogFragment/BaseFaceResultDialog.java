/*
 * Reads message and success from arguments built by args, then sets the title, text and single
 * button from success. The button always dismisses first. It calls onSuccess only when success is
 * true and the fragment still has an activity.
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
 * 人脸拍照结果弹窗的共同部分（FaceInteractResultDialog、LoginFaceCheckResultDialog）：显示结果文字，
 * 返回键和点外面关不掉。成功时按钮为"确定"，点了交给子类的 onSuccess；失败时按钮为"重新拍摄"，只关闭弹窗，
 * 留在拍照页重拍。
 */
public abstract class BaseFaceResultDialog extends DialogFragment {
    private TextView mTitle, mContent, mBtn;
    protected String message;
    protected boolean success;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setCancelable(false) blocks both the back key and outside touches, so the button is the
        // only way out.
        setCancelable(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_face_result, container, false);
        mTitle = view.findViewById(R.id.face_result_title);
        mContent = view.findViewById(R.id.face_result_content);
        mBtn = view.findViewById(R.id.face_result_btn);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("message");
            // If the keys are absent, message is null and success is false, which shows the
            // failure texts.
            success = getArguments().getBoolean("success");
        }
        mTitle.setText(success ? "提示" : "人脸检测失败");
        mContent.setText(message);
        mBtn.setText(success ? "确定" : "重新拍摄");
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // getActivity() returns null once the fragment is detached, and onSuccess is
                // skipped in that case.
                if (success && getActivity() != null) {
                    onSuccess();
                }
            }
        });
    }

    /**
     * 成功结果的"确定"（弹窗已关闭）。
     */
    protected abstract void onSuccess();

    /**
     * Subclass factories pass this Bundle to setArguments. Its keys must match the ones
     * onViewCreated reads.
     */
    protected static Bundle args(String message, boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("success", success);
        return bundle;
    }
}
