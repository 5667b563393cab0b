/*
 * Stand-in for SmartRefreshLayout (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user (or autoRefresh) asks for fresh data, or for the next page. */
public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
