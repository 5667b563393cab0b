/*
 * Pairs class course, paged registration and cancellation requests with view callbacks.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;

import java.util.List;

public interface SignUpRecordContract {

    interface presenter extends BasePresenter {
        /**
         * Has the same signature as SelectClassContract's request, but its callback is declared on
         * this view.
         */
        void getClassCourse(String userId);

        void getMyRegistration(String userId, int pageNumber);

        /**
         * Identified by the user and masterId, with the result returned as a String through
         * cancelRegistrationSuccess.
         */
        void cancelRegistration(String userId, String masterId);
    }

    interface view extends BaseView {
        void classCourseSuccess(List<ClassCourseEntity> body);

        void getMyRegistrationSuccess(List<RegistrableClassEntity> body1);

        void cancelRegistrationSuccess(String body);
    }
}
