/*
 * Pairs a class course request and a registrable class request for a user and course with list
 * callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;

import java.util.List;

public interface SelectClassContract {

    interface presenter extends BasePresenter {
        void getClassCourse(String userId);

        void getRegistrableClass(String userId, String courseId);
    }

    interface view extends BaseView {
        void classCourseSuccess(List<ClassCourseEntity> body);

        /**
         * This generic name receives the result of getRegistrableClass.
         */
        void onSuccess(List<RegistrableClassEntity> body);
    }

}
