/*
 * Shows a bottom-anchored, full-width text entry sheet with a live character counter, then hands
 * the trimmed text to a UserInfoDialogListener on confirm. newInstance stores the length limit and
 * starting text in arguments. onCreateView reads them, sizes the window, wires the counter and
 * both buttons, and raises the keyboard once the dialog is shown. The listener is a plain field
 * set through setListener and is not kept in arguments, so a recreated instance has none and
 * confirm then only closes the sheet.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.interfc.UserInfoDialogListener;
import com.talrodor.anquantaida.utils.KeyboardUtils;

public class UsetInfoInputDialog extends DialogFragment {
    private TextView cancle;
    private TextView confirm;
    private EditText mInput;
    /**
     * Stays 0 when there are no arguments, and a LengthFilter of 0 accepts no typed characters, so
     * build the dialog through newInstance.
     */
    private int maxLength;
    private TextView mInput_count;
    private TextView input_count_total;
    private UserInfoDialogListener mListener;
    private String defaultMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Taps outside the sheet leave it open.
        getDialog().setCanceledOnTouchOutside(false);
        View inflate = inflater.inflate(R.layout.fragment_userinfo_input_dialog, container, false);
        mInput = inflate.findViewById(R.id.input_edt);
        mInput_count = inflate.findViewById(R.id.input_count_now);
        input_count_total = inflate.findViewById(R.id.input_count_total);
        cancle = inflate.findViewById(R.id.cancle);
        confirm = inflate.findViewById(R.id.confirm);
        Window dialogWindow=getDialog().getWindow();
        // A transparent window background and zero decor padding let the layout reach the screen
        // edges with no default dialog frame.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);//设置window背景
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        //设置宽度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity=Gravity.BOTTOM;
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mInput.requestFocus();
        if (getArguments() != null) {
            maxLength = getArguments().getInt("maxLength");
            defaultMsg = getArguments().getString("defaultMsg");
        }
        // With no default text the hint states the limit, so maxLength 20 gives a hint that
        // mentions 20; otherwise the given text is prefilled instead of a hint.
        if (TextUtils.isEmpty(defaultMsg)){
            mInput.setHint("请输入内容,最多"+maxLength+"个字");
        }else{
            mInput.setText(defaultMsg);
        }
        input_count_total.setText("/"+maxLength);
        // The watcher is attached below, after setText, so the counter is seeded here: "abc" with
        // a limit of 20 shows 3 next to /20.
        mInput_count.setText(String.valueOf(mInput.getText().toString().trim().length()));
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Puts the cursor at the end of the trimmed prefilled text so typing continues from there.
        mInput.setSelection(mInput.getText().toString().trim().length());
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the raw editable length, so spaces are counted too.
                mInput_count.setText(String.valueOf(editable.length()));
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(dialogWindow);
                dismissAllowingStateLoss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    // The listener gets the trimmed text, which can be empty; with no listener
                    // set, the dialog just closes.
                    mListener.onConfirmListener(mInput.getText().toString().trim());
                }
                KeyboardUtils.hideSoftInput(dialogWindow);
                dismissAllowingStateLoss();
            }
        });
        // Raising the keyboard waits for the show event, after the focused field is on screen.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                KeyboardUtils.showSoftInput(mInput);
            }
        });
        return inflate;
    }

    public void setListener(UserInfoDialogListener listener) {
        mListener = listener;
    }

    public static UsetInfoInputDialog newInstance(int maxLength,String defaultMsg) {
        UsetInfoInputDialog dialog = new UsetInfoInputDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("maxLength", maxLength);
        bundle.putString("defaultMsg", defaultMsg);
        dialog.setArguments(bundle);
        return dialog;
    }
}
