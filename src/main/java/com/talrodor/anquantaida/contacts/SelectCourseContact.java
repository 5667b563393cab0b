/*
 * Pairs a course request with a video play log post that returns an Integer.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.SelectCourseEntity;

import java.util.List;

import okhttp3.RequestBody;

public interface SelectCourseContact {

    interface presenter extends BasePresenter {
        void getCourses(String userId);

        /**
         * Takes a ready-built OkHttp RequestBody, so the caller encodes the log payload itself.
         */
        void postVideoPlayLog(RequestBody body);
    }

    interface view extends BaseView {
        void onGetCourses(List<SelectCourseEntity> body);

        void onPostVideoPlayLog(Integer body);
    }
}
