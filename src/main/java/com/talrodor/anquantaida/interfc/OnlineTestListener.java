package com.talrodor.anquantaida.interfc;

/**
 * 在线考试弹窗的回调
 */
public interface OnlineTestListener {
    /**
     * 去考试
     */
    void onGoTest();

    /**
     * 取消
     */
    void onChane();
}
