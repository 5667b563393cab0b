/*
 * Pairs a keyword news request with a callback that receives SafetyNewsEntity items.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface SafetyConsultContract {

    interface p extends BasePresenter {
        /**
         * Takes the SmartRefreshLayout widget, so the presenter holds a reference to a view-layer
         * object.
         */
        void getNewsList(String keyword, SmartRefreshLayout mSmart);
    }

    interface v extends BaseView {
        void onGetNewsList(List<SafetyNewsEntity> body);
    }
}
