/*
 * In onCreate, sets the layout, binds ButterKnife and registers with ActivityManager, then runs
 * the subclass hooks onBound and initViewAndData, in that order. Also offers ImmersionBar status
 * bar presets, a title bar helper, an Intent chooser for photo checks, and a LoadingDialog whose
 * show and dismiss are both posted to the UI thread. onDestroy releases the dialog and the binding
 * and removes the activity from the stack.
 */
package com.talrodor.anquantaida.base.mvpbase.baseImpl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.face.FaceCollectionActivity;
import com.talrodor.anquantaida.ui.activity.TakePhoeoActivity;
import com.talrodor.anquantaida.utils.LoadingDialog;

/**
 * 不带 Presenter 的 Activity 基类：布局 + ButterKnife 绑定，加载框和状态栏样式。
 * 创建时加入 ActivityManager 栈，销毁时解绑并出栈。
 */
public abstract class BaseActivityMvc extends AppCompatActivity {
    private Unbinder unbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppInstance().addActivity(this);
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        onBound();
        initViewAndData();
    }

    /**
     * 绑定之后、initViewAndData 之前调用（BaseActivity 在这里创建 Presenter）
     */
    protected void onBound() {
    }

    /**
     * 初始化控件和数据（setContentView 和 ButterKnife 绑定之后调用）
     */
    protected abstract void initViewAndData();

    /**
     * 布局 id
     */
    protected abstract int getContentViewId();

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
     * 白色状态栏，标题栏显示标题，返回键关闭本页
     */
    protected void useTitleBar(CharSequence title) {
        // Needs a layout with toolbar_title and toolbar_back views; without them findViewById
        // returns null and this call fails.
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
    }

    /**
     * 拍照核验的页面：需要活体检测时进人脸采集页，否则进普通拍照页
     *
     * @param isDetectLive 是否活体检测
     */
    protected Intent getJupIntent(boolean isDetectLive) {
        if (isDetectLive) {
            return new Intent(this, FaceCollectionActivity.class);
        }
        return new Intent(this, TakePhoeoActivity.class);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(final String msg) {
        // 可能在子线程调用，切到主线程再显示
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only one dialog is shown at a time. A call made while one is already showing
                // does nothing, and a finishing activity gets no dialog.
                if (isFinishing() || (mLoadingDialog != null && mLoadingDialog.isShowing())) {
                    return;
                }
                // msg 为空时显示默认的“加载中...”
                mLoadingDialog = new LoadingDialog.Builder(BaseActivityMvc.this)
                        .setMessage(msg)
                        .setShowMessage(true)
                        .setCancelable(true)
                        .create();
                mLoadingDialog.show();
            }
        });
    }

    public void dismissLoadingDialog() {
        // 与 showLoadingDialog 一样在主线程执行，保证先显示后关闭的顺序
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no dialog was created or it is already dismissed.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
        // onDestroy runs on the main thread, where runOnUiThread executes at once. The dialog is
        // therefore closed before the views are unbound and the activity leaves the stack.
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with addActivity in onCreate.
        ActivityManager.getAppInstance().removeActivity(this);
    }
}
