/*
 * Fetches consultation messages for a view that shows them in a pull-to-refresh list, and tells
 * the view to stop that list's refresh indicator. The request runs on the io scheduler, and the
 * view receives the parsed entity on the main thread.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.PublicSafetyConsultContract;
import com.talrodor.anquantaida.entity.ConslutMsgEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PublicSafetyConsultPresenter extends BasePresenterImpl<PublicSafetyConsultContract.v> implements PublicSafetyConsultContract.p{


    public PublicSafetyConsultPresenter(PublicSafetyConsultContract.v mBaseVew) {
        super(mBaseVew);
    }

    @Override
    public void getNewsList(String Search, SmartRefreshLayout swipeRefreshLayout) {
       // The subscription is registered with the base presenter through addDisposable. The later
       // subscribeOn(mainThread) makes this doOnSubscribe callback run on the main thread. The
       // request itself stays on io, because the subscribeOn nearest the source wins.
       RetrofitFactory.getInstance().getMyConslutMsgs("", "").subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
           @Override
           public void accept(Disposable disposable) throws Exception {
               addDisposable(disposable);
               getView().onRefreshCompleted(swipeRefreshLayout);
           }
       }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ConslutMsgEntity>() {
           @Override
           protected void onHandleSuccess(ConslutMsgEntity conslutMsgEntity) {
                getView().onGetNewsList(conslutMsgEntity);
           }

           @Override
           public void onCompleteOronError() {
               super.onCompleteOronError();
               // This runs after the base class's own end handling, so the indicator stops on both
               // success and failure.
               getView().onRefreshCompleted(swipeRefreshLayout);
           }
       });
    }
}
