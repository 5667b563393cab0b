package com.talrodor.anquantaida.mvp.base;

/**
 * MVP 视图标记接口
 */
public interface MvpBseView {
}
