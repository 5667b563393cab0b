/*
 * Pairs keyword-filtered, paged rank requests for departments and for people with their view
 * callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.DepartmentRankEntity;
import com.talrodor.anquantaida.entity.PersonalRankEntity;

import java.util.List;

public interface RankFragmentContact {

    interface p extends BasePresenter {
        void getDepartmentRank(String mUserId, String keyword, int pageNumber);

        void getPersonRank(String mUserId, String keyword, int pageNumber);
    }

    interface v extends BaseView {
        /**
         * Department ranks arrive as a single DepartmentRankEntity, while person ranks arrive as a
         * list.
         */
        void onGetDepartmentRank(DepartmentRankEntity body);

        void onGetPersonRank(List<PersonalRankEntity> body);
    }
}
