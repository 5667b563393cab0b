package com.talrodor.anquantaida.interfc;

/**
 * 个人信息输入弹窗的确认回调
 */
public interface UserInfoDialogListener {
    void onConfirmListener(String input);
}
