/*
 * Declares the home fragment's contract. The presenter loads home data, courses, banner pictures
 * and daily study data, switches class, posts video-play and answer logs as prepared OkHttp
 * RequestBody objects, and binds card details. The view declares a method for each; both log posts
 * report an Integer, and card binding reports only success.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

import okhttp3.RequestBody;

public interface HomeFragmentContact {
        interface presenter extends BasePresenter{
            void getHomeData(String empId);

            void getCourses(String empId);

            void getPicBanner(String fullOrPublic, String special);

            /**
             * Unlike HomeActivityContact.changeClass, this variant takes no refresh flag, and its
             * callback gets the UserInfoEntity without a position.
             */
            void changeClass(int deptId, String empid);

            void getDailyStudyEntity(String empId);

            /**
             * The caller builds the body, so field names and encoding are fixed before the
             * presenter sees it.
             */
            void postVideoPlayLog(RequestBody body);

            void postAnswerLog(RequestBody body);

            /**
             * phone, idCard and name are all Strings, and onBindCardSuccess takes no arguments, so
             * this view declares no separate failure method for binding.
             */
            void postBindCardInfo(String phone, String idCard, String name);
        }

        interface view extends BaseView {
            void onRefreshHomeData(RefreshHomeData refreshHomeData);

            void onGetCourses(List<SelectCourseEntity> userInfoEntities);

            void onGetPicBanner(List<String> imgUrls);

            void onChangeClass(UserInfoEntity userInfoEntity);

            void onPostDailyStudyEntity(DailyStudyEntity dailyStudyEntity);

            /**
             * The result is a boxed Integer, so by the language's rules it may be null unless the
             * presenter always passes a value.
             */
            void onPostVideoPlayLog(Integer entity);

            void onPostAnswerLog(Integer entity);

            void onBindCardSuccess();
        }
    }
