/*
 * Shared request plumbing for the presenters: each call is an Observable of BaseEntity, subscribed
 * on the io scheduler and observed on the main thread. request and quiet wrap a Done callback in a
 * BaseObserver built by observer. The overload taking a BaseObserver lets a subclass handle the
 * response itself. Every path ends in subscribe, which registers the subscription with
 * addDisposable. When loading is true, it also shows the dialog on subscribe and dismisses it in
 * doFinally, so the dialog closes on success, error or disposal alike.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.network.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 的共同请求方式：io 线程请求、主线程回调；request 在请求期间显示加载框，quiet 不显示。
 */
public abstract class RequestPresenter<V extends BaseView> extends BasePresenterImpl<V> {

    /**
     * 请求成功的回调
     */
    public interface Done<T> {
        void on(T t);
    }

    public RequestPresenter(V view) {
        super(view);
    }

    /**
     * Success goes to done; errors reach onFail before any default handling.
     */
    protected <T> void request(Observable<BaseEntity<T>> call, Done<T> done) {
        subscribe(call, true, observer(done));
    }

    protected <T> void quiet(Observable<BaseEntity<T>> call, Done<T> done) {
        subscribe(call, false, observer(done));
    }

    protected <T> void request(Observable<BaseEntity<T>> call, BaseObserver<T> observer) {
        subscribe(call, true, observer);
    }

    /**
     * 失败消息；返回 true 表示已处理，否则按 BaseObserver 的方式提示
     */
    protected boolean onFail(String s) {
        // By default every failure is left to BaseObserver's own handling; a subclass overrides
        // this to take it over.
        return false;
    }

    /**
     * BaseObserver.valueMessage 收到的消息（状态 0、9000）
     */
    protected void onMessage(String message) {
    }

    private <T> BaseObserver<T> observer(final Done<T> done) {
        return new BaseObserver<T>() {
            @Override
            protected void onHandleSuccess(T t) {
                done.on(t);
            }

            @Override
            protected void onHandleError(String s) {
                if (!onFail(s)) {
                    // Only failures that onFail did not claim fall through to the default error
                    // handling.
                    super.onHandleError(s);
                }
            }

            @Override
            public void valueMessage(String message) {
                // Overrides BaseObserver's valueMessage without calling super, so these messages
                // go only to onMessage, which does nothing unless a subclass overrides it.
                onMessage(message);
            }
        };
    }

    protected <T> void subscribe(Observable<BaseEntity<T>> call, final boolean loading, BaseObserver<T> observer) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the disposable first lets the presenter dispose the request
                        // later.
                        addDisposable(disposable);
                        if (loading) {
                            getView().showLoadingDialog();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Guarded by the same flag, so a quiet request never dismisses a dialog
                        // that another request showed.
                        if (loading) {
                            getView().dismissLoadingDialog();
                        }
                    }
                })
                .subscribe(observer);
    }
}
