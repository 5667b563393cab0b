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
 * 账号相关页面 Presenter 的共同请求方式：io 线程请求、主线程回调，请求期间显示加载框。
 */
public abstract class RequestPresenter<V extends BaseView> extends BasePresenterImpl<V> {

    public RequestPresenter(V view) {
        super(view);
    }

    protected <T> void request(Observable<BaseEntity<T>> call, BaseObserver<T> observer) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().dismissLoadingDialog();
                    }
                })
                .subscribe(observer);
    }
}
