/*
 * Pairs a password set request and a bind request with their String message callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface SettingPasswordContact {

    interface p extends BasePresenter {
        void setPassword(String mCode, String id);

        void bindPsw(String code, String examId, String payCode);
    }

    interface v extends BaseView {
        void onSettingPassworld(String message);

        void onBindPsw(String message);
    }
}
