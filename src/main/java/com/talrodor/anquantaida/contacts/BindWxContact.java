package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.UserInfoEntity;

public interface BindWxContact {

    interface p extends BasePresenter {
        void getCode(String mobile);

        /**
         * Binds the WeChat openid to the phone checked by the SMS code; the reply is the member id.
         */
        void bindWx(String mobile, String code, String openid);

        void login(String memberId);
    }

    interface v extends BaseView {
        void onGetCode(String message);

        void onBindWx(String memberId);

        void onLogin(UserInfoEntity userInfoEntity);
    }
}
