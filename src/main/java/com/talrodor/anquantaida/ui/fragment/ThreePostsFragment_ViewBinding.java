/*
 * Binds ThreePostsFragment to its layout. Twenty-two views are assigned to fragment fields, and
 * eleven get a debouncing click listener that calls target.onViewClicked. Six of the clickable
 * views, such as check_table_tv and jy_mock_test, are also fragment fields: each is found once,
 * cast for the field and kept uncast in this class for its listener. unbind nulls the 22 fields,
 * then clears the 11 listeners through the stored views, and it can run only once.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.CostomProgress;
import com.talrodor.anquantaida.utils.RoundImageView;
import com.youth.banner.Banner;

public class ThreePostsFragment_ViewBinding implements Unbinder {
    private ThreePostsFragment target;

    /**
     * Uncast view of check_table_tv, the same object as target.mCheckTableTv, kept so unbind can
     * remove its listener. Each View field here does the same for the id in its name.
     */
    private View viewCheckTableTv;

    private View viewIvLive;

    private View viewClassName;

    private View viewOnlineTest;

    private View viewVideoStudy;

    private View viewOrderStudy;

    private View viewRlRightShare;

    private View viewMockTest;

    private View viewChangeRole;

    private View viewIvXueshizhengming;

    private View viewJyMockTest;

    /**
     * Lookups are interleaved: plain fields and dual bindings first, then the five listener-only
     * views. Any missing id or wrong type throws IllegalStateException from Utils and stops
     * binding midway, with the earlier fields already set on target.
     */
    public ThreePostsFragment_ViewBinding(final ThreePostsFragment target, View source) {
        this.target = target;

        View view;
        target.mThreePostTitleRl = Utils.findRequiredViewAsType(source, R.id.three_post_title_rl, "field 'mThreePostTitleRl'", RelativeLayout.class);
        // progress_hours is cast to the project's CostomProgress, while the separate progress id
        // must be a plain ProgressBar. Swapping them in the layout makes a cast fail.
        target.mCostomProgress = Utils.findRequiredViewAsType(source, R.id.progress_hours, "field 'mCostomProgress'", CostomProgress.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mLeftDays = Utils.findRequiredViewAsType(source, R.id.left_days, "field 'mLeftDays'", TextView.class);
        target.mUnlimit = Utils.findRequiredViewAsType(source, R.id.unlimit, "field 'mUnlimit'", TextView.class);
        target.mTotalHours = Utils.findRequiredViewAsType(source, R.id.total_hours, "field 'mTotalHours'", TextView.class);
        target.mLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimit'", LinearLayout.class);
        // Dual binding. findRequiredView's message names both the field and the method, since a
        // missing id breaks both. castView's message names only the field, because only the field
        // needs the TextView type.
        view = Utils.findRequiredView(source, R.id.check_table_tv, "field 'mCheckTableTv' and method 'onViewClicked'");
        target.mCheckTableTv = Utils.castView(view, R.id.check_table_tv, "field 'mCheckTableTv'", TextView.class);
        viewCheckTableTv = view;
        // DebouncingOnClickListener forwards to doClick only when the tap isn't a rapid repeat.
        // The anonymous class captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 11 listeners share this one handler, which gets only p0 to tell the clicked
                // control apart.
                target.onViewClicked(p0);
            }
        });
        target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.class_name, "field 'mClassName' and method 'onViewClicked'");
        target.mClassName = Utils.castView(view, R.id.class_name, "field 'mClassName'", TextView.class);
        viewClassName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mClassDeadline = Utils.findRequiredViewAsType(source, R.id.class_deadline, "field 'mClassDeadline'", TextView.class);
        // mock_test and jy_mock_test are distinct RelativeLayouts, each with its own field and
        // listener.
        view = Utils.findRequiredView(source, R.id.mock_test, "field 'mMock_test' and method 'onViewClicked'");
        target.mMock_test = Utils.castView(view, R.id.mock_test, "field 'mMock_test'", RelativeLayout.class);
        viewMockTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mCountExam = Utils.findRequiredViewAsType(source, R.id.count_exam, "field 'mCountExam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.online_test, "field 'mOnLineTest' and method 'onViewClicked'");
        target.mOnLineTest = Utils.castView(view, R.id.online_test, "field 'mOnLineTest'", RelativeLayout.class);
        viewOnlineTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xueshizhengming, "field 'mIv_xueshizhengming' and method 'onViewClicked'");
        // iv_xueshizhengming must be a RoundImageView, not just any ImageView, for the cast to
        // succeed.
        target.mIv_xueshizhengming = Utils.castView(view, R.id.iv_xueshizhengming, "field 'mIv_xueshizhengming'", RoundImageView.class);
        viewIvXueshizhengming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jy_mock_test, "field 'mjy_mock_test' and method 'onViewClicked'");
        target.mjy_mock_test = Utils.castView(view, R.id.jy_mock_test, "field 'mjy_mock_test'", RelativeLayout.class);
        viewJyMockTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_overdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'll_overdue'", LinearLayout.class);
        target.tv_overdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tv_overdue'", TextView.class);
        target.qiye_name = Utils.findRequiredViewAsType(source, R.id.qiye_name, "field 'qiye_name'", TextView.class);
        target.ll_isshow = Utils.findRequiredViewAsType(source, R.id.ll_isshow, "field 'll_isshow'", LinearLayout.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        // The remaining five ids are listener-only. The fragment has no field for them, so the
        // stored View is the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.iv_live, "method 'onViewClicked'");
        viewIvLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_study, "method 'onViewClicked'");
        viewVideoStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_study, "method 'onViewClicked'");
        viewOrderStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right_share, "method 'onViewClicked'");
        viewRlRightShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_role, "method 'onViewClicked'");
        viewChangeRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThreePostsFragment target = this.target;
        // A second call finds this.target null and throws IllegalStateException. Nulling it before
        // clearing anything is what makes that check reliable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dual-bound fields such as mCheckTableTv are nulled here, but their listeners are removed
        // below through the separate stored views.
        target.mThreePostTitleRl = null;
        target.mCostomProgress = null;
        target.mProgress = null;
        target.mLeftDays = null;
        target.mUnlimit = null;
        target.mTotalHours = null;
        target.mLimit = null;
        target.mCheckTableTv = null;
        target.order_rate = null;
        target.mClassName = null;
        target.mClassDeadline = null;
        target.mMock_test = null;
        target.mBanner = null;
        target.mCountExam = null;
        target.mOnLineTest = null;
        target.mIv_xueshizhengming = null;
        target.mjy_mock_test = null;
        target.ll_overdue = null;
        target.tv_overdue = null;
        target.qiye_name = null;
        target.ll_isshow = null;
        target.user_name = null;

        // Each listener is cleared before its view is dropped, so the view stops holding the
        // listener and, through it, the fragment. A clickable id added to the constructor needs a
        // matching pair of lines here.
        viewCheckTableTv.setOnClickListener(null);
        viewCheckTableTv = null;
        viewIvLive.setOnClickListener(null);
        viewIvLive = null;
        viewClassName.setOnClickListener(null);
        viewClassName = null;
        viewOnlineTest.setOnClickListener(null);
        viewOnlineTest = null;
        viewVideoStudy.setOnClickListener(null);
        viewVideoStudy = null;
        viewOrderStudy.setOnClickListener(null);
        viewOrderStudy = null;
        viewRlRightShare.setOnClickListener(null);
        viewRlRightShare = null;
        viewMockTest.setOnClickListener(null);
        viewMockTest = null;
        viewChangeRole.setOnClickListener(null);
        viewChangeRole = null;
        viewIvXueshizhengming.setOnClickListener(null);
        viewIvXueshizhengming = null;
        viewJyMockTest.setOnClickListener(null);
        viewJyMockTest = null;
    }
}
