/*
 * Pairs news class, recommendation and news list requests with view callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.NewsClassEntity;

import java.util.List;

public interface SafetyNewsContact {

    interface presenter extends BasePresenter {
        /**
         * The presenter methods carry the same Success names as the view callbacks, so
         * implementations must not mix up which side they call.
         */
        void getNewsClassSuccess(String type);

        void listRecommendSuccess(String category, int pageNumber, int pageSize, String id);

        /**
         * Paging takes pageNumber then pageSize, as listRecommendSuccess does, but the leading and
         * trailing strings differ between the two.
         */
        void listNewsSuccess(String slot, int pageNumber, int pageSize, String categoryId);
    }

    interface view extends BaseView {
        void getNewsClassSuccess(List<NewsClassEntity> body);

        void listRecommendSuccess(List<ListNewsEntity> body);

        void listNewsSuccess(List<ListNewsEntity> news);
    }
}
