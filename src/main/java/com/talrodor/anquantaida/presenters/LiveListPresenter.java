package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LiveListContact;
import com.talrodor.anquantaida.entity.LiveBroadcastEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveListPresenter extends BasePresenterImpl<LiveListContact.view> implements LiveListContact.presenter {
    public LiveListPresenter(LiveListContact.view view) {
        super(view);
    }

    @Override
    public void getLiveList(String classStuId, String liveStatus) {
        RetrofitFactory.getInstance().getLiveList(classStuId, liveStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveBroadcastEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<LiveBroadcastEntity> list) {
                        getView().OnSuccess(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
