package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface SocialAccountsContract {

    interface p extends BasePresenter {
        /**
         * nologin is boxed, so the view's int literal is autoboxed.
         */
        void unBindWx(String top_uport, String apptoken, String login_type, Integer nologin, String openid, String guid);
    }

    interface v extends BaseView {
        void onUnbindWx(String result);
    }
}
