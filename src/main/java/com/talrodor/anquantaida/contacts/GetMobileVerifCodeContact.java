/*
 * Declares a contract for requesting a mobile verification code: the presenter fetches a
 * verification image and sends the code request with a key and type. The view receives an error
 * string and the image as a stream.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

import java.io.InputStream;

public interface GetMobileVerifCodeContact {
    interface p extends BasePresenter {
        void getMobileCode(String mobile, String key, int type);

        void getVerficationImage();
    }

    interface v extends BaseView {
        /**
         * The only declared outcome of the code request is this error string.
         */
        void onGetMobileCode(String error);

        void onGetVerficationImage(InputStream in);
    }
}
