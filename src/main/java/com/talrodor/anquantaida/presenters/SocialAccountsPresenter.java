/*
 * Sends one request for the social-account screen through RetrofitFactory's bindWxByCode and
 * passes the returned string to the view's onUnbindWx. The call runs on the io scheduler and its
 * result arrives on the main thread. The loading dialog opens when the chain is subscribed and
 * closes in onCompleteOronError after the base behaviour.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SocialAccountsContract;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SocialAccountsPresenter extends BasePresenterImpl<SocialAccountsContract.v> implements SocialAccountsContract.p {
    public SocialAccountsPresenter(SocialAccountsContract.v view) {
        super(view);
    }

    @Override
    public void unBindWx(String top_uport, String apptoken, String login_type, Integer nologin, String openid, String guid) {
        // All six arguments, including the boxed Integer nologin, which may be null, are passed
        // through unchanged; nothing is checked before the request.
        RetrofitFactory.getInstance().bindWxByCode(top_uport,apptoken,login_type,nologin,openid,guid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // With no later subscribeOn, this runs on the thread that called unBindWx.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String tList) {
                        getView().onUnbindWx(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
