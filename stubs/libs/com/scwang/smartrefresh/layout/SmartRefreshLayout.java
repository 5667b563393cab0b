/*
 * Stand-in for SmartRefreshLayout (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout around one content view (its first child, e.g. a RecyclerView). Pulling the content down
 * while it is at its top asks for a refresh, pulling it up while it is at its bottom asks for the next
 * page; autoRefresh() asks for a refresh from code. The listener is called once per request, and the
 * request stays running until finishRefresh()/finishLoadMore() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshLoadMoreListener mListener;
    private int mState = STATE_NONE;

    private final int mTouchSlop;
    /** How far (px) the content must be pulled to trigger. */
    private final int mTriggerDistance;
    private float mDownY;
    private boolean mDragging;
    /** +1 pulling down (refresh), -1 pulling up (load more). */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Starts a refresh from code, as a pull would: once the layout is on screen the listener's onRefresh
     * is called. Returns false if a refresh or load-more is already running.
     */
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
        }
        settleContent();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        settleContent();
        return this;
    }

    private void startRefresh() {
        if (mState != STATE_NONE) {
            return;
        }
        mState = STATE_REFRESHING;
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (mState != STATE_NONE) {
            return;
        }
        mState = STATE_LOADING;
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settleContent() {
        View content = content();
        if (content != null && content.getTranslationY() != 0) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    // ---------------------------------------------------------------- pull gesture

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mDragging = true;
                    mDragDirection = 1;
                } else if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
                    mDragging = true;
                    mDragDirection = -1;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float pulled = (ev.getY() - mDownY) / 2;
                    // Only in the direction the drag started.
                    content.setTranslationY(mDragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    float pulled = Math.abs(content.getTranslationY());
                    boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mTriggerDistance;
                    settleContent();
                    if (trigger) {
                        if (mDragDirection > 0) {
                            startRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
