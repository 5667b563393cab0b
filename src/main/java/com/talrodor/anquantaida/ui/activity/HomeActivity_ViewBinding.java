/*
 * Binds HomeActivity's six bottom-tab icon and label fields to views found under a root view, and
 * sends clicks on the three tab containers to the activity's single onViewClicked(View). The
 * constructor does every lookup at once, so the activity's layout must already be in place when it
 * runs. unbind() reverses the work by nulling the fields and detaching the listeners, and it may
 * run only once per binding.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    /**
     * The activity has no field for these containers, so this binding keeps them itself in order
     * to remove their click listeners in unbind().
     */
    private View viewRlHome;

    private View viewRlStudy;

    private View viewRlMine;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run before this
     * constructor.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not under source or the view is not of the
        // given type; the quoted string names the field in that error.
        target.mHomeImg = Utils.findRequiredViewAsType(source, R.id.home_img, "field 'mHomeImg'", ImageView.class);
        target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'mHomeTv'", TextView.class);
        target.mStudyImg = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'mStudyImg'", ImageView.class);
        target.mStudyTv = Utils.findRequiredViewAsType(source, R.id.study_tv, "field 'mStudyTv'", TextView.class);
        target.mMineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mMineImg'", ImageView.class);
        target.mMineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mMineTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'onViewClicked'");
        viewRlHome = view;
        // All three listeners call the same onViewClicked, so the activity must tell the tabs
        // apart by the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_study, "method 'onViewClicked'");
        viewRlStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
        viewRlMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second call fails here because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeImg = null;
        target.mHomeTv = null;
        target.mStudyImg = null;
        target.mStudyTv = null;
        target.mMineImg = null;
        target.mMineTv = null;

        // Removing each listener drops the anonymous class's hold on the activity before the view
        // reference is cleared.
        viewRlHome.setOnClickListener(null);
        viewRlHome = null;
        viewRlStudy.setOnClickListener(null);
        viewRlStudy = null;
        viewRlMine.setOnClickListener(null);
        viewRlMine = null;
    }
}
