package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.ConsultContact;
import com.talrodor.anquantaida.entity.MsgEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * My messages of one type. The list is pulled by the refresh layout, so no loading dialog is shown;
 * the refresh is finished when the request ends.
 */
public class MessageFragmentPresenter extends BasePresenterImpl<ConsultContact.view> implements ConsultContact.presenter {
    public MessageFragmentPresenter(ConsultContact.view view) {
        super(view);
    }

    @Override
    public void getMsgs(String memberId, String type, final SmartRefreshLayout refreshLayout) {
        RetrofitFactory.getInstance().getMyMsgs(memberId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MsgEntity>>() {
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
