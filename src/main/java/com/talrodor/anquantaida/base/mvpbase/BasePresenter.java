package com.talrodor.anquantaida.base.mvpbase;

/**
 * MVP 中 P 层的基础接口
 */
public interface BasePresenter {
    /**
     * 页面销毁时由 BaseActivity / BaseFragment 调用，取消未完成的请求
     */
    void detach();
}
