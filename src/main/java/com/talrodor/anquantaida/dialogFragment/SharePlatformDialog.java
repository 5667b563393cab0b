/*
 * A bottom panel built with DialogWindow.bottom with two platform buttons and a cancel button. The
 * four ids come from the arguments. Each platform button closes the panel and passes all four
 * values to a static MobShareUtiles method, which does the actual sharing. Nothing is returned to
 * the caller; cancel only closes the panel.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.utils.MobShareUtiles;

/**
 * 底部的分享平台选择：微信好友或朋友圈。分享经 MobShareUtiles（ShareSDK）发出海报图片，
 * 分享成功后由它带 deptEmpId、classStuId、advertiseId 记录分享（advertise/share.do，好友 0、朋友圈 1）；
 * 失败或取消只提示。
 */
public class SharePlatformDialog extends DialogFragment {
    private TextView mWx, mPyq, mCancle;
    /**
     * deptEmpId, classStuId, advertiseImg and advertiseId are filled only from the arguments and
     * passed through unchanged.
     */
    private String deptEmpId;
    private String classStuId;
    private String advertiseImg;
    private String advertiseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.bottom(getDialog().getWindow());
        View view = inflater.inflate(R.layout.dialog_share_platform, container, false);
        mWx = view.findViewById(R.id.share_wx);
        mPyq = view.findViewById(R.id.share_pyq);
        mCancle = view.findViewById(R.id.share_cancle);
        // With no arguments, all four values stay null and are passed on as null.
        if (getArguments() != null) {
            deptEmpId = getArguments().getString("deptEmpId");
            classStuId = getArguments().getString("classStuId");
            advertiseImg = getArguments().getString("advertiseImg");
            advertiseId = getArguments().getString("advertiseId");
        }
        mWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is dismissed before the share starts so it is not left open behind the
                // sharing flow.
                dismissAllowingStateLoss();
                MobShareUtiles.shareImg2WX(deptEmpId, classStuId, advertiseImg, advertiseId);
            }
        });
        mPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // Same values as the WeChat friend button; only the MobShareUtiles method differs.
                MobShareUtiles.shareImg2pyq(deptEmpId, classStuId, advertiseImg, advertiseId);
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * The values are kept in the arguments so they survive recreation of the fragment.
     */
    public static SharePlatformDialog newInstance(String deptEmpId, String classStuId, String advertiseImg, String advertiseId) {
        SharePlatformDialog dialog = new SharePlatformDialog();
        Bundle bundle = new Bundle();
        bundle.putString("deptEmpId", deptEmpId);
        bundle.putString("classStuId", classStuId);
        bundle.putString("advertiseImg", advertiseImg);
        bundle.putString("advertiseId", advertiseId);
        dialog.setArguments(bundle);
        return dialog;
    }
}
