/*
 * Sends a password change request for the current member and passes the server's string reply to
 * the view. The old and new passwords go to RetrofitFactory's modifyPassword together with the
 * member id read from LocalModle. The call runs on the io scheduler and the result arrives on the
 * main thread. A loading dialog is shown when the subscription is registered and hidden in
 * onCompleteOronError.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettingNewPswContact;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingNewPswPresenter extends BasePresenterImpl<SettingNewPswContact.v>
        implements SettingNewPswContact.p {
    public SettingNewPswPresenter(SettingNewPswContact.v view) {
        super(view);
    }

    @Override
    public void modifyPassword(String oldPsd, String newPsd) {
        // The member id is taken from LocalModle when this runs, not from the caller, and is sent
        // after the two passwords.
        RetrofitFactory
                .getInstance()
                .modifyPassword(oldPsd, newPsd, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This sits below subscribeOn(io), so it runs on the calling thread, where the
                    // dialog is shown before the request starts.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onModifyPassword(s);
                    }

                    // super runs before the dialog is dismissed, so the base observer handles the
                    // end of the stream first.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
