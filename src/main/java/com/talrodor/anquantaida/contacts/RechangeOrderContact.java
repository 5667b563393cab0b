/*
 * Pairs three order requests with one view callback that receives a RechangeOrderEntity. The
 * interfaces are named presenter and view rather than p and v.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.RechangeOrderEntity;

public interface RechangeOrderContact {

    interface presenter extends BasePresenter {
        void getOrderInfo(String userId, String mPriceId, String payCount, String amount, String xuniId);

        void continueBuy(String rechargeSn, String id);

        /**
         * Counts and money are passed as strings, so any numeric parsing or formatting happens
         * outside this interface.
         */
        void getPublicOrderInfo(String user_Id, String amountId, String payCount, String money, String payCode, String examId, String authority);
    }

    interface view extends BaseView {
        void onGetOrderInfo(RechangeOrderEntity body);
    }
}
