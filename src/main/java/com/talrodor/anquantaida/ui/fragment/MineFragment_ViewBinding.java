/*
 * Connects MineFragment's layout to the fragment. The constructor looks up each required view in
 * source, fills the fragment's three typed fields, and attaches a debouncing click listener to
 * fifteen views, all of which forward to target.onViewClicked. Each clickable view is kept in its
 * own field so that unbind can detach its listener later. unbind clears the fragment fields and
 * every listener and works once only; a second call throws IllegalStateException.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; null marks bindings that are already
     * cleared.
     */
    private MineFragment target;

    /**
     * These view fields exist only so unbind can remove the listeners; the fragment does not read
     * them.
     */
    private View viewUserAvg;

    private View viewMineErrorSub;

    private View viewUserNickName;

    private View viewUserInfoModify;

    private View viewMineCollection;

    private View viewKefu;

    private View viewMineLesson;

    private View viewTvSignup;

    private View viewRuzhu;

    private View viewMineDownload;

    private View viewMineOrders;

    private View viewFeedback;

    private View viewMineClass;

    private View viewMineScore;

    private View viewMineSetting;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mMineSetting' and method 'onViewClicked'");
        // castView checks that the view is a TextView and fails with the field description if it
        // is not.
        target.mMineSetting = Utils.castView(view, R.id.mine_setting, "field 'mMineSetting'", TextView.class);
        viewMineSetting = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so a
        // double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onViewClicked has to tell the fifteen
                // sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_avg, "field 'mUserAvg' and method 'onViewClicked'");
        target.mUserAvg = Utils.castView(view, R.id.user_avg, "field 'mUserAvg'", ImageView.class);
        viewUserAvg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_nick_name, "field 'user_nick_name' and method 'onViewClicked'");
        target.user_nick_name = Utils.castView(view, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
        viewUserNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the views have no fragment field; only a listener is attached, and the
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.mine_error_sub, "method 'onViewClicked'");
        viewMineErrorSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_modify, "method 'onViewClicked'");
        viewUserInfoModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
        viewMineCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
        viewKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_lesson, "method 'onViewClicked'");
        viewMineLesson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signup, "method 'onViewClicked'");
        viewTvSignup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ruzhu, "method 'onViewClicked'");
        viewRuzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_download, "method 'onViewClicked'");
        viewMineDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_orders, "method 'onViewClicked'");
        viewMineOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_class, "method 'onViewClicked'");
        viewMineClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last binding; a view added to the layout needs a field here, a lookup and listener,
        // and a matching release in unbind.
        view = Utils.findRequiredView(source, R.id.mine_score, "method 'onViewClicked'");
        viewMineScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Guards against a second unbind, since target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so the fragment no longer holds views from the old
        // layout.
        target.mMineSetting = null;
        target.mUserAvg = null;
        target.user_nick_name = null;

        // Removing each listener breaks the link from view to listener to target; the field is
        // then set to null.
        viewUserAvg.setOnClickListener(null);
        viewUserAvg = null;
        viewMineErrorSub.setOnClickListener(null);
        viewMineErrorSub = null;
        viewUserNickName.setOnClickListener(null);
        viewUserNickName = null;
        viewUserInfoModify.setOnClickListener(null);
        viewUserInfoModify = null;
        viewMineCollection.setOnClickListener(null);
        viewMineCollection = null;
        viewKefu.setOnClickListener(null);
        viewKefu = null;
        viewMineLesson.setOnClickListener(null);
        viewMineLesson = null;
        viewTvSignup.setOnClickListener(null);
        viewTvSignup = null;
        viewRuzhu.setOnClickListener(null);
        viewRuzhu = null;
        viewMineDownload.setOnClickListener(null);
        viewMineDownload = null;
        viewMineOrders.setOnClickListener(null);
        viewMineOrders = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewMineClass.setOnClickListener(null);
        viewMineClass = null;
        viewMineScore.setOnClickListener(null);
        viewMineScore = null;
        viewMineSetting.setOnClickListener(null);
        viewMineSetting = null;
    }
}
