/*
 * Sends a phone number and key to the register endpoint and passes the server's string reply to
 * the view's onGetVerificode, showing a loading dialog until the call ends.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.RegisterContact;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenterImpl<RegisterContact.v> implements RegisterContact.p{


    public RegisterPresenter(RegisterContact.v mBaseVew) {
        super(mBaseVew);
    }


    @Override
    public void getVerificode(String phoneNumber,String aecretKey) {
        // Both arguments go unchanged to register. Nothing here checks that the phone number is
        // non-empty, so any validation has to happen before this call.
        RetrofitFactory.getInstance().register(phoneNumber,aecretKey).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String s) {
                getView().onGetVerificode(s);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                // Runs after the base handling on both completion and error.
                getView().dismissLoadingDialog();
            }
        });
    }









}
