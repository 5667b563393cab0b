/*
 * Runs the phone-binding steps for a WeChat account: request an SMS code, bind the mobile with
 * that code and openid, then log in with the member id the bind returns. Each answer goes straight
 * to the view.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.BindWxContact;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 微信绑定手机：取短信验证码、绑定（type 0）、以绑定后的会员登录
 */
public class BindWxPresenter extends RequestPresenter<BindWxContact.v> implements BindWxContact.p {

    public BindWxPresenter(BindWxContact.v view) {
        super(view);
    }

    @Override
    public void getCode(String mobile) {
        request(RetrofitFactory.getInstance().bindWxCheckCode(mobile), s -> getView().onGetCode(s));
    }

    @Override
    public void bindWx(String mobile, String code, String openid) {
        // The null arguments and type 0 are fixed for this flow.
        request(RetrofitFactory.getInstance().bindWxByCode(mobile, code, null, 0, openid, null),
                memberId -> getView().onBindWx(memberId));
    }

    @Override
    public void login(String memberId) {
        // The first two arguments stay null, so only the member id identifies the login.
        request(RetrofitFactory.getInstance().loginByPassword(null, null, memberId),
                entity -> getView().onLogin(entity));
    }
}
