package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.PracticalOperationContact;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PracticalOperationPresenter extends BasePresenterImpl<PracticalOperationContact.v> implements PracticalOperationContact.p {
    public PracticalOperationPresenter(PracticalOperationContact.v view) {
        super(view);
    }

    @Override
    public void getVideoList(String classStuId) {
        RetrofitFactory.getInstance().getOperationCourse(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicCourseEntity> list) {
                        getView().onGetVideoList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
