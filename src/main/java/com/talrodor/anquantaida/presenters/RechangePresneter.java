/*
 * Loads recharge orders for a view and reorders an existing order, each through a network call
 * that runs on io and reports on the main thread. All three methods deliver a RechangeOrderEntity
 * to the same view callback, onGetOrderInfo, so the view handles every result the same way. These
 * methods hide the loading dialog by overriding onComplete and onError separately, each after
 * calling the base method.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.RechangeOrderContact;
import com.talrodor.anquantaida.entity.RechangeOrderEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RechangePresneter extends BasePresenterImpl<RechangeOrderContact.view> implements RechangeOrderContact.presenter {


    public RechangePresneter(RechangeOrderContact.view mBaseVew) {
        super(mBaseVew);
    }


    @Override
    public void getOrderInfo(String keyword, String month, String payWay, String state, String channel) {
        // Keyword, month, payment method, state and channel are passed unchanged to the request.
        // No paging arguments are sent here.
        RetrofitFactory.getInstance().getRechangeOrder(keyword, month, payWay, state, channel).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RechangeOrderEntity>() {
            @Override
            protected void onHandleSuccess(RechangeOrderEntity rechangeOrderEntities) {
                getView().onGetOrderInfo(rechangeOrderEntities);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }

            // A stream ends with either onComplete or onError, never both, so the dialog is hidden
            // in exactly one of the two overrides.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().dismissLoadingDialog();
            }


        });
    }

    @Override
    public void getPublicOrderInfo(String keyword, String month, String payWay, String state, String channel,String page,String pagesize) {
        // Takes the same filters as getOrderInfo, plus page and page size passed as strings. The
        // result goes to the same onGetOrderInfo callback.
        RetrofitFactory.getInstance().getPublicRechangeOrder(keyword, month, payWay, state, channel,page,pagesize).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RechangeOrderEntity>() {
            @Override
            protected void onHandleSuccess(RechangeOrderEntity rechangeOrderEntities) {
                getView().onGetOrderInfo(rechangeOrderEntities);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().dismissLoadingDialog();
            }


        });
    }

    @Override
    public void continueBuy(String id, String type) {
        // Reorders the order with the given id and type. The extra subscribeOn(mainThread) makes
        // the doOnSubscribe callback, and so the dialog, run on the main thread, while the call
        // itself stays on io.
        RetrofitFactory.getInstance().continueBuy(id, type).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RechangeOrderEntity>() {
            @Override
            protected void onHandleSuccess(RechangeOrderEntity s) {
                // The reply to a reorder is read as an order entity and shown through the same
                // callback as the order lists.
                getView().onGetOrderInfo(s);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().dismissLoadingDialog();
            }


        });
    }


}
