/*
 * Declares the contract for a full-staff screen, in which the presenter (p) issues ten requests
 * that each take an employee id first. They cover department data, tasks, weekly and monthly
 * questions, a presentation text, banner pictures, notices, a monthly exam and a study rate. The
 * view (v) declares ten methods, one per request, each taking that request's typed result.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ChangeDeptEmpEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.StudyRateEntity;
import com.talrodor.anquantaida.entity.TaskEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;

import java.util.List;

public interface FullStaffContact {
        interface p extends BasePresenter {
            void getDeptEmp(String empId);
            void changeDeptEmp(String empId);
            void getTask(String empId);
            /**
             * Only this request carries a boolean showProgress; none of the other requests gives
             * the caller such a switch.
             */
            void getWeeklyQuestion(String empId,boolean showProgress);
            void getPresentation(String empId);
            void getPicBanner(String empId);
            /**
             * The int type goes out with the request, but onGetNotices gets only the list of
             * DeptNoticeEntity and no type. A view that asks for several types cannot tell the
             * replies apart from the callback alone.
             */
            void getNotices(String empId, int type);
            void getMonthlyQuestion(String empId);
            /**
             * Year and month are passed as Strings rather than numbers, so the caller decides
             * their format.
             */
            void getMonthlyExam(String empId,String monthlyExamYear,String monthlyExamMonth);
            void getStudyRate(String empId);
        }

        interface v extends BaseView {
            void onGetDeptEmp(DeptEmpInfoEntity deptEmpInfoEntity);
            /**
             * The change result is a ChangeDeptEmpEntity, a different type from the
             * DeptEmpInfoEntity that onGetDeptEmp receives.
             */
            void onChangeDeptEmp(ChangeDeptEmpEntity changeDeptEmpEntity);
            void onGetTask(TaskEntity taskEntity);
            void onGetWeeklyQuestion(List<WeeklyQuestionBean> weeklyQuestionBeanList);
            void onGetPresentation(String presentation);
            void onGetPicBanner(List<String> pics);
            void onGetNotices(List<DeptNoticeEntity>  deptNoticeEntities);
            void onGetMonthlyQuestion(MonthlyQuestionInfoEntity monthlyQuestionInfoEntity);
            void onGetMonthlyExam(List<ExamInfoEntity> examInfoEntities);
            void onGetStudyRate(StudyRateEntity studyRateEntity);
        }
    }
