/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry reachable here), written from
 * this app's calls: only the members the app uses.
 */
package com.chad.library.adapter.base.entity;

/** A list item that tells a multi-type adapter which row layout it takes. */
public interface MultiItemEntity {
    /** The view type; BaseMultiItemQuickAdapter maps it to a layout given by addItemType. */
    int getItemType();
}
