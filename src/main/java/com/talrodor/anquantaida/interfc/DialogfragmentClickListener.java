package com.talrodor.anquantaida.interfc;

/**
 * DialogFragment 确定/取消回调，可带参数
 */
public interface DialogfragmentClickListener {
    void onClickConfirm(Object... data);

    void onClickCancle(Object... data);
}
