/*
 * Contract for a staff home screen with one presenter of many independent requests and one view
 * with matching callbacks. Requests are keyed by member id or department-employee id. Requests
 * whose int type goes out with them, getAllDept and getNotices, get that value back in their
 * callback, so a single callback can serve several callers. The video log goes out as a prebuilt
 * okhttp RequestBody rather than as separate fields.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ChangeDeptEmpEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;
import com.talrodor.anquantaida.entity.StudyRateEntity;
import com.talrodor.anquantaida.entity.TaskEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;

import java.util.List;

import okhttp3.RequestBody;

public interface NewFullStaffContract {

    interface p extends BasePresenter {
        /**
         * The arguments are task, rule and employee ids, in that order; the exams come back
         * through onGetMonthlyExam as a list of ExamInfoEntity.
         */
        void getMonthlyExam(String empTaskId, String ruleId, String deptEmpId);

        /**
         * The caller builds and serializes the body itself, so the field layout is fixed where the
         * body is made, not here; the Integer result arrives through onPostVideoPlayLog.
         */
        void postVideoPlayLog(RequestBody body);

        /**
         * type is handed back with the list: 1 is the silent refresh, 2 opens the picker.
         */
        void getAllDept(String memberId, int type);

        void getPicBanner(String deptEmpId);

        void getDeptEmp(String memberId);

        /**
         * The updated department list comes back through onChangeDept, which carries no type tag,
         * unlike onGetAllDept.
         */
        void changeDept(String memberId, String deptId);

        void getConfigValue(String deptEmpId);

        /**
         * type 0 notices, 1 data; the same value comes back as the tag.
         */
        void getNotices(String deptEmpId, int type);

        void homeListNews(String memberId);

        /**
         * Unlike changeDept, this takes only the department-employee id; the result comes back as
         * a ChangeDeptEmpEntity through onChangeDeptEmp.
         */
        void changeDeptEmp(String deptEmpId);

        void changeClass(int userType, String memberId, boolean tjInterprise);

        /**
         * type is a String here, while getAllDept and getNotices take an int; the string comes
         * back unchanged with the question list in onEveryDayQuestion.
         */
        void everydayQuestion(String memberId, String deptEmpId, String type);

        void getTask(String deptEmpId);
    }

    interface v extends BaseView {
        /**
         * type is the userType the request was made with.
         */
        void onChangeClass(UserInfoEntity userInfoEntity, int type);

        void onEveryDayQuestion(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list, String type);

        void onGetWeeklyQuestion(List<WeeklyQuestionBean> effeticWeeklyQuestion);

        void onGetMonthlyQuestion(MonthlyQuestionInfoEntity item);

        void onGetMonthlyExam(List<ExamInfoEntity> list);

        /**
         * Takes TaskEntity; onNewGetTask below takes NewTaskEntity, so an implementation must call
         * the one matching the entity it parsed.
         */
        void onGetTask(TaskEntity taskEntity);

        void onNewGetTask(NewTaskEntity taskEntity);

        void onGetNotices(List<DeptNoticeEntity> noticeList, int tag);

        void onChangeDeptEmp(ChangeDeptEmpEntity entity);

        void onGetPicBanner(List<String> data);

        void onPostVideoPlayLog(Integer data);

        void onGetAllDept(List<UserInfoEntity.EmpBean> data, int type);

        /**
         * Uses the same EmpBean list type as onGetAllDept, so both can feed one department list on
         * the view.
         */
        void onChangeDept(List<UserInfoEntity.EmpBean> data);

        void onGetBitRate(BitRateEntity entity);

        void onGetConfigValue(ConfigValueEntity entity);

        /**
         * Receives the news list requested by homeListNews for the given member.
         */
        void homeListNewsSuccess(List<ListNewsEntity> data);

        void onGetSafetyNewsList(List<SafetyNewsEntity> data);

        void onGetDeptEmp(DeptEmpInfoEntity data);

        void onGetStudyRate(StudyRateEntity entity);
    }
}
