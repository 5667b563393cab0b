/*
 * A fixed-text confirmation at 80% of the screen width. Both buttons forward to the
 * DialogfragmentClickListener, and closing the dialog is the caller's job. Only when no listener
 * is set do the buttons dismiss the dialog themselves.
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
 * 解除微信绑定的确认。"解除绑定"回调 onClickConfirm，"取消"回调 onClickCancle；关闭弹窗由调用方在回调里做。
 */
public class UnbindSocialAccountDialog extends DialogFragment {
    private TextView mContent, mCancle, mSure;
    /**
     * Optional. When it is set, its callbacks must dismiss the dialog or it stays open.
     */
    private DialogfragmentClickListener mListener;

    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_unbind_social_account, container, false);
        mContent = view.findViewById(R.id.unbind_content);
        mCancle = view.findViewById(R.id.unbind_cancle);
        mSure = view.findViewById(R.id.unbind_sure);
        mContent.setText("解除绑定后将不能使用微信登录，确定要解除绑定吗？");
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener decides whether and when to close. Without a listener, cancel
                // dismisses so the dialog does not stay open.
                if (mListener != null) {
                    mListener.onClickCancle();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as cancel: a listener owns dismissal, and without one the button
                // dismisses.
                if (mListener != null) {
                    mListener.onClickConfirm();
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        return view;
    }

    /**
     * No arguments are needed because the text is fixed in onCreateView.
     */
    public static UnbindSocialAccountDialog newInstance() {
        return new UnbindSocialAccountDialog();
    }
}
