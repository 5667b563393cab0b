/*
 * Loads news categories and two kinds of news pages, a filtered list and a recommended list, and
 * passes each result to a matching view callback. Every request runs on io, shows the loading
 * dialog at subscription and hides it when the stream ends, after the base observer's own
 * handling. The two list methods wrap their arguments in a request body object instead of passing
 * them as separate parameters.
 */
package com.talrodor.anquantaida.presenters;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SafetyNewsContact;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.ListNewsJson;
import com.talrodor.anquantaida.entity.ListRecommendJson;
import com.talrodor.anquantaida.entity.NewsClassEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SafetyNewsPresenter extends BasePresenterImpl<SafetyNewsContact.view> implements SafetyNewsContact.presenter {


    public SafetyNewsPresenter(SafetyNewsContact.view mBaseVew) {
        super(mBaseVew);
    }

    @Override
    public void getNewsClassSuccess(String code) {
        // The code argument selects which categories are fetched. Unlike listNewsSuccess there is
        // no empty check, so an empty code is sent as it is.
        RetrofitFactory.getInstance().getNewsClass(code).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                getView().showLoadingDialog();
                addDisposable(disposable);

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<NewsClassEntity>>() {
            @Override
            protected void onHandleSuccess(List<NewsClassEntity> newsClassEntities) {
                getView().getNewsClassSuccess(newsClassEntities);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void listNewsSuccess(String code, int isHot, int pageNo, String total) {
        // TextUtils.isEmpty is true for null and for the empty string. Either one returns early
        // with a toast saying the type cannot be empty, so no dialog is shown and no request is
        // made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("类型不能为空");
            return;
        }
        // isHot, page number and total go into the request body as given. For example, code "a",
        // isHot 1, pageNo 2 and total "10" build ListNewsJson("a", 1, 2, "10").
        ListNewsJson listNewsJson = new ListNewsJson(code,isHot,pageNo,total);
        RetrofitFactory.getInstance().listNews(listNewsJson).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                getView().showLoadingDialog();
                addDisposable(disposable);

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ListNewsEntity>>() {
            @Override
            protected void onHandleSuccess(List<ListNewsEntity> listNewsEntities) {
                getView().listNewsSuccess(listNewsEntities);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void listRecommendSuccess(String code, int isRecommend, int pageNo, String total) {
        // Unlike listNewsSuccess this method does not check code, and its body carries isRecommend
        // where the list request carries isHot.
        ListRecommendJson listRecommendJson = new ListRecommendJson(code,isRecommend,pageNo,total);
        RetrofitFactory.getInstance().getListRecommend(listRecommendJson).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                getView().showLoadingDialog();
                addDisposable(disposable);

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ListNewsEntity>>() {
            @Override
            protected void onHandleSuccess(List<ListNewsEntity> listNewsEntities) {
                // Results arrive as the same ListNewsEntity list type as the filtered news but go
                // to the separate listRecommendSuccess callback.
                getView().listRecommendSuccess(listNewsEntities);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                getView().dismissLoadingDialog();
            }
        });
    }
}
