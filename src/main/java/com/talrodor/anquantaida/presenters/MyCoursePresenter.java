package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.MyCourseContact;
import com.talrodor.anquantaida.entity.FindCourseEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCoursePresenter extends BasePresenterImpl<MyCourseContact.view> implements MyCourseContact.presenter {
    public MyCoursePresenter(MyCourseContact.view view) {
        super(view);
    }

    @Override
    public void getMyCourseList() {
        RetrofitFactory.getInstance().findCourse(LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FindCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<FindCourseEntity> list) {
                        getView().onGetMyCourseList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
