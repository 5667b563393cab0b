/*
 * Pairs a verification code request, keyed by phone number and a type string, with a String
 * message callback.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

public interface RegisterContact {

    interface p extends BasePresenter {
        void getVerificode(String phoneNo, String type);
    }

    interface v extends BaseView {
        void onGetVerificode(String message);
    }
}
