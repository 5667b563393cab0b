package com.talrodor.anquantaida.presenters;

import android.content.Context;

import com.talrodor.anquantaida.contacts.PasswordLoginContact;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.LogUtils;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Password login and one-key login. Both answer with the same LoginByPasswordEntity and report
 * through onLoginByPassword.
 */
public class PasswordLoginPresenter extends RequestPresenter<PasswordLoginContact.v> implements PasswordLoginContact.p {
    public PasswordLoginPresenter(PasswordLoginContact.v view) {
        super(view);
    }

    @Override
    public void loginByPassword(String phone, String password) {
        request(RetrofitFactory.getInstance().loginByPassword(phone, password),
                entity -> getView().onLoginByPassword(entity));
    }

    /**
     * loginToken is the token the one-key service handed out.
     */
    @Override
    public void loginOneKey(String loginToken) {
        request(RetrofitFactory.getInstance().loginOneKey(loginToken), entity -> getView().onLoginByPassword(entity));
    }

    /**
     * The member's classes and enterprise identities, as the other logins answer them.
     */
    @Override
    public void getUserInfo(int userType, String memberId) {
        request(RetrofitFactory.getInstance().changeClass(userType, memberId, false), info -> getView().onGetUserInfo(info));
    }

    /**
     * Asks the one-key service for a login token and logs in with it. Code 6000 is the only
     * success; any other code is just logged.
     */
    @Override
    public void oneLogin(Context context) {
        LoginSettings loginSettings = new LoginSettings();
        loginSettings.setAutoFinish(true);
        loginSettings.setTimeout(15 * 1000);
        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                if (code == 6000) {
                    loginOneKey(content);
                } else {
                    LogUtils.e("PasswordLoginPresenter", "code=" + code + ", message=" + content);
                }
            }
        });
    }
}
