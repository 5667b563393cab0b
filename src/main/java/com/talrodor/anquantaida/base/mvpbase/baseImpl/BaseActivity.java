/*
 * Adds a presenter to BaseActivityMvc. The onBound hook runs after the layout is bound and before
 * initViewAndData; it reads the launching Intent and calls initPresenter. onDestroy detaches the
 * presenter, which disposes its pending requests.
 */
package com.talrodor.anquantaida.base.mvpbase.baseImpl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

/**
 * MVP 的 Activity 基类：在 BaseActivityMvc（布局、ButterKnife、加载框、状态栏、ActivityManager 栈）之上，
 * 由子类创建 Presenter，销毁时取消 Presenter 的请求。
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseActivityMvc implements BaseView {
    protected final String TAG = getClass().getSimpleName();
    protected Intent mIntent;
    private P presenter;

    @Override
    protected void onBound() {
        mIntent = getIntent();
        presenter = initPresenter();
    }

    /**
     * 创建本页面的 Presenter
     */
    public abstract P initPresenter();

    public P getPresenter() {
        return presenter;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 全屏：状态栏透明，内容延伸到状态栏和导航栏下面
     */
    protected void usefullScreenIntrudeBar() {
        // useIntrudeBar first makes the status bar transparent. The flags then lay the content out
        // under the status and navigation bars, and LAYOUT_STABLE keeps that layout from shifting
        // when the bars show or hide.
        useIntrudeBar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because initPresenter may return null.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
