/*
 * A confirmation built on SureDialog. It reads its texts from the arguments written by
 * newInstance, puts a label before each value, and shows the score line only when type is 2. The
 * buttons are wired through bindButtons.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;

/**
 * 生成证明前核对信息：姓名、身份证号、单位、学时，type 为 2 时还有成绩。
 * "确认无误"关闭弹窗后交给 InfoSureOnClick，"取消"只关闭。
 */
public class InfoSureDialog extends SureDialog {
    private TextView mName, mCertiNo, mOrgName, mHour, mScore, mCancle, mSure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.85);
        View view = inflater.inflate(R.layout.dialog_info_sure, container, false);
        mName = view.findViewById(R.id.info_name);
        mCertiNo = view.findViewById(R.id.info_certi_no);
        mOrgName = view.findViewById(R.id.info_org_name);
        mHour = view.findViewById(R.id.info_hour);
        mScore = view.findViewById(R.id.info_score);
        mCancle = view.findViewById(R.id.info_cancle);
        mSure = view.findViewById(R.id.info_sure);
        // With no arguments, an empty Bundle stands in. Every line then shows only its label, and
        // type reads 0, which hides the score.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // nullToEmpty keeps string concatenation from printing the word "null" for a missing
        // value.
        mName.setText("姓名：" + nullToEmpty(args.getString("stuName")));
        mCertiNo.setText("身份证号：" + nullToEmpty(args.getString("certiNo")));
        mOrgName.setText("单位：" + nullToEmpty(args.getString("orgName")));
        mHour.setText("学时：" + nullToEmpty(args.getString("hour")));
        // The score text is always set, even when the next line hides it.
        mScore.setText("成绩：" + nullToEmpty(args.getString("score")));
        // getInt returns 0 for a missing key, so only an explicit 2 shows the score.
        mScore.setVisibility(args.getInt("type") == 2 ? View.VISIBLE : View.GONE);
        bindButtons(mCancle, mSure);
        return view;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * @param type 2 时显示成绩一行
     */
    public static InfoSureDialog newInstance(String stuName, String certiNo, String orgName, String hour, String score, int type) {
        // The values go into arguments rather than fields so they survive recreation of the
        // fragment.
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

    /**
     * Adds nothing to OnRight; setOnClick accepts either type.
     */
    public interface InfoSureOnClick extends OnRight {
    }
}
