/*
 * A fixed-text confirmation built on SureDialog. It sizes itself to 80% of the screen width,
 * inflates its layout, sets the message and hands both buttons to bindButtons, which handles
 * dismissing and the OnRight callback.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;

/**
 * 生成证明前发现身份证号为空：提示先完善个人信息。"去完善"关闭弹窗后交给 IdNullOnClick，"取消"只关闭。
 */
public class IdNullDialog extends SureDialog {
    private TextView mContent, mCancle, mSure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_id_null, container, false);
        mContent = view.findViewById(R.id.id_null_content);
        mCancle = view.findViewById(R.id.id_null_cancle);
        mSure = view.findViewById(R.id.id_null_sure);
        mContent.setText("您的身份证号为空，无法生成证明，请先完善个人信息");
        // Cancel only closes the dialog; confirm closes it and then calls the OnRight passed to
        // setOnClick.
        bindButtons(mCancle, mSure);
        return view;
    }

    public static IdNullDialog newInstance() {
        return new IdNullDialog();
    }

    /**
     * Adds nothing to OnRight. setOnClick accepts any OnRight, so callers may pass this type or
     * the base type.
     */
    public interface IdNullOnClick extends OnRight {
    }
}
