/*
 * Presenter for password screens. bindPsw saves a password against a mobile number and code, and
 * setPassword sets one for the member id returned by LocalModle.getMemberId(). Both run the
 * request on the io scheduler. On subscribe they register the Disposable and show a loading dialog
 * from the main thread. They then hand the String result to the view and dismiss the dialog in
 * onCompleteOronError on the main thread.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettingPasswordContact;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingPswPresenter extends BasePresenterImpl<SettingPasswordContact.v> implements SettingPasswordContact.p {

    public SettingPswPresenter(SettingPasswordContact.v view) {
        super(view);
    }

    @Override
    public void bindPsw(String mobile, String password, String code) {
        RetrofitFactory.getInstance()
                .savePassword(mobile, password, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Uses the showLoadingDialog overload that takes a String, unlike the
                        // no-argument form the settings presenter uses.
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The server's String result goes to onBindPsw unchanged.
                        getView().onBindPsw(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void setPassword(String password, String code) {
        RetrofitFactory.getInstance()
                .setPassword(password, code, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onSettingPassworld(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Dismissed after the base hook, matching bindPsw.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
