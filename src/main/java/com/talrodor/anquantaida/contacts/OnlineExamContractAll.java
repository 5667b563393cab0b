/*
 * Pairs requests for exam info and for starting a regular or full exam with their view callbacks.
 * Both start requests take an area string.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;

import java.util.List;

public interface OnlineExamContractAll {

    interface p extends BasePresenter {
        void getOnlineExamInfo(String id);
        void startExam(String examIds, String id, String area);
        void startFullExam(String masterId, String id, String area);

    }

    interface v extends BaseView {
        /**
         * This is the only list callback, so startExam and startFullExam have no separate result
         * methods.
         */
        void onGetExamList(List<ExamInfoEntity> examEntity);

        void onGetOnlineExamInfo(OnlineExamInfoEntity body);
    }
}
