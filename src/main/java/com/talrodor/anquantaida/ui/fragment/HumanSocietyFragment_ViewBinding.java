/*
 * Connects the human-society fragment's views to its fields and sends clicks on eleven views to
 * the fragment's single onViewClicked. unbind reverses all of it. Seven of the clickable views are
 * also stored in fragment fields, and four more only get a listener. Each clickable view is kept
 * in a private field here so unbind can detach its listener. Adding a view therefore means
 * touching the constructor, the field list and unbind together.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.CostomProgress;
import com.youth.banner.Banner;

public class HumanSocietyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, so a second call can be detected.
     */
    private HumanSocietyFragment target;

    /**
     * Each of these eleven fields holds a clickable view only so unbind can remove its listener.
     */
    private View viewClassName;

    private View viewOrderStudy;

    private View viewCheckTableTv;

    private View viewVideoStudy;

    private View viewIvSimulationTest;

    private View viewOnlineTest;

    private View viewChangeRole;

    private View viewJyMockTest;

    private View viewMockTest;

    private View viewIvLive;

    private View viewRlRightShare;

    /**
     * This is the only constructor, so the fragment must pass the root view it inflated. A lookup
     * that finds no view with the id throws at once.
     */
    public HumanSocietyFragment_ViewBinding(final HumanSocietyFragment target, View source) {
        this.target = target;

        View view;
        // Views that only display data are found and cast in a single call.
        target.mThreePostTitleRl = Utils.findRequiredViewAsType(source, R.id.three_post_title_rl, "field 'mThreePostTitleRl'", RelativeLayout.class);
        // The description names both the field and the handler, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.class_name, "field 'mClassName' and method 'onViewClicked'");
        target.mClassName = Utils.castView(view, R.id.class_name, "field 'mClassName'", TextView.class);
        viewClassName = view;
        // Debouncing drops rapid repeat taps. The clicked view is passed on, so onViewClicked must
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mClassDeadline = Utils.findRequiredViewAsType(source, R.id.class_deadline, "field 'mClassDeadline'", TextView.class);
        // The progress_hours id is cast to the custom CostomProgress type, so a layout with a
        // different view class there fails the cast here.
        target.mCostomProgress = Utils.findRequiredViewAsType(source, R.id.progress_hours, "field 'mCostomProgress'", CostomProgress.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mLeftDays = Utils.findRequiredViewAsType(source, R.id.left_days, "field 'mLeftDays'", TextView.class);
        target.mTotalHours = Utils.findRequiredViewAsType(source, R.id.total_hours, "field 'mTotalHours'", TextView.class);
        // The banner view is bound like any other view.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.order_rate = Utils.findRequiredViewAsType(source, R.id.order_rate, "field 'order_rate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mock_test, "field 'mMock_test' and method 'onViewClicked'");
        // mock_test is bound as a RelativeLayout while its neighbours are ImageViews, so changing
        // its type in the layout means changing the class here too.
        target.mMock_test = Utils.castView(view, R.id.mock_test, "field 'mMock_test'", RelativeLayout.class);
        viewMockTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // jy_mock_test and the next three clickable images follow the same steps: find, cast,
        // store and listen.
        view = Utils.findRequiredView(source, R.id.jy_mock_test, "field 'mjy_mock_test' and method 'onViewClicked'");
        target.mjy_mock_test = Utils.castView(view, R.id.jy_mock_test, "field 'mjy_mock_test'", ImageView.class);
        viewJyMockTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_test, "field 'mOnLineTest' and method 'onViewClicked'");
        target.mOnLineTest = Utils.castView(view, R.id.online_test, "field 'mOnLineTest'", ImageView.class);
        viewOnlineTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_simulation_test, "field 'ivSimulationTest' and method 'onViewClicked'");
        target.ivSimulationTest = Utils.castView(view, R.id.iv_simulation_test, "field 'ivSimulationTest'", ImageView.class);
        viewIvSimulationTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live, "field 'ivLive' and method 'onViewClicked'");
        target.ivLive = Utils.castView(view, R.id.iv_live, "field 'ivLive'", ImageView.class);
        viewIvLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tip and overdue views have no handlers and are only looked up.
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.tv_overdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tv_overdue'", TextView.class);
        target.ll_overdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'll_overdue'", LinearLayout.class);
        // check_table_tv is the last view that has both a field and a listener.
        view = Utils.findRequiredView(source, R.id.check_table_tv, "field 'mCheckTableTv' and method 'onViewClicked'");
        target.mCheckTableTv = Utils.castView(view, R.id.check_table_tv, "field 'mCheckTableTv'", TextView.class);
        viewCheckTableTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the views have no fragment field. The lookup only attaches the click
        // listener and remembers the view for unbind.
        view = Utils.findRequiredView(source, R.id.order_study, "method 'onViewClicked'");
        viewOrderStudy = view;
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
        // change_role is wired the same way; the action it runs is decided inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.change_role, "method 'onViewClicked'");
        viewChangeRole = view;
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
    }

    @Override
    public void unbind() {
        HumanSocietyFragment target = this.target;
        // A repeated call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that the guard above applies from here on.
        this.target = null;

        // The fragment fields are nulled so the fragment no longer holds the views once they are
        // detached.
        target.mThreePostTitleRl = null;
        target.mClassName = null;
        target.mClassDeadline = null;
        target.mCostomProgress = null;
        target.mProgress = null;
        target.mLeftDays = null;
        target.mTotalHours = null;
        target.mBanner = null;
        target.order_rate = null;
        target.mMock_test = null;
        target.mjy_mock_test = null;
        target.mOnLineTest = null;
        target.ivSimulationTest = null;
        target.ivLive = null;
        target.llTip = null;
        target.tv_overdue = null;
        target.ll_overdue = null;
        target.mCheckTableTv = null;

        // Each listener is removed before its reference is dropped, because every listener
        // captures the fragment. The order here need not match the constructor.
        viewClassName.setOnClickListener(null);
        viewClassName = null;
        viewOrderStudy.setOnClickListener(null);
        viewOrderStudy = null;
        viewCheckTableTv.setOnClickListener(null);
        viewCheckTableTv = null;
        viewVideoStudy.setOnClickListener(null);
        viewVideoStudy = null;
        viewIvSimulationTest.setOnClickListener(null);
        viewIvSimulationTest = null;
        viewOnlineTest.setOnClickListener(null);
        viewOnlineTest = null;
        viewChangeRole.setOnClickListener(null);
        viewChangeRole = null;
        viewJyMockTest.setOnClickListener(null);
        viewJyMockTest = null;
        viewMockTest.setOnClickListener(null);
        viewMockTest = null;
        viewIvLive.setOnClickListener(null);
        viewIvLive = null;
        // The share view has a listener but no field, so this is its only cleanup.
        viewRlRightShare.setOnClickListener(null);
        viewRlRightShare = null;
    }
}
