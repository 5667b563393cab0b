/*
 * Pairs account removal, app version, WeChat status and WeChat binding requests with view
 * callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BindWxStatusEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;

public interface SettingContract {

    interface p extends BasePresenter {
        void getUnregister(String userId);

        /**
         * Its callback is onUpdateApp, which receives an UpdateAppEntity.
         */
        void postAppVersion(String appName, String os, String slot);

        void getWxStatus(String mUserId);

        /**
         * wechatId is a boxed Integer, so unlike the other numeric parameters in these contracts
         * it can be null.
         */
        void bindWx(String openId, String unionId, String unionName, Integer wechatId, String unionEmail, String masterId);
    }

    interface v extends BaseView {
        /**
         * Takes no arguments, so the view learns only that removal finished.
         */
        void onGetUnregister();

        void onUpdateApp(UpdateAppEntity body);

        void onGetWxStatus(BindWxStatusEntity body);

        void onBindWx(String message);
    }
}
