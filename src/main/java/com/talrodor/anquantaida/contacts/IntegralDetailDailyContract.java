/*
 * Declares a points-detail contract with four requests keyed by employee id: news, weekly
 * question, monthly question and everyday question details. The view gets lists for news and
 * everyday details, single entities for weekly and monthly ones, and an argument-free onNetError.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.IntegralDetailDailyEntity;
import com.talrodor.anquantaida.entity.IntegralDetailMonthlyEntity;
import com.talrodor.anquantaida.entity.IntegralDetailNewsEntity;
import com.talrodor.anquantaida.entity.IntegralDetailWeeklyEntity;

import java.util.List;

public interface IntegralDetailDailyContract {
        interface  p extends BasePresenter {
            /**
             * Each request takes only an empId; nothing selects a page or a range.
             */
            void getNewsDetail(String empId);
            void getWeeklyQuestionDetail(String empId);
            void getMonthlyQuestionDetail(String empId);
            void getEveryDayQuestionDetail(String empId);
        }
        interface v extends BaseView{
            void onGetNewsDetail(List<IntegralDetailNewsEntity> integrationDetailEntities);
            void onGetWeeklyQuestionDetail(IntegralDetailWeeklyEntity entity);
            void onGetMonthlyQuestionDetail(IntegralDetailMonthlyEntity entity);
            void onGetEveryDayQuestionDetail(List<IntegralDetailDailyEntity> integrationDetailEntities);
            /**
             * onNetError takes no arguments, so it cannot say which of the four requests failed; a
             * view with several requests in flight must track that itself.
             */
            void onNetError();
        }
}
