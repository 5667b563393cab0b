/*
 * Declares the contract between a home screen's presenter and its view. The nested p interface
 * lists the requests a presenter accepts, and the nested v interface lists the callbacks a view
 * implements to receive results, each typed with the entity it carries. Both extend the project's
 * base MVP types. Several requests take caller state that reappears in a callback's signature,
 * such as the activity list and type of getAllPersonCompany in onGetAllPersonCompany, and the tab
 * index of changeClass in onChangeClass.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.AreaInfoEntity;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.DeptInfo;
import com.talrodor.anquantaida.entity.ExamActivitySwitchEntity;
import com.talrodor.anquantaida.entity.GameEntity;
import com.talrodor.anquantaida.entity.HomeActivityEntity;
import com.talrodor.anquantaida.entity.JoinCompanyActivityEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.ListNoticesEntity;
import com.talrodor.anquantaida.entity.NewBannerEntity;
import com.talrodor.anquantaida.entity.PersonType;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.entity.ShareImgEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

public interface NewHomeFragmentContract {

    interface p extends BasePresenter {
        void getPersonType();

        void getAreaInfo(String parentId);

        /**
         * Takes the caller's activity list and an int type alongside the user id.
         * onGetAllPersonCompany declares the same list and type parameters, so an implementation
         * can pass them back with the employer list and the view need not hold them between calls.
         */
        void getAllPersonCompany(String mUserId, List<JoinCompanyActivityEntity> dataActivity, int type);

        /**
         * Paged by an int page. Its callback onGetJoinCompanyActivity declares a type int instead
         * of the page, so no page value reaches the view through that signature.
         */
        void getJoinCompanyActivity(String userId, String codeTypeId, int page);

        /**
         * The final tab index reappears as the second parameter of onChangeClass, which ties a
         * returned UserInfoEntity to the tab that asked for it.
         */
        void changeClass(final int tabIndex, String classId, boolean b);

        void getDeptInfo(String schoolId, String personType, String deptId);

        void getCertiType();

        void getAuthentication(String userId);

        void update(String personName, String sex, String birthday, String cardNo, String personType, String address);

        void getBanner();

        /**
         * getAllEmptInfoSx, getAllEmptInfo, getAllEmptInfoHuoDong and getAllEmptInfoGoTest each
         * have their own view callback, and all four callbacks take an EmpBean list. Keeping the
         * callbacks separate lets the view tell which request a list answers.
         */
        void getAllEmptInfoSx(String departmentId);

        void getExamActivitySwitch(String userid);

        void getMoreActivity(String type);

        void getVideoList(String slot);

        void getAllEmptInfo(String area);

        void getGameList();

        void postGameLog(String gameId, int score, int type, String typeId);

        void postVideoLog(String videoId, int type);

        void getUserType(String areaSchool);

        void listNotices(int page, int pageSize, String slot);

        void homeListNews(String slot);

        void getCoalCompany(List<UserInfoEntity.EmpBean> dataEmpAll);

        void getAllEmptInfoHuoDong(String areaSchool);

        void shareImg();

        void getAllEmptInfoGoTest(String departmentId);
    }

    interface v extends BaseView {
        void onGetPersonType(List<PersonType> typeEntity);

        void onGetAreaInfo(AreaInfoEntity body);

        void onGetAllEmptInfo(List<UserInfoEntity.EmpBean> empList);

        void onGetAllEmptInfoSX(List<UserInfoEntity.EmpBean> empList);

        void onGetAllEmptInfoHuoDong(List<UserInfoEntity.EmpBean> empList);

        void onGetJoinCompanyActivity(List<JoinCompanyActivityEntity> dataActivity, int type);

        void onGetAllPersonCompany(List<UserInfoEntity.EmpBean> empAll, List<JoinCompanyActivityEntity> dataActivity, int type);

        /**
         * Declared on the view despite its get prefix. It takes an ArrayList rather than a List,
         * so the caller must supply that concrete type.
         */
        void getCertiType(ArrayList<CertiTypeEntity> certiTypes);

        void onGetAuthentication(AuthenticationEntity body);

        void onGetDeptInfo(DeptInfo body);

        void onChangeClass(final UserInfoEntity userTypeSE, int tabIndex);

        void onGetBanner(List<NewBannerEntity> body);

        void onGetGameList(List<GameEntity> content);

        void onGetUserType(PortraitEntity userTypeSE);

        void onGetExamActivitySwitch(ExamActivitySwitchEntity body);

        void onGetMoreActivity(List<HomeActivityEntity> body);

        void onGetVideoList(List<PublicCourseEntity> videoListEntity);

        void onPostVideoLog(String message);

        void onPostGameLog(String message);

        /**
         * Shares its name with the presenter's update request but receives a single String result.
         */
        void update(String body);

        void listNoticesSuccess(List<ListNoticesEntity> body);

        void homeListNewsSuccess(List<ListNewsEntity> body);

        void onGetCoalCompany(List<UserInfoEntity.EmpBean> empAll);

        void onGetAllEmptInfoGoTest(List<UserInfoEntity.EmpBean> empEntityList);

        void onShareImg(ShareImgEntity body);
    }
}
