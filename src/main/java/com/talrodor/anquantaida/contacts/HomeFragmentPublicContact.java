/*
 * Declares a public home fragment's contract. The presenter fetches a banner, a course's video
 * list, an exam activity switch and a user type, and posts a video log. The view receives banner
 * strings, PublicCourseEntity items, the switch entity, a message for the log and a
 * PortraitEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ExamActivitySwitchEntity;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;

import java.util.List;

public interface HomeFragmentPublicContact {
        interface p extends BasePresenter {
            void getBanner();

            void getVideoList(String courseId);

            void getExamActivitySwitch(String activityId);

            /**
             * timeLength is an int with no unit fixed here, and the log is keyed only by videoId,
             * with no employee id among the arguments.
             */
            void postVideoLog(String videoId,int timeLength);

            /**
             * The user type comes back as a PortraitEntity through onGetUserType.
             */
            void getUserType(String empId);
        }

        interface v extends BaseView {
            void onGetBanner(List<String>strings);

            void onGetVideoList(List<PublicCourseEntity> publicCourseEntities);

            void onGetExamActivitySwitch(ExamActivitySwitchEntity examActivitySwitchEntity);

            void onPostVideoLog(String msg);
            void onGetUserType(PortraitEntity portraitEntity);

        }
    }
