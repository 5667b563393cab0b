/*
 * The presenter's requests are almost all keyed by the class-student id, except changeClass and
 * getAuthentication, which go by member id, and getCertiType, which takes nothing. Answer and
 * video-play logs go out as prebuilt okhttp RequestBody objects and come back as Integer results.
 * The authentication flow runs through getAuthentication, getCertiType and update, each with a
 * view callback of the same name or an on-prefixed one.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.GraduationExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The class-study page of three-posts users. Close to HumanSocietyContract, but the graduation
 * exam rule arrives as a GraduationExamEntity and failures are only toasted.
 */
public interface ThreePostsContract {

    interface p extends BasePresenter {
        void getPicBanner(String classStuId);

        /**
         * The caller serializes the answer log into the body; the Integer result arrives through
         * onPostAnswerLog.
         */
        void postAnswerLog(RequestBody body);

        void postVideoPlayLog(RequestBody body);

        void getBitRate(String deptEmpId, String classStuId);

        void getGraduationExamRule(String classStuId);

        void getOnlineExamInfo(String classStuId);

        /**
         * Its result, onChangeClass, carries only the UserInfoEntity, without the userType echo
         * that NewFullStaffContract's version passes back.
         */
        void changeClass(int userType, String memberId, boolean tjInterprise);

        void getAuthentication(String memberId);

        void getCertiType();

        void getCourses(String classStuId);

        void getHomeData(String classStuId);

        /**
         * Both the class-student id and a version go out; the questions come back as an
         * OrderSubsEntity through onFindQuestionsAll.
         */
        void findQuestionsAll(String classStuId, String version);

        void getFaceClass(String classStuId);

        /**
         * The matching onBindCardSuccess carries no data, so the view learns only that the binding
         * went through.
         */
        void postBindCardInfo(String classStuId, String memberId, String cardNo);

        /**
         * The six values come from AuthenticationDialog in its order: name, ID number,
         * certificate type, certificate name, photo status, photo url.
         */
        void update(String name, String certiNo, String certiType, String certiName, String photoStatus,
                    String photoUrl);
    }

    interface v extends BaseView {
        /**
         * OrderSubsEntity is the same type SpecialAnswerContract delivers for its question
         * request.
         */
        void onFindQuestionsAll(OrderSubsEntity findQuestionsAll);

        void onGetFaceClass(CheckOrOutEntity entity);

        void onGetBitRate(BitRateEntity entity);

        void onGetGraduationExamRule(GraduationExamEntity entity);

        void onGetAuthentication(AuthenticationEntity entity);

        void onGetOnlineExamInfo(OnlineExamInfoEntity entity);

        void onPostAnswerLog(Integer integer);

        void onPostVideoPlayLog(Integer integer);

        void onRefreshHomeData(RefreshHomeData data);

        void onPostDailyStudyEntity(DailyStudyEntity entity);

        void onBindCardSuccess();

        /**
         * The course list requested by getCourses for the class-student id.
         */
        void onGetCourses(List<SelectCourseEntity> courses);

        void onChangeClass(UserInfoEntity userInfoEntity);

        void onGetBanner(List<String> bannerFiveBeans);

        /**
         * Callback of the presenter's getCertiType, carrying the list.
         */
        void getCertiType(ArrayList<CertiTypeEntity> list);

        /**
         * Receives the String result of the presenter's update call, which shares its name.
         */
        void update(String data);
    }
}
