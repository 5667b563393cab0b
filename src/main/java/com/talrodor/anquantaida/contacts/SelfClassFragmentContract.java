/*
 * Pairs a video list request for one type id with a callback that receives SectionEntity items.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.SectionEntity;

import java.util.List;

public interface SelfClassFragmentContract {

    interface v extends BaseView {
        void onGetVideoList(List<SectionEntity> entity);
    }

    interface p extends BasePresenter {
        void getVideoList(String mThisTypeId);
    }
}
