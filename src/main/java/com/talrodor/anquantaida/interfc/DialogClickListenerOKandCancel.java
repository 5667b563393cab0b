package com.talrodor.anquantaida.interfc;

/**
 * 弹窗左右两个按钮的回调
 */
public interface DialogClickListenerOKandCancel {
    /**
     * 右边按钮（确定/同意）
     */
    void onClickForRight();

    /**
     * 左边按钮（取消/不同意）
     */
    void onClickForLeft();
}
