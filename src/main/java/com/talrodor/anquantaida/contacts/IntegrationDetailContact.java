/*
 * Declares a points-history contract with two argument-free presenter requests, one for
 * integration details and one for exchange integration details. The view receives a
 * List<IntegrationDetailEntity> for each.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.IntegrationDetailEntity;

import java.util.List;

public interface IntegrationDetailContact {
    interface  presenter extends BasePresenter {
        /**
         * Neither request takes an argument, so any user or paging context must come from the
         * presenter's own state.
         */
        void getIntegrationDetail();
        void getExchangeIntegrationDetail();
    }
    interface view extends BaseView{
        void onGetIntegrationDetail(List<IntegrationDetailEntity> integrationDetailEntities);
        void onGetExchangeIntegrationDetail(List<IntegrationDetailEntity> integrationDetailEntities);
    }
}
