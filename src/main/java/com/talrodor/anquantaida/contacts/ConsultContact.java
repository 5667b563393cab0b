package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.ConslutMsgEntity;
import com.talrodor.anquantaida.entity.MsgEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface ConsultContact {

    interface presenter extends BasePresenter {
        /**
         * The refresh layout is handed in so the presenter can finish its refresh when the request
         * ends.
         */
        void getMsgs(String memberId, String type, SmartRefreshLayout refreshLayout);
    }

    interface view extends BaseView {
        void onResult(List<MsgEntity> list);

        void onResultConsult(ConslutMsgEntity entity);
    }
}
