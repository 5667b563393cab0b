/*
 * Shows a prompt with one text field. newInstance stores the title, hint and button texts as
 * arguments, and onCreateView applies them and wires both buttons. Confirm trims the input; if it
 * is empty, the hint is shown as a toast and the dialog stays open. Otherwise it dismisses and
 * passes the text on. Cancel dismisses and then notifies. Without setListener, both buttons only
 * dismiss.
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
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.utils.KeyboardUtils;
import com.talrodor.anquantaida.utils.Utils;

/**
 * 带一个输入框的确认弹窗：标题、输入提示、确认按钮文字来自 newInstance，取消按钮文字为空时是"取消"。
 * 确认时输入（去掉首尾空白）不能为空，关闭弹窗后作为 onClickConfirm 的第一个参数（String）交出；
 * 取消关闭弹窗后回调 onClickCancle。
 */
public class BaseInputOptionDialog extends DialogFragment {
    private TextView mTitle, mCancle, mConfirm;
    private EditText mInput;
    private DialogfragmentClickListener mListener;

    public void setListener(DialogfragmentClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cancelable is left at its default, so the back key closes the dialog without calling
        // onClickCancle.
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.85);
        View view = inflater.inflate(R.layout.dialog_base_input_option, container, false);
        mTitle = view.findViewById(R.id.input_option_title);
        mInput = view.findViewById(R.id.input_option_edt);
        mCancle = view.findViewById(R.id.input_option_cancle);
        mConfirm = view.findViewById(R.id.input_option_confirm);
        // Falls back to an empty Bundle when there are no arguments, so the getString calls below
        // return null instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mTitle.setText(args.getString("title"));
        mInput.setHint(args.getString("hint"));
        String confirmText = args.getString("confirmText");
        String cancelText = args.getString("cancelText");
        // When Utils.isEmptyStr reports a text as empty, the default label is shown in its place.
        mConfirm.setText(Utils.isEmptyStr(confirmText) ? "确定" : confirmText);
        mCancle.setText(Utils.isEmptyStr(cancelText) ? "取消" : cancelText);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(mInput);
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onClickCancle();
                }
            }
        });
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = mInput.getText().toString().trim();
                if (input.length() == 0) {
                    // The hint is reused as the error message: a hint of 请输入姓名 toasts that same
                    // text. With no hint set, a generic prompt is shown.
                    ToastUtils.show(mInput.getHint() != null ? mInput.getHint().toString() : "请输入内容");
                    return;
                }
                KeyboardUtils.hideSoftInput(mInput);
                dismissAllowingStateLoss();
                if (mListener != null) {
                    // Passes the trimmed text, so "  abc " arrives as "abc".
                    mListener.onClickConfirm(input);
                }
            }
        });
        return view;
    }

    /**
     * @param cancelText 取消按钮文字，为空时显示"取消"
     */
    public static BaseInputOptionDialog newInstance(String title, String hint, String confirmText, String cancelText) {
        BaseInputOptionDialog dialog = new BaseInputOptionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        bundle.putString("confirmText", confirmText);
        bundle.putString("cancelText", cancelText);
        dialog.setArguments(bundle);
        return dialog;
    }
}
