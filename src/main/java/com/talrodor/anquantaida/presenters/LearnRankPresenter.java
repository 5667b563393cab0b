package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LearnRankContact;
import com.talrodor.anquantaida.entity.ListRankEntity;
import com.talrodor.anquantaida.entity.ListRankJson;
import com.talrodor.anquantaida.entity.MyRankEntity;
import com.talrodor.anquantaida.entity.MyRankJson;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 学习排行：type 为 areaFlag（0 区域、1 企业），rankType 为 flag（排行周期）。
 */
public class LearnRankPresenter extends BasePresenterImpl<LearnRankContact.view> implements LearnRankContact.presenter {
    public LearnRankPresenter(LearnRankContact.view view) {
        super(view);
    }

    @Override
    public void listRank(String empId, int type, int page, int size, int rankType) {
        RetrofitFactory.getInstance().listRank(new ListRankJson(empId, rankType, type, page, size))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ListRankEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ListRankEntity> list) {
                        getView().listRankSuccess(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void myRank(String empId, int rankType) {
        RetrofitFactory.getInstance().myRank(new MyRankJson(empId, rankType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyRankEntity>() {
                    @Override
                    protected void onHandleSuccess(MyRankEntity entity) {
                        getView().myRankScuccess(entity);
                    }
                });
    }
}
