/*
 * Declares a contract for code-based identity flows. The presenter requests a verification code,
 * modifies or binds a mobile number, logs in with name and password, and fetches user info with
 * device and push details. Every request carries a tag String. The view receives plain messages, a
 * BindMobileEntity and two overloaded onResult methods.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BindMobileEntity;
import com.talrodor.anquantaida.entity.LoginByPasswordEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

public interface IdentifyCodeContact {
        interface presenter extends BasePresenter{
            void getVerificode(String phone, String tag);
            void modifyMobile(String phone, String verificode, String tag);
            void bindMobile(String phone, String verificode, String tag);
            void getUserIn(String name, String password, String tag);
            /**
             * Seven of the eight parameters are Strings and only appName is an int; here tag comes
             * before pushId instead of last, as in the other requests.
             */
            void getUserInfo(String deviceId, String registrationId, String platformName, int appName, String netWorkName, String easeMobName, String tag, String pushId);

        }

        interface view extends BaseView {
            void onGetVerificode(String msg);
            void onModifyMobile(String msg);
            void onbindMobile(BindMobileEntity bindMobileEntity);
            /**
             * onResult is overloaded: this version takes a LoginByPasswordEntity and the next a
             * UserInfoEntity, so the static type of the argument picks which runs. A bare null
             * argument would be ambiguous and fail to compile.
             */
            void onResult(LoginByPasswordEntity loginByPasswordEntity);
            void onResult(UserInfoEntity userInfoEntity);
        }
    }
