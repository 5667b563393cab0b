package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.utils.DeviceUtils;

/**
 * 生成证明前发现身份证号为空：提示先完善个人信息。"去完善"关闭弹窗后交给 IdNullOnClick，"取消"只关闭。
 */
public class IdNullDialog extends DialogFragment {
    private TextView mContent, mCancle, mSure;
    private IdNullOnClick onClick;

    public void setOnClick(IdNullOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidthPixels(getActivity()) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_id_null, container, false);
        mContent = view.findViewById(R.id.id_null_content);
        mCancle = view.findViewById(R.id.id_null_cancle);
        mSure = view.findViewById(R.id.id_null_sure);
        mContent.setText("您的身份证号为空，无法生成证明，请先完善个人信息");
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (onClick != null) {
                    onClick.onClickForRight();
                }
            }
        });
        return view;
    }

    public static IdNullDialog newInstance() {
        return new IdNullDialog();
    }

    public interface IdNullOnClick {
        void onClickForRight();
    }
}
