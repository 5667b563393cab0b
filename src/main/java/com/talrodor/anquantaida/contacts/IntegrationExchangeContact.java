/*
 * Declares a points-exchange contract whose presenter and view methods all take no arguments and
 * return nothing, so no data passes through these signatures.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface IntegrationExchangeContact {
    interface presenter extends BasePresenter {
        void getMyIntegrationInfo();
        void postMyIntegrationExchangeInfo();
    }
    interface view extends BaseView {
        void onGetMyIntegrationInfo();
        void onPostMyIntegrationExchangeInfo();
    }
}
