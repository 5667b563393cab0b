/*
 * Stand-in for SmartRefreshLayout (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.scwang.smartrefresh.layout.api;

/** What a refresh/load-more listener may call on the layout that called it. */
public interface RefreshLayout {
    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();
}
