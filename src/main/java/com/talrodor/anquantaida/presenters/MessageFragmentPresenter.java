package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.ConsultContact;
import com.talrodor.anquantaida.entity.MsgEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * My messages of one type. The list is pulled by the refresh layout, so no loading dialog is shown;
 * the refresh is finished when the request ends.
 */
public class MessageFragmentPresenter extends RequestPresenter<ConsultContact.view> implements ConsultContact.presenter {
    public MessageFragmentPresenter(ConsultContact.view view) {
        super(view);
    }

    @Override
    public void getMsgs(String memberId, String type, final SmartRefreshLayout refreshLayout) {
        subscribe(RetrofitFactory.getInstance().getMyMsgs(memberId, type), false, new BaseObserver<List<MsgEntity>>() {
            @Override
            protected void onHandleSuccess(List<MsgEntity> list) {
                getView().onResult(list);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                getView().onRefreshCompleted(refreshLayout);
            }
        });
    }
}
