/*
 * MVP contract whose presenter requests a live list by class student id and live status. Besides
 * the list callback, the view also declares callbacks for replay info and for a ConfigEntity.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ConfigEntity;
import com.talrodor.anquantaida.entity.LiveBroadcastEntity;

import java.util.List;

public interface LiveListContact {

    interface presenter extends BasePresenter {
        void getLiveList(String classStuId, String liveStatus);
    }

    interface view extends BaseView {
        void OnSuccess(List<LiveBroadcastEntity> liveBroadcastEntities);

        void OnLiveReplayInfoSuccess(List<LiveBroadcastEntity> liveBroadcastEntity);

        void ConfigSuccess(ConfigEntity configEntity);
    }
}
