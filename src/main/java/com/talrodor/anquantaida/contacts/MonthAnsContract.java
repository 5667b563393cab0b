package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.MonthBean;
import com.talrodor.anquantaida.entity.MonthShiti;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;

import java.util.List;

public interface MonthAnsContract {

    interface p extends BasePresenter {
        /**
         * Fetches the paper of the month: type "6", an empty empTaskId for the current task, and
         * isAnew to start over. The paper arrives in onGeteverydayQuestion together with the type.
         */
        void everydayQuestion(String memberId, String deptEmpId, String type, String empTaskId, boolean isAnew);

        void getAnswerList(String deptEmpId);
    }

    interface v extends BaseView {
        void onGetMonthExInfo(MonthlyQuestionInfoEntity entity);

        void onGetAnswerList(List<MonthBean> list);

        void onGetMonthlyExam(MonthShiti bean);

        void onGeteverydayQuestion(MonthShiti beanList, String atype);
    }
}
