/*
 * Supplies the success action to BaseFaceResultDialog. Unless from is "SettingRealname", it brings
 * HomeActivity to the front with a from marker. In every case it then finishes the photo activity.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.content.Intent;
import android.os.Bundle;

import com.talrodor.anquantaida.ui.activity.HomeActivity;

/**
 * 登录照片采集的结果。成功时"确定"关闭拍照页并回到 HomeActivity（from="LoginFaceCheckResultDialog"，
 * HomeActivity 据此切到学习页）；from 为 "SettingRealname" 时只关闭拍照页。失败时"重新拍摄"留在拍照页。
 */
public class LoginFaceCheckResultDialog extends BaseFaceResultDialog {

    @Override
    protected void onSuccess() {
        // With no arguments, or no from value, from is null, which takes the path that opens
        // HomeActivity.
        String from = getArguments() != null ? getArguments().getString("from") : null;
        if (!"SettingRealname".equals(from)) {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity: activities above it are
            // closed and the intent goes to its onNewIntent instead of creating a second instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("from", "LoginFaceCheckResultDialog");
            startActivity(intent);
        }
        // Runs on both paths, so the photo activity always closes.
        getActivity().finish();
    }

    public static LoginFaceCheckResultDialog newInstance(String message, boolean success) {
        // Passes a null from, which leads to HomeActivity on success.
        return newInstance(message, success, null);
    }

    public static LoginFaceCheckResultDialog newInstance(String message, boolean success, String from) {
        LoginFaceCheckResultDialog dialog = new LoginFaceCheckResultDialog();
        Bundle bundle = args(message, success);
        bundle.putString("from", from);
        dialog.setArguments(bundle);
        return dialog;
    }
}
