package com.talrodor.anquantaida.presenters;

import android.content.Context;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.PasswordLoginContact;
import com.talrodor.anquantaida.entity.LoginByPasswordEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.LogUtils;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Password login and one-key login. Both answer with the same LoginByPasswordEntity and report
 * through onLoginByPassword.
 */
public class PasswordLoginPresenter extends BasePresenterImpl<PasswordLoginContact.v> implements PasswordLoginContact.p {
    public PasswordLoginPresenter(PasswordLoginContact.v view) {
        super(view);
    }

    @Override
    public void loginByPassword(String phone, String password) {
        RetrofitFactory.getInstance().loginByPassword(phone, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginByPasswordEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginByPasswordEntity entity) {
                        getView().onLoginByPassword(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * loginToken is the token the one-key service handed out.
     */
    @Override
    public void loginOneKey(String loginToken) {
        RetrofitFactory.getInstance().loginOneKey(loginToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginByPasswordEntity>() {
                    @Override
                    protected void onHandleSuccess(LoginByPasswordEntity entity) {
                        getView().onLoginByPassword(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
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
