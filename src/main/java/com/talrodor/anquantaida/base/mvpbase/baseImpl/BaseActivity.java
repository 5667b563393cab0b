package com.talrodor.anquantaida.base.mvpbase.baseImpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.utils.LoadingDialog;

/**
 * MVP 的 Activity 基类：布局 + ButterKnife 绑定，由子类创建 Presenter，提供加载框和状态栏样式。
 * 创建时加入 ActivityManager 栈，销毁时解绑、取消 Presenter 的请求并出栈。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected final String TAG = getClass().getSimpleName();
    protected Intent mIntent;
    private P presenter;
    private Unbinder unbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppInstance().addActivity(this);
        mIntent = getIntent();
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        presenter = initPresenter();
        initViewAndData();
    }

    /**
     * 创建本页面的 Presenter
     */
    public abstract P initPresenter();

    /**
     * 初始化控件和数据（setContentView、ButterKnife 绑定和 initPresenter 之后调用）
     */
    protected abstract void initViewAndData();

    /**
     * 布局 id
     */
    protected abstract int getContentViewId();

    public P getPresenter() {
        return presenter;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    protected void useIntrudeBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).statusBarDarkFont(false).init();
    }

    /**
     * 白色状态栏，深色文字
     */
    protected void useWhiteStatusBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * 全屏：状态栏透明，内容延伸到状态栏和导航栏下面
     */
    protected void usefullScreenIntrudeBar() {
        useIntrudeBar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void showLoadingDialog(final String msg) {
        // 可能在子线程调用（如下载回调），切到主线程再显示
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || (mLoadingDialog != null && mLoadingDialog.isShowing())) {
                    return;
                }
                // msg 为空时显示默认的“加载中...”
                mLoadingDialog = new LoadingDialog.Builder(BaseActivity.this)
                        .setMessage(msg)
                        .setShowMessage(true)
                        .setCancelable(true)
                        .create();
                mLoadingDialog.show();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        // 与 showLoadingDialog 一样在主线程执行，保证先显示后关闭的顺序
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManager.getAppInstance().removeActivity(this);
    }
}
