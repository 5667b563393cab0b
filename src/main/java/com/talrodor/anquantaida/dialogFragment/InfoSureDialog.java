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
 * 生成证明前核对信息：姓名、身份证号、单位、学时，type 为 2 时还有成绩。
 * "确认无误"关闭弹窗后交给 InfoSureOnClick，"取消"只关闭。
 */
public class InfoSureDialog extends DialogFragment {
    private TextView mName, mCertiNo, mOrgName, mHour, mScore, mCancle, mSure;
    private InfoSureOnClick onClick;

    public void setOnClick(InfoSureOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DeviceUtils.getScreenWidthPixels(getActivity()) * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_info_sure, container, false);
        mName = view.findViewById(R.id.info_name);
        mCertiNo = view.findViewById(R.id.info_certi_no);
        mOrgName = view.findViewById(R.id.info_org_name);
        mHour = view.findViewById(R.id.info_hour);
        mScore = view.findViewById(R.id.info_score);
        mCancle = view.findViewById(R.id.info_cancle);
        mSure = view.findViewById(R.id.info_sure);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mName.setText("姓名：" + nullToEmpty(args.getString("stuName")));
        mCertiNo.setText("身份证号：" + nullToEmpty(args.getString("certiNo")));
        mOrgName.setText("单位：" + nullToEmpty(args.getString("orgName")));
        mHour.setText("学时：" + nullToEmpty(args.getString("hour")));
        mScore.setText("成绩：" + nullToEmpty(args.getString("score")));
        mScore.setVisibility(args.getInt("type") == 2 ? View.VISIBLE : View.GONE);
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

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * @param type 2 时显示成绩一行
     */
    public static InfoSureDialog newInstance(String stuName, String certiNo, String orgName, String hour, String score, int type) {
        InfoSureDialog dialog = new InfoSureDialog();
        Bundle bundle = new Bundle();
        bundle.putString("stuName", stuName);
        bundle.putString("certiNo", certiNo);
        bundle.putString("orgName", orgName);
        bundle.putString("hour", hour);
        bundle.putString("score", score);
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface InfoSureOnClick {
        void onClickForRight();
    }
}
