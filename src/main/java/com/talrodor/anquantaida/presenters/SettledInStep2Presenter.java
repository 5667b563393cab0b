/*
 * Presenter for the second settled-in step with one request, postData. It sends the same adminAuth
 * call as SettledInStep1Presenter.postData and handles it the same way, using io for the request
 * and the main thread for the loading dialog and the EnterpriseAuthEntity result.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettledInStep2Contract;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettledInStep2Presenter extends BasePresenterImpl<SettledInStep2Contract.v> implements SettledInStep2Contract.p {
    public SettledInStep2Presenter(SettledInStep2Contract.v view) {
        super(view);
    }

    @Override
    public void postData(String name, String identity, String phone) {
        RetrofitFactory.getInstance()
                .adminAuth(name, identity, phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnterpriseAuthEntity>() {

                    // With no onCompleteOronError override, each outcome closes the dialog itself:
                    // success after onPostData, and error after onPostDataFailed.
                    @Override
                    protected void onHandleSuccess(EnterpriseAuthEntity baseResult) {
                        getView().onPostData(baseResult);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The error message goes only to the base handler. onPostDataFailed
                        // carries no text, so the view cannot read msg from this call.
                        super.onHandleError(msg);
                        getView().onPostDataFailed();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
