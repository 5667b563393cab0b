/*
 * Inflates and binds the layout, creates the presenter once, then calls initViewAndData.
 * Visibility arrives from setUserVisibleHint for ViewPager pages, from onResume, and from
 * onHiddenChanged for show/hide. Each of these goes through dispatchVisible, which runs firstLoad
 * the first time the fragment is visible after its view is created and runs visibleToUser every
 * time. onDestroyView resets that flag, disposes the presenter's requests and unbinds the views,
 * so a recreated view loads again.
 */
package com.talrodor.anquantaida.base.mvpbase.baseImpl;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.utils.LoadingDialog;

/**
 * MVP 的 Fragment 基类：布局 + ButterKnife 绑定，由子类创建 Presenter，提供加载框。
 * 懒加载：视图创建后第一次对用户可见时调用 firstLoad()，每次变为可见时调用 visibleToUser()。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected final String TAG = getClass().getSimpleName();
    private P presenter;
    private Unbinder unbinder;
    private LoadingDialog mLoadingDialog;
    private boolean isViewCreated = false;
    private boolean isFirstLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter outlives onDestroyView, so a fragment whose view is recreated reuses the
        // same presenter instead of creating another.
        if (presenter == null) {
            presenter = initPresenter();
        }
        isViewCreated = true;
        initViewAndData(view);
        return view;
    }

    /**
     * 创建本页面的 Presenter
     */
    public abstract P initPresenter();

    /**
     * 布局 id
     */
    protected abstract int getContentViewId();

    /**
     * 初始化控件和数据（布局加载、ButterKnife 绑定和 initPresenter 之后调用）
     */
    protected abstract void initViewAndData(View view);

    /**
     * 第一次对用户可见时调用一次
     */
    protected void firstLoad() {
    }

    /**
     * 每次对用户可见时调用（第一次在 firstLoad 之后）
     */
    protected void visibleToUser() {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager 切换到本页
        if (isVisibleToUser && isViewCreated && isResumed()) {
            dispatchVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page shown for the first time and one returning to the foreground.
        // getUserVisibleHint defaults to true outside a ViewPager, so plain fragments also load
        // here.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide 切换到本页
        if (!hidden && isViewCreated && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        // Example: the first visible moment runs firstLoad and then visibleToUser; later returns
        // to the page run visibleToUser alone.
        if (!isFirstLoaded) {
            isFirstLoaded = true;
            firstLoad();
        }
        visibleToUser();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void showLoadingDialog(final String msg) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // 可能在子线程调用，切到主线程再显示
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isAdded keeps a dialog from opening for a fragment that was detached while this
                // Runnable was waiting.
                if (activity.isFinishing() || !isAdded() || (mLoadingDialog != null && mLoadingDialog.isShowing())) {
                    return;
                }
                // msg 为空时显示默认的“加载中...”
                mLoadingDialog = new LoadingDialog.Builder(activity)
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
        Activity activity = getActivity();
        Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        };
        // With no activity, the dismiss runs on the calling thread.
        if (activity != null) {
            activity.runOnUiThread(dismiss);
        } else {
            dismiss.run();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // 视图重建后（如 ViewPager 回收再创建）重新懒加载一次
        isFirstLoaded = false;
        dismissLoadingDialog();
        // 视图已销毁，取消还没回来的请求（回调里会用到已解绑的控件）
        if (presenter != null) {
            // The presenter is detached but kept. With BasePresenterImpl, the next addDisposable
            // creates a fresh CompositeDisposable, so requests made after the view is recreated
            // still work.
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
