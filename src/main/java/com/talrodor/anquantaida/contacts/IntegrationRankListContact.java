/*
 * Declares a ranking contract with two argument-free requests, a weekly rank and a total exchange
 * rank, each matched by a view method that takes a List<IntegrationRankEntity>.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.IntegrationRankEntity;

import java.util.List;

public interface IntegrationRankListContact {
    interface presenter extends BasePresenter {
        void getIntegrationWeekRank();
        void getExchangeIntegrationTotalRank();
    }
    interface view extends BaseView {
        /**
         * Both methods take the same element type, so one list adapter can render either ranking.
         */
        void onGetIntegrationWeekRank(List<IntegrationRankEntity> integrationRankEntities);
        void onGetExchangeIntegrationTotalRank(List<IntegrationRankEntity> integrationRankEntities);
    }
}
