/*
 * Pairs a per-user data request with a callback that receives a list of RedPacketsDetailEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.RedPacketsDetailEntity;

import java.util.List;

public interface RedPacketsDetailsContract {

    interface v extends BaseView {
        void onGetData(List<RedPacketsDetailEntity> content);
    }

    interface p extends BasePresenter {
        void getData(String mUserId);
    }
}
