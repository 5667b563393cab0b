/*
 * Pairs a keyword news request with a callback that receives one ConslutMsgEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ConslutMsgEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface PublicSafetyConsultContract {

    interface p extends BasePresenter {
        /**
         * Passes the SmartRefreshLayout widget into the presenter, so the request holds a
         * reference to a view-layer object.
         */
        void getNewsList(String keyword, SmartRefreshLayout mSmart);
    }

    interface v extends BaseView {
        void onGetNewsList(ConslutMsgEntity body);
    }
}
