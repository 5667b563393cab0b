/*
 * Declares a password-recovery contract in which the presenter checks a mobile code, loads a
 * verification image and requests a verification message. The view receives a BindMobileEntity,
 * the image as a raw InputStream and an error string.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BindMobileEntity;

import java.io.InputStream;

public interface FindPswContact {
    interface p extends BasePresenter {
        void checkPwdCode(String mobile, String code);

        void getVerficationImage();

        /**
         * keys and type travel with the mobile number; the only declared outcome for this request
         * is the error string of onGetVerification.
         */
        void getVerification(String mobile, String keys, int type);
    }

    interface v extends BaseView {
        void onCheckPwdCode(BindMobileEntity bindMobileEntity);

        /**
         * The image arrives as an InputStream, so the implementing view has to decode the bytes
         * itself.
         */
        void onGetVerficationImage(InputStream in);

        void onGetVerification(String error);
    }
}
