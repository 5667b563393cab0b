/*
 * Contract for a points screen with three presenter requests keyed by employee: questions, a
 * config value and tasks. Their results come back through View callbacks typed by entity. Question
 * results arrive as a list of ChapterQuestionsBean plus the type string the request carried.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;

import java.util.List;

public interface MyIntegralContract {

    interface Presenter extends BasePresenter {
        /**
         * type "0" daily questions, "1" weekly, "2" challenge; the same type comes back with the
         * questions.
         */
        void everydayQuestion(String memberId, String deptEmpId, String type);

        /**
         * The result comes back to the view as a ConfigValueEntity through onGetConfigValue.
         */
        void getConfigValue(String deptEmpId);

        void getTask(String deptEmpId);
    }

    interface View extends BaseView {
        /**
         * Takes NewTaskEntity, the same task type NewFullStaffContract uses in onNewGetTask.
         */
        void onGetTask(NewTaskEntity entity);

        void onGetBitRate(BitRateEntity entity);

        void onGetConfigValue(ConfigValueEntity entity);

        void onEverydayQuestion(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list, String type);
    }
}
