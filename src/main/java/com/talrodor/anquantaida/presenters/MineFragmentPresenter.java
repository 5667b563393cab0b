package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.MineFragmentContacts;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineFragmentPresenter extends BasePresenterImpl<MineFragmentContacts.view> implements MineFragmentContacts.presenter {
    public MineFragmentPresenter(MineFragmentContacts.view view) {
        super(view);
    }

    @Override
    public void getUserType(String memberId) {
        RetrofitFactory.getInstance().getPortrait(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PortraitEntity>() {
                    @Override
                    protected void onHandleSuccess(PortraitEntity entity) {
                        getView().onGetUserType(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * status 1 asks for the collected questions.
     */
    @Override
    public void getCollecttions(String classStuId, int status) {
        RetrofitFactory.getInstance().getErrorExerciseSub(classStuId, status, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyAllErrorEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MyAllErrorEntity> list) {
                        getView().onGetCollecttions(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getUserInfo(String classStuId) {
        RetrofitFactory.getInstance().getModifyUserInfo(classStuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ModifyUserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(ModifyUserInfoEntity entity) {
                        getView().ongetUserInfo(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
