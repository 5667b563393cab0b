/*
 * Binds the settings screen's views into SettingActivity's fields and sends every clickable row to
 * the activity's single onViewClicked handler; unbind undoes both. The constructor looks up each
 * view by id in the source view, casts it to the field's type and assigns it. Clickable views are
 * also kept in this object's own fields, and each gets a click listener. unbind must run once,
 * after binding: it clears the activity's fields, then uses the kept views to remove all nine
 * click listeners. Lookups fail fast, so a layout missing any of these ids stops binding with an
 * exception at that view.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind nulls it, and unbind uses that
     * null to detect a second call.
     */
    private SettingActivity target;

    /**
     * The view fields below are kept only so unbind can remove the click listeners they were
     * given; this one holds the cache row.
     */
    private View view2131296455;

    private View viewBtnCancelAccount;

    private View viewAboutUs;

    private View viewMarkStar;

    private View viewVersion;

    private View viewRegistLogin;

    private View view2131297859;

    private View viewModifyPsw;

    private View viewBind;

    /**
     * Binds against the window's decor view, so every id below must be reachable from the
     * activity's whole view tree.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The local view is reused: each clickable lookup overwrites it before its listener is
     * attached, so every listener lands on the view just found.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is not found, naming
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
        target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
        view2131297859 = view;
        // Every click listener forwards the clicked view to the same onViewClicked method. The
        // debouncing base class drops a click that arrives before the main thread has run the
        // re-enable step queued by the previous click, so a quick double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step; a view of the wrong
        // type throws instead of binding.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mTestNotice = Utils.findRequiredViewAsType(source, R.id.test_notice, "field 'mTestNotice'", RelativeLayout.class);
        target.mTestNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.test_notice_switch, "field 'mTestNoticeSwitch'", SwitchButton.class);
        target.mStudyNotice = Utils.findRequiredViewAsType(source, R.id.study_notice, "field 'mStudyNotice'", RelativeLayout.class);
        target.mStudyNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.study_notice_switch, "field 'mStudyNoticeSwitch'", SwitchButton.class);
        target.mStudyOnWifi = Utils.findRequiredViewAsType(source, R.id.study_on_wifi, "field 'mStudyOnWifi'", RelativeLayout.class);
        target.mStudyOnWifiNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.study_on_wifi_notice_switch, "field 'mStudyOnWifiNoticeSwitch'", SwitchButton.class);
        target.enroll_notice_switch = Utils.findRequiredViewAsType(source, R.id.enroll_notice_switch, "field 'enroll_notice_switch'", SwitchButton.class);
        // The cache row must be a RelativeLayout in the layout, or the cast fails and binding
        // stops here.
        view = Utils.findRequiredView(source, R.id.cache, "field 'mCache' and method 'onViewClicked'");
        target.mCache = Utils.castView(view, R.id.cache, "field 'mCache'", RelativeLayout.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "field 'mAboutUs' and method 'onViewClicked'");
        target.mAboutUs = Utils.castView(view, R.id.about_us, "field 'mAboutUs'", RelativeLayout.class);
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.version, "field 'mVersion' and method 'onViewClicked'");
        target.mVersion = Utils.castView(view, R.id.version, "field 'mVersion'", RelativeLayout.class);
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCurrentVersion = Utils.findRequiredViewAsType(source, R.id.cur_version, "field 'mCurrentVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.regist_login, "field 'mRegistLogin' and method 'onViewClicked'");
        target.mRegistLogin = Utils.castView(view, R.id.regist_login, "field 'mRegistLogin'", TextView.class);
        viewRegistLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVersionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'mVersionCode'", TextView.class);
        target.mLessonNotice = Utils.findRequiredViewAsType(source, R.id.lesson_notice, "field 'mLessonNotice'", RelativeLayout.class);
        target.mLessonNoticeSwitch = Utils.findRequiredViewAsType(source, R.id.lesson_notice_switch, "field 'mLessonNoticeSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.mark_star, "field 'mark_star' and method 'onViewClicked'");
        target.mark_star = Utils.castView(view, R.id.mark_star, "field 'mark_star'", RelativeLayout.class);
        viewMarkStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel-account entry is bound as a TextView rather than a row, but like the other
        // clickable views it calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_cancel_account, "field 'btnCancelAccount' and method 'onViewClicked'");
        target.btnCancelAccount = Utils.castView(view, R.id.btn_cancel_account, "field 'btnCancelAccount'", TextView.class);
        viewBtnCancelAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_psw, "field 'rl_modify_psw' and method 'onViewClicked'");
        target.rl_modify_psw = Utils.castView(view, R.id.modify_psw, "field 'rl_modify_psw'", RelativeLayout.class);
        viewModifyPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBindTv = Utils.findRequiredViewAsType(source, R.id.bind_tv, "field 'mBindTv'", TextView.class);
        // The bind row gets a listener but no activity field, so unbind clears only its listener;
        // mBindTv above is a separate text view.
        view = Utils.findRequiredView(source, R.id.bind, "method 'onViewClicked'");
        viewBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled first, so a second unbind call throws instead
        // of touching state that is already cleared.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity keeps no references to these views after
        // unbinding.
        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mTestNotice = null;
        target.mTestNoticeSwitch = null;
        target.mStudyNotice = null;
        target.mStudyNoticeSwitch = null;
        target.mStudyOnWifi = null;
        target.mStudyOnWifiNoticeSwitch = null;
        target.enroll_notice_switch = null;
        target.mCache = null;
        target.mAboutUs = null;
        target.mCacheSize = null;
        target.mVersion = null;
        target.mCurrentVersion = null;
        target.mRegistLogin = null;
        target.mVersionCode = null;
        target.mLessonNotice = null;
        target.mLessonNoticeSwitch = null;
        target.mark_star = null;
        target.btnCancelAccount = null;
        target.rl_modify_psw = null;
        target.mBindTv = null;

        // Listeners are removed through the views kept here, because the activity's own fields
        // were just nulled and the bind row never had one.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        viewBtnCancelAccount.setOnClickListener(null);
        viewBtnCancelAccount = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewMarkStar.setOnClickListener(null);
        viewMarkStar = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewRegistLogin.setOnClickListener(null);
        viewRegistLogin = null;
        view2131297859.setOnClickListener(null);
        view2131297859 = null;
        viewModifyPsw.setOnClickListener(null);
        viewModifyPsw = null;
        viewBind.setOnClickListener(null);
        viewBind = null;
    }
}
