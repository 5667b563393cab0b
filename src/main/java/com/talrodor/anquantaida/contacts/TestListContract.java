/*
 * Contract for an exam's test list: the presenter loads it, checks whether the exam may start, and
 * fetches exam info.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.IsExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.TestListEntity;

import java.util.List;

public interface TestListContract {

    interface p extends BasePresenter {
        void getTestListActivity(String examId);

        void startisExam(String stuId, String examId);

        /**
         * The argument order is (examId, stuId), the reverse of startisExam's (stuId, examId).
         */
        void getOnlineExamInfo(String examId, String stuId);
    }

    interface v extends BaseView {
        void onGetTestListActivity(List<TestListEntity> list);

        void onGetIsExam(IsExamEntity isExamEntity);

        void onGetOnlineExamInfo(OnlineExamInfoEntity onlineExamInfoEntity);
    }
}
