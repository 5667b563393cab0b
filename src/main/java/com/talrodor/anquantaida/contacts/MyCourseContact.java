/*
 * Contract for a course-list screen: the presenter takes a parameterless request, and the view
 * receives the result as a list of FindCourseEntity items through onGetMyCourseList.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.FindCourseEntity;

import java.util.List;

public interface MyCourseContact {

    interface presenter extends BasePresenter {
        /**
         * Takes no arguments: the list belongs to the stored member.
         */
        void getMyCourseList();
    }

    interface view extends BaseView {
        void onGetMyCourseList(List<FindCourseEntity> list);
    }
}
