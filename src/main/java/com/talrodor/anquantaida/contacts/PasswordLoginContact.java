/*
 * Pairs login requests with view callbacks. Password login returns a LoginByPasswordEntity, and a
 * separate user info request returns a UserInfoEntity.
 */
package com.talrodor.anquantaida.contacts;

import android.content.Context;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.LoginByPasswordEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

public interface PasswordLoginContact {

    interface p extends BasePresenter {
        void loginByPassword(String phone, String password);

        /**
         * The only request that takes an Android Context, so it has to be called with a live
         * context from the UI side.
         */
        void oneLogin(Context context);

        void loginOneKey(String phone);

        /**
         * userType is an int, while the other identifiers here are strings.
         */
        void getUserInfo(int userType, String memberId);
    }

    interface v extends BaseView {
        void onLoginByPassword(LoginByPasswordEntity body);

        void onGetUserInfo(UserInfoEntity body);
    }
}
