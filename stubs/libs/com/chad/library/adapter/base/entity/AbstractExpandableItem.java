/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry reachable here), written from
 * this app's calls: only the members the app uses.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that owns sub rows. BaseQuickAdapter.expand inserts the sub items right after this item in
 * the adapter's data, collapse takes them out again.
 */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    /** Depth of this row in the tree (the app's chapters are level 1). */
    public abstract int getLevel();
}
