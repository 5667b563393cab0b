package com.talrodor.anquantaida.interfc;

/**
 * 绑定学习卡弹窗的回调
 */
public interface BindCardListener {
    /**
     * 点击绑定
     */
    void onBindCard(String cardNo);

    /**
     * 取消绑定
     */
    void onBindCancle();
}
