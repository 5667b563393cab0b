/*
 * Stand-in for BaseRecyclerViewAdapterHelper (not served by any registry reachable here), written from
 * this app's calls: only the members the app uses.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: every item gets a row inflated from the given layout and is bound
 * by the subclass's convert(helper, item). Optional header row (addHeaderView) before the data, an empty
 * view shown instead of the rows while the data is empty (setEmptyView), item and child click listeners
 * that get the item's position in getData(), and expand/collapse of AbstractExpandableItem rows.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        /** position: index of the clicked item in getData(). */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        /** view: the clicked child (registered by helper.addOnClickListener); position: index in getData(). */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /** The adapter's list itself (not a copy): changes to it show after a notify call. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Uses the given list as the adapter's data (kept by reference) and redraws. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- header / empty view

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view to the header row (one row above the data; several headers stack in it). */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    /** The view shown as the only row while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Called by BaseViewHolder.addOnClickListener's views. */
    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mOnItemChildClickListener == null) {
            return;
        }
        mOnItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    /** View type of the data item at this data position; one layout means one type. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            holder = createBaseViewHolder(detach(mHeaderLayout));
        } else if (viewType == EMPTY_VIEW) {
            holder = createBaseViewHolder(detach(mEmptyLayout));
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindItemClick(holder);
        }
        holder.adapter = this;
        return holder;
    }

    /** Inflates the row layout for a data item. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    // ---------------------------------------------------------------- expandable rows

    /**
     * Expands the AbstractExpandableItem at this adapter position: its sub items are inserted into the
     * data right after it. Returns the number of rows inserted (0 if it is not expandable, has no sub
     * items or is already expanded).
     */
    public int expand(int position, boolean animate, boolean shouldNotify) {
        int dataPos = position - getHeaderLayoutCount();
        T item = getItem(dataPos);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        if (expandable.isExpanded() || !expandable.hasSubItem()) {
            return 0;
        }
        int count = insertSubItems(dataPos + 1, expandable);
        expandable.setExpanded(true);
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    public int expand(int position) {
        return expand(position, true, true);
    }

    /**
     * Collapses the AbstractExpandableItem at this adapter position: the rows of its sub items (and of
     * expanded sub items below them) are removed from the data. Returns the number of rows removed.
     */
    public int collapse(int position, boolean animate, boolean shouldNotify) {
        int dataPos = position - getHeaderLayoutCount();
        T item = getItem(dataPos);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem<?> expandable = (AbstractExpandableItem<?>) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        int count = shownRows(expandable);
        for (int i = 0; i < count; i++) {
            mData.remove(dataPos + 1);
        }
        expandable.setExpanded(false);
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    public int collapse(int position) {
        return collapse(position, true, true);
    }

    /** Inserts the sub items (and those of already expanded sub items) at dataPos; returns the count. */
    @SuppressWarnings("unchecked")
    private int insertSubItems(int dataPos, AbstractExpandableItem<?> parent) {
        int inserted = 0;
        for (Object sub : parent.getSubItems()) {
            mData.add(dataPos + inserted, (T) sub);
            inserted++;
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()
                    && ((AbstractExpandableItem<?>) sub).hasSubItem()) {
                inserted += insertSubItems(dataPos + inserted, (AbstractExpandableItem<?>) sub);
            }
        }
        return inserted;
    }

    /** Rows that an expanded item currently shows below itself. */
    private static int shownRows(AbstractExpandableItem<?> parent) {
        if (!parent.isExpanded() || !parent.hasSubItem()) {
            return 0;
        }
        int rows = 0;
        for (Object sub : parent.getSubItems()) {
            rows++;
            if (sub instanceof AbstractExpandableItem) {
                rows += shownRows((AbstractExpandableItem<?>) sub);
            }
        }
        return rows;
    }
}
