/*
 * Pairs the second settlement step's post of a school, id and password with success and
 * no-argument failure callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;

public interface SettledInStep2Contract {

    interface p extends BasePresenter {
        //（身份）注册、认证首页
        void postData(String school, String id, String pwd);
    }

    interface v extends BaseView {
        //（身份）注册、认证首页
        void onPostData(EnterpriseAuthEntity body);

        void onPostDataFailed();
    }
}
