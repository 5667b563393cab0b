/*
 * Pairs a list request and a recharge request with view callbacks. The presenter interface is
 * named presneter.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.RechangeTypeEntity;

import java.util.List;

public interface SelecRechangeContact {

    interface presneter extends BasePresenter {
        void getRechangeList(String userId);

        /**
         * Takes eight arguments, with year and month passed as strings alongside monthCode, and
         * one int type. A String message comes back through onnewRecharge.
         */
        void newRecharge(String masterId, String monthCode, int type, String area, String name,
                         String year, String month, String phoneNo);
    }

    interface view extends BaseView {
        void onGetRechangeList(List<RechangeTypeEntity> content);

        void onnewRecharge(String message);
    }
}
