/*
 * Drives password recovery. An image captcha is fetched for the device's noSameCode, then an SMS
 * code is requested with the same noSameCode and the typed image code, and finally the SMS code is
 * checked for the stored member. Every result returns to the FindPswContact view. The captcha
 * skips request and is subscribed by hand because its response is a raw image rather than a parsed
 * result.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.FindPswContact;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 找回密码：图片验证码 → 短信验证码 → 校验验证码，得到修改密码用的 pwdKey
 */
public class FindPswPresenter extends RequestPresenter<FindPswContact.v> implements FindPswContact.p {

    public FindPswPresenter(FindPswContact.v view) {
        super(view);
    }

    @Override
    public void checkPwdCode(String mobile, String code) {
        // The member id is read from LocalModle, not passed in, so the caller supplies only the
        // mobile and the code.
        request(RetrofitFactory.getInstance().checkPwdCode(mobile, code, LocalModle.getMemberId()),
                entity -> getView().onCheckPwdCode(entity));
    }

    /**
     * 图片验证码按本机的 noSameCode 取，取码时带回同一个值
     */
    @Override
    public void getVerficationImage() {
        // The subscription is handed to addDisposable. Failures are only logged, so the view gets
        // no callback when the image cannot be loaded.
        addDisposable(RetrofitFactory.getInstance().getVerificationImage(LocalModle.getNoSameCode())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody body) throws Exception {
                        // This runs on the io thread because map sits above subscribeOn. The whole
                        // body is read into memory, so the view decodes it without touching the
                        // network.
                        return new ByteArrayInputStream(body.bytes());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream in) throws Exception {
                        getView().onGetVerficationImage(in);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("FindPswPresenter", "verification image: " + e);
                    }
                }));
    }

    @Override
    public void getVerification(String mobile, String keys, int type) {
        // Sends the same noSameCode that getVerficationImage used, with keys as the second value.
        request(RetrofitFactory.getInstance().getIdentifyCode(mobile, LocalModle.getNoSameCode(), keys, type),
                s -> getView().onGetVerification(s));
    }
}
