/*
 * Binds NoticeActivity's four tab text views, its pager and its title by id. It routes taps on the
 * four tabs and on rl_back to the activity's onViewClicked(View), passing the tapped view. Each
 * tab is looked up once and used both as the field value and as the click target. rl_back gets
 * only a listener. unbind nulls the six fields, then detaches and drops the five listeners, and it
 * may run only once.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;

    /**
     * The view fields below keep the five clickable views so that unbind can remove their
     * listeners.
     */
    private View viewRlBack;

    private View viewTvDaily;

    private View viewTvWeekly;

    private View viewTvMonthly;

    private View viewTvSafety;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        View view;
        // A single required lookup feeds both the mTvDaily field and the click listener, and it
        // throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_daily, "field 'mTvDaily' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView.
        target.mTvDaily = Utils.castView(view, R.id.tv_daily, "field 'mTvDaily'", TextView.class);
        viewTvDaily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the activity's single handler tell the four tabs and the back
                // view apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'mTvWeekly' and method 'onViewClicked'");
        target.mTvWeekly = Utils.castView(view, R.id.tv_weekly, "field 'mTvWeekly'", TextView.class);
        viewTvWeekly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'mTvMonthly' and method 'onViewClicked'");
        target.mTvMonthly = Utils.castView(view, R.id.tv_monthly, "field 'mTvMonthly'", TextView.class);
        viewTvMonthly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safety, "field 'mTvSafety' and method 'onViewClicked'");
        target.mTvSafety = Utils.castView(view, R.id.tv_safety, "field 'mTvSafety'", TextView.class);
        viewTvSafety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager and the title are bound as fields only, with no listener.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
        // rl_back is a click target only, so no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDaily = null;
        target.mTvWeekly = null;
        target.mTvMonthly = null;
        target.mTvSafety = null;
        target.mVp = null;
        target.mToolBarTitle = null;

        // Listeners are removed in a different order from the one they were set in, but all five
        // are detached and dropped.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvDaily.setOnClickListener(null);
        viewTvDaily = null;
        viewTvWeekly.setOnClickListener(null);
        viewTvWeekly = null;
        viewTvMonthly.setOnClickListener(null);
        viewTvMonthly = null;
        viewTvSafety.setOnClickListener(null);
        viewTvSafety = null;
    }
}
