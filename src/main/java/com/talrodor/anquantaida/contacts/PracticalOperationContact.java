/*
 * Pairs a keyword video search request with a callback that receives PublicCourseEntity results.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.PublicCourseEntity;

import java.util.List;

public interface PracticalOperationContact {

    interface p extends BasePresenter {
        void getVideoList(String keyword);
    }

    interface v extends BaseView {
        void onGetVideoList(List<PublicCourseEntity> entity);
    }
}
