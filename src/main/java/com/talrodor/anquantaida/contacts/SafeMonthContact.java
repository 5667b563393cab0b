/*
 * Pairs a request that takes an explicit authorization string with a callback that receives a
 * VideoListEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.VideoListEntity;

public interface SafeMonthContact {

    interface presenter extends BasePresenter {
        void getSafeMonth(String httpNo, String authorization);
    }

    interface view extends BaseView {
        void onGetSafeMonthVideoList(VideoListEntity body);
    }
}
