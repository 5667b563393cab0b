/*
 * Base view contract: the loading-dialog hooks default to no-ops, and the refresh hook ends both
 * the refresh and the load-more state of a SmartRefreshLayout.
 */
package com.talrodor.anquantaida.base.mvpbase;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * MVP 中 V 层的基础接口。BaseActivity、BaseActivityMvc、BaseFragment 提供加载框的实现；
 * 不继承这些基类的 View（没有自己的加载框）保持默认的空实现。
 */
public interface BaseView {

    default void showLoadingDialog() {
    }

    default void showLoadingDialog(String msg) {
    }

    default void dismissLoadingDialog() {
    }

    /**
     * 请求结束（成功或失败）后结束下拉刷新和上拉加载
     */
    default void onRefreshCompleted(SmartRefreshLayout refreshLayout) {
        // A null layout is ignored, so callers without one can pass null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
