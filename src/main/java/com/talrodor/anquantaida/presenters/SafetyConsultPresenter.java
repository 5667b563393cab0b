/*
 * Fetches safety news for a search string into a pull-to-refresh list and tells the view to stop
 * the refresh indicator when the request ends. No loading dialog is shown, so the refresh layout's
 * own indicator is the only progress feedback.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SafetyConsultContract;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SafetyConsultPresenter extends BasePresenterImpl<SafetyConsultContract.v> implements SafetyConsultContract.p {

    public SafetyConsultPresenter(SafetyConsultContract.v mBaseVew) {
        super(mBaseVew);
    }






    @Override
    public void getNewsList(String Search, final SmartRefreshLayout swipeRefreshLayout) {
        // The search text goes unchanged to getSafetyNews. doOnSubscribe only registers the
        // disposable with the base presenter.
        RetrofitFactory.getInstance().getSafetyNews(Search).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<SafetyNewsEntity>>() {
            @Override
            protected void onHandleSuccess(List<SafetyNewsEntity> safetyNewsEntities) {
                getView().onGetNewsList(safetyNewsEntities);
            }
            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                // Stops the refresh indicator after the base handling on both success and failure,
                // so the list does not stay in the refreshing state.
                getView().onRefreshCompleted(swipeRefreshLayout);
            }
        });
    }


}
