package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.ChangeClassContact;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChangeClassPresenter extends BasePresenterImpl<ChangeClassContact.view> implements ChangeClassContact.presenter {
    public ChangeClassPresenter(ChangeClassContact.view view) {
        super(view);
    }

    /**
     * The classes of the stored member; the mobile and the enterprise flag narrow the list.
     */
    @Override
    public void getMyClazz(String mobile, boolean tjInterprise) {
        RetrofitFactory.getInstance().getMyClazz(mobile, LocalModle.getMemberId(), tjInterprise)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.UserBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.UserBean> list) {
                        getView().onGetMyClazz(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getFaceSiginResult(String classStuId) {
        RetrofitFactory.getInstance().faceSiginResult(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FaceSiginResultEntity>() {
                    @Override
                    protected void onHandleSuccess(FaceSiginResultEntity entity) {
                        getView().onFaceSiginResult(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
