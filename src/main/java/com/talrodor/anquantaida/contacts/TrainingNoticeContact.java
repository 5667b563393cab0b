/*
 * Contract for a paged notice list: the presenter takes page number, page size and an optional
 * query, and the view gets one page of ListNoticesEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ListNoticesEntity;

import java.util.List;

public interface TrainingNoticeContact {

    interface presenter extends BasePresenter {
        /**
         * query may be null or empty, which lists every notice.
         */
        void listNotices(int pageNum, int pageSize, String query);
    }

    interface view extends BaseView {
        /**
         * Receives only the entries of the requested page, so the view appends or replaces them
         * itself.
         */
        void listNoticesSuccess(List<ListNoticesEntity> listNoticesEntities);
    }
}
