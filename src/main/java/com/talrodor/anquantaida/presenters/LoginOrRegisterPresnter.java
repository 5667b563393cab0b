/*
 * Backs the SMS-code login screen. The image captcha is fetched by hand as a raw byte stream. The
 * SMS code, WeChat binding, experience login and login by member id all go through request. The
 * captcha and SMS requests share the caller's noSameCode, which this class does not store.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.LoginOrRegisterContact;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * SMS-code login screen: image captcha, SMS code, guest login and WeChat login.
 */
public class LoginOrRegisterPresnter extends RequestPresenter<LoginOrRegisterContact.v> implements LoginOrRegisterContact.p {
    public LoginOrRegisterPresnter(LoginOrRegisterContact.v view) {
        super(view);
    }

    /**
     * The captcha is a bare image, not an envelope. Its bytes are read on the io thread, so the view
     * decodes an in-memory stream.
     */
    @Override
    public void getVerficationImage(String noSameCode) {
        // Unlike the other calls, this chain is built by hand: it shows the loading dialog on
        // subscribe and dismisses it on complete or on error.
        RetrofitFactory.getInstance().getVerificationImage(noSameCode)
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody body) throws Exception {
                        // This runs on the io thread because it sits above subscribeOn. Reading
                        // the whole body here keeps the network stream off the main thread.
                        return new ByteArrayInputStream(body.bytes());
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Placed below subscribeOn, this callback runs on the thread that
                        // subscribes, not on io, so the dialog is shown from the caller's thread.
                        // The disposable is registered here because onSubscribe below does
                        // nothing.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InputStream is) {
                        // The dialog is closed by onComplete, not here.
                        getView().onGetVerficationImage(is);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("LoginOrRegisterPresnter", "verification image: " + e.toString());
                        // An error ends the stream without onComplete, so the dialog has to be
                        // closed here too.
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getSMSVerificationCode(String mobile, String noSameCode, String imgCode, int checkType) {
        // Uses the same API call as FindPswPresenter.getVerification, except that noSameCode is
        // supplied by the caller.
        request(RetrofitFactory.getInstance().getIdentifyCode(mobile, noSameCode, imgCode, checkType),
                s -> getView().onGetSMSVerificationCode(s));
    }

    @Override
    public void bindWx(String accessToken, String openId) {
        request(RetrofitFactory.getInstance().bindWx(accessToken, openId), entity -> getView().onBindWx(entity));
    }

    @Override
    public void postExperienceLogin(String classStuId, int source, String phoneModel, String deviceModel, String phoneVersion, String screenPixels) {
        // All device details are passed through unchanged, and no member id is added.
        request(RetrofitFactory.getInstance().experienceLogin(classStuId, source, phoneModel, deviceModel, phoneVersion, screenPixels),
                entity -> getView().onPostExperienceLogin(entity));
    }

    /**
     * Login of a WeChat account that is already bound: only the member id is known, so user name and
     * password stay empty (null fields are not sent).
     */
    @Override
    public void login(String memberId) {
        request(RetrofitFactory.getInstance().loginByPassword(null, null, memberId),
                entity -> getView().onLogin(entity));
    }
}
