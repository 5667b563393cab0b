package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;

import java.util.List;

public interface OnlineExamContract {

    interface p extends BasePresenter {
        void getHumanSociety(String id, String masterId);

        /**
         * Takes masterId first and id second, the reverse of getHumanSociety, so callers must
         * watch the order of these two strings.
         */
        void getGraduationExamQuestionList(String masterId, String id);

        void getOnlineExamInfo(String id);

        void startExam(String examIds, String id);
    }

    interface v extends BaseView {
        void onGetHumanSociety(List<ExamInfoEntity> examEntity);

        void onGetExamList(List<ExamInfoEntity> examEntity);

        void onGetOnlineExamInfo(OnlineExamInfoEntity body);

        void onGetGraduationExamQuestionList(List<ExamInfoEntity> body);
    }
}
