/*
 * Declares a wide contract that joins home-fragment requests with further ones. The home-fragment
 * requests are home data, courses, banners, daily study, play and answer logs, card binding and
 * class change. The further ones are authentication, online exam info, bit rate, face class, face
 * sign-in, graduation exam rules, certificate types, question lookup and a file update. The
 * presenter (p) has seventeen requests and the view (v) eighteen methods; the extra one is the
 * general onError(String). Two view methods, getCertiType and update, do not follow the on-prefix
 * naming of the rest.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.GraduationExamHumaEntiy;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public interface HumanSocietyContract {
  interface p extends BasePresenter {
    void getAuthentication(String empId);

    void getOnlineExamInfo(String empId);

    void getHomeData(String empId);

    void getCourses(String empId);

    /**
     * type is a String passed with empId; the reply is a BitRateEntity.
     */
    void getBitRate(String empId, String type);

    void getDailyStudyEntity(String empId);

    void getPicBanner(String special);

    void postVideoPlayLog(RequestBody videoBodyLog);

    void postAnswerLog(RequestBody answerBodyLog);

    /**
     * Takes only an empId, whereas FaceClassTableContact passes a whole CheckOrOutEntity; the view
     * receives a CheckOrOutEntity in both contracts.
     */
    void getFaceClass(String empId);

    /**
     * Keyed by certNo, while HomeActivityContact.getFaceSiginResult takes an empId; the view gets
     * a FaceSiginResultEntity in either case.
     */
    void getFaceSiginResult(String certNo);

    void getGraduationExamRule(String empId);

    void postBindCardInfo(String phone, String idCard, String name);

    void getCertiType();

    /**
     * Needs both the employee id and an id-card number; the outcome type is OrderSubsEntity,
     * received by onFindQuestionsAll.
     */
    void findQuestionsAll(String empId, String idcardNo);

    void changeClass(int deptId, String empId, boolean refreshWebviewPage);

    /**
     * All six arguments are Strings: a url, a local absolutePath, a contentType, a fileName, and
     * ver and optype. The view's update(String) takes a single message for the outcome.
     */
    void update(String url, String absolutePath, String contentType, String fileName, String ver,
        String optype);
  }

  interface v extends BaseView {
    /**
     * No request in this contract has its own failure method; this is the only error method the
     * interface declares.
     */
    void onError(String error);

    void onGetAuthentication(AuthenticationEntity authenticationEntity);

    void onGetOnlineExamInfo(OnlineExamInfoEntity examInfoEntity);

    void onGetBanner(List<String> strings);

    void onRefreshHomeData(RefreshHomeData refreshHomeData);

    void onGetCourses(List<SelectCourseEntity> userInfoEntities);

    void onGetBitRate(BitRateEntity bitRateEntity);

    void onPostDailyStudyEntity(DailyStudyEntity dailyStudyEntity);

    void onPostVideoPlayLog(Integer entity);

    void onPostAnswerLog(Integer entity);

    void onGetFaceClass(CheckOrOutEntity checkOrOutEntity);

    void onFaceSiginResult(FaceSiginResultEntity faceSiginResultEntity);

    void onGetGraduationExamRule(GraduationExamHumaEntiy graduatItonExamHumaEntiy);

    void onBindCardSuccess();

    /**
     * Sits on the view despite its get prefix. It takes an ArrayList rather than a List, so
     * whoever calls it must hand over that concrete type.
     */
    void getCertiType(ArrayList<CertiTypeEntity> data);

    void onChangeClass(UserInfoEntity userInfoEntity);

    void onFindQuestionsAll(OrderSubsEntity entity);

    /**
     * A view-side update with one message String, distinct from p.update, which takes six Strings.
     */
    void update(String msg);
  }
}
