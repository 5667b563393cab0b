/*
 * MVP contract for login steps: image captcha, SMS code, WeChat binding, experience login with
 * device details, and login by member id. Each request is answered by the view callback with the
 * same name prefixed by on.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BindWxEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.io.InputStream;

public interface LoginOrRegisterContact {

    interface p extends BasePresenter {
        /**
         * noSameCode identifies this device to the captcha service; the image arrives as a stream.
         */
        void getVerficationImage(String noSameCode);

        /**
         * Sends the same noSameCode as getVerficationImage, together with imgCode.
         */
        void getSMSVerificationCode(String mobile, String noSameCode, String imgCode, int checkType);

        void bindWx(String accessToken, String openId);

        /**
         * The last four arguments describe the device.
         */
        void postExperienceLogin(String classStuId, int source, String phoneModel, String deviceModel,
                                 String phoneVersion, String screenPixels);

        void login(String memberId);
    }

    interface v extends BaseView {
        void onGetSMSVerificationCode(String notSame);

        void onPostExperienceLogin(UserInfoEntity data);

        void onBindWx(BindWxEntity wxEntity);

        void onLogin(UserInfoEntity userInfoEntity);

        void onGetVerficationImage(InputStream is);
    }
}
