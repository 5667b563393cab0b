/*
 * Pairs mock exam requests with view callbacks. Here the view interface is declared before the
 * presenter interface.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PublicMockExamInfoEntity;

import java.util.List;

public interface PublicMockExamInfoContact {

    interface v extends BaseView {
        void onGetExams(List<ExamInfoEntity> content);

        void onResult(List<PublicMockExamInfoEntity> content);

        void onGetCollecttions(List<MyAllErrorEntity> myErrors);
    }

    interface p extends BasePresenter {
        /**
         * Takes five strings, with the month code and area also shared with getData, so callers
         * must keep the order masterId, keyword, monthCode, area, type.
         */
        void getExams(String masterId, String keyword, String monthCode, String area, String type);

        void getData(String masterId, String monthCode, String area);

        /**
         * Its int type distinguishes the kinds of collections, and the results arrive as
         * MyAllErrorEntity items through onGetCollecttions.
         */
        void getCollecttions(String area, int type);
    }
}
