/*
 * Requests a list of red packet detail entries for a search string and hands the list to the view,
 * with a loading dialog shown for the duration of the call.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.RedPacketsDetailsContract;
import com.talrodor.anquantaida.entity.RedPacketsDetailEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RedPacketsDetailsPresenter extends BasePresenterImpl<RedPacketsDetailsContract.v> implements RedPacketsDetailsContract.p {


    public RedPacketsDetailsPresenter(RedPacketsDetailsContract.v mBaseVew) {
        super(mBaseVew);
    }

    @Override
    public void getData(String Search) {
        // The search text is the only argument of prizeChange. doOnSubscribe runs on the main
        // thread because of the subscribeOn(mainThread) that follows it. The request itself runs
        // on io, the scheduler nearest the source.
        RetrofitFactory.getInstance().prizeChange(Search).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<RedPacketsDetailEntity>>() {
            @Override
            protected void onHandleSuccess(List<RedPacketsDetailEntity> redPacketsDetailEntities) {
                getView().onGetData(redPacketsDetailEntities);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                // The dialog is hidden after the base handling on both completion and error, so a
                // failed request does not leave it open.
                getView().dismissLoadingDialog();
            }
        });
    }
}
