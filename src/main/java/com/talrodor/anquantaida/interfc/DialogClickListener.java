/*
 * Single-method interface, so callers may pass a lambda.
 */
package com.talrodor.anquantaida.interfc;

/**
 * 弹窗点击回调，带回一个值
 */
public interface DialogClickListener {
    void dialogCilck(String value);
}
