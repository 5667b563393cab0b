/*
 * Asks for a study card number and passes it to BindCardListener. Neither button dismisses, so the
 * dialog stays up after a failed bind until the caller closes it. type only chooses the tip text:
 * 0 shows the must-bind message and any other value shows the plain prompt.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.BindCardListener;

/**
 * 绑定学习卡：输入卡号后"绑定"把卡号交给 BindCardListener.onBindCard，"退出登录"回调 onBindCancle。
 * 关闭弹窗由调用方在回调里做；返回键和点外面关不掉。type 为 0 时是必须绑定才能学习的提示。
 */
public class BindStudyCardDialog extends DialogFragment {
    private TextView mTip, mCancle, mSure;
    private EditText mInput;
    /**
     * Stays 0 when the arguments lack the key, which shows the must-bind tip.
     */
    private int type;
    private BindCardListener mListener;

    public void setListener(BindCardListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Blocks both the back key and outside touches, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.85);
        View view = inflater.inflate(R.layout.dialog_bind_study_card, container, false);
        mTip = view.findViewById(R.id.bind_card_tip);
        mInput = view.findViewById(R.id.bind_card_input);
        mCancle = view.findViewById(R.id.bind_card_cancle);
        mSure = view.findViewById(R.id.bind_card_sure);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        mTip.setText(type == 0 ? "您的学习卡尚未绑定，请输入学习卡卡号，绑定后才能继续学习" : "请输入学习卡卡号");
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNo = mInput.getText().toString().trim();
                // An empty number after trimming shows a toast and returns without calling the
                // listener.
                if (cardNo.length() == 0) {
                    ToastUtils.show("请输入学习卡号");
                    return;
                }
                if (mListener != null) {
                    // The dialog stays open here, so the listener can keep it shown if binding
                    // fails.
                    mListener.onBindCard(cardNo);
                }
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button also leaves the dialog open, and closing it is left to the listener.
                if (mListener != null) {
                    mListener.onBindCancle();
                }
            }
        });
        return view;
    }

    /**
     * Stores type in the arguments, where onCreateView reads it.
     */
    public static BindStudyCardDialog newInstance(int type) {
        BindStudyCardDialog dialog = new BindStudyCardDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }
}
