/*
 * Fetches the classes a user can register for and the courses inside one class, and sends each
 * list to the view's onSuccess or classCourseSuccess. Both requests use the same chain: a
 * RetrofitFactory call on the io scheduler, the subscription handed to addDisposable while the
 * no-argument loading dialog is shown, and results observed on the main thread. The dialog is
 * hidden in onCompleteOronError after super runs.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SelectClassContract;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectClassPresenter extends BasePresenterImpl<SelectClassContract.view>
        implements SelectClassContract.presenter {
    public SelectClassPresenter(SelectClassContract.view view) {
        super(view);
    }

    @Override
    public void getRegistrableClass(String userId, String type) {
        // userId and type are passed straight through; this presenter never reads LocalModle, so
        // the caller must supply the user id.
        RetrofitFactory
                .getInstance()
                .getRegistrableClass(userId,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RegistrableClassEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<RegistrableClassEntity> s) {
                        getView().onSuccess(s);
                    }

                    // super.onCompleteOronError runs before the dialog is dismissed, so the base
                    // observer's handling comes ahead of the view update.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getClassCourse(String classId) {
        // Only the class id is sent, and the courses of that class come back as ClassCourseEntity
        // items.
        RetrofitFactory
                .getInstance()
                .getClassCourse(classId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ClassCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ClassCourseEntity> s) {
                        getView().classCourseSuccess(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
