/*
 * Contract for a task screen keyed by student id: the presenter fetches daily, weekly and monthly
 * questions and monthly exams, and the view gets each result through its own callback.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;

import java.util.List;

public interface TaskContacts {

    interface p extends BasePresenter {
        void getEveryDayQuestion(String stuid);

        /**
         * isOwner travels with the request; the result comes back as a list of WeeklyQuestionBean.
         */
        void getWeeklyQuestion(String stuId, boolean isOwner);

        void getMonthlyQuestion(String stuId);

        /**
         * Arguments come as (year, month, id); the presenter reorders them for the request.
         */
        void getMonthlyExam(String year, String month, String id);
    }

    /**
     * Each callback carries the result of the request with the matching name, for example
     * onGetMonthlyExam for getMonthlyExam.
     */
    interface v extends BaseView {
        void onGetEveryDayQuestion(EveryDayQuestionEntity entity);

        void onGetWeeklyQuestion(List<WeeklyQuestionBean> list);

        void onGetMonthlyQuestion(MonthlyQuestionInfoEntity entity);

        void onGetMonthlyExam(List<ExamInfoEntity> list);
    }
}
