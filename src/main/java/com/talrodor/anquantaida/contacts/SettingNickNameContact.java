/*
 * Offers two request paths, multipart files offline or payment fields online, and both report
 * through one String callback.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;

import java.util.List;

import okhttp3.MultipartBody;

public interface SettingNickNameContact {

    interface p extends BasePresenter {
        void setNickNameOffLine(List<MultipartBody.Part> files);

        void setNickNameOnLine(String monthCode, String payAmount, String payType, String orderId);
    }

    interface v extends BaseView {
        void onSetNickName(String message);
    }
}
