package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.HomeActivityContact;
import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Home screen requests. The version check, the advertisement and the daily question run in the
 * background without the loading dialog; the identity lookups behind the tabs show it.
 */
public class HomeActivityPresenter extends BasePresenterImpl<HomeActivityContact.v> implements HomeActivityContact.p {
    public HomeActivityPresenter(HomeActivityContact.v view) {
        super(view);
    }

    /**
     * All enterprise identities of the member; the view picks the online one.
     */
    @Override
    public void getDeptEmpInfo(String memberId) {
        RetrofitFactory.getInstance().getAllDept(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> list) {
                        getView().onGetDeptEmpInfo(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The user type the request was made with comes back with the answer.
     */
    @Override
    public void changeClass(final int userType, String memberId, boolean tjInterprise) {
        RetrofitFactory.getInstance().changeClass(userType, memberId, tjInterprise)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity entity) {
                        getView().onChangeClass(entity, userType);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postAppVersion(String version, String source, String systemCode) {
        RetrofitFactory.getInstance().getAppVersion(version, source, systemCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAppEntity>() {
                    @Override
                    protected void onHandleSuccess(UpdateAppEntity entity) {
                        getView().onUpdateApp(entity);
                    }
                });
    }

    /**
     * The advertisement of this app (system code "aqtd", as the banner request names it).
     */
    @Override
    public void getAD(String deptEmpId, String classStuId) {
        RetrofitFactory.getInstance().getAdvertisement(deptEmpId, classStuId, "aqtd")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdvertisementEntity>() {
                    @Override
                    protected void onHandleSuccess(AdvertisementEntity entity) {
                        getView().onGetAd(entity);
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

    /**
     * type is handed back with the question: 0 shows it only when the server switch is on.
     */
    @Override
    public void getEveryDayQuestion(String deptEmpId, final int type) {
        RetrofitFactory.getInstance().getEveryDayQuestion(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EveryDayQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(EveryDayQuestionEntity entity) {
                        getView().onGetEveryDayQuestion(entity, type);
                    }
                });
    }
}
