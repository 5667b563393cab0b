/*
 * Base presenter that keeps its view and collects the RxJava Disposables of its requests in a
 * CompositeDisposable, disposing of them all in detach.
 */
package com.talrodor.anquantaida.base.mvpbase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * P 层基类：持有 View，并统一管理请求的 Disposable，页面销毁时全部取消。
 */
public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    private V mView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenterImpl(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }

    /**
     * 记录请求，detach 时取消
     */
    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once. A fresh one is
        // therefore created after detach, so the presenter can start requests again.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void detach() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
