package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.NewFulStufActivityContact;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.FullCoursePo;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Course schedule of an enterprise employee: the course packs, their exam, video settings and
 * certificate.
 */
public class NewFulStufActivityPresenter extends BasePresenterImpl<NewFulStufActivityContact.v> implements NewFulStufActivityContact.p {
    public NewFulStufActivityPresenter(NewFulStufActivityContact.v view) {
        super(view);
    }

    @Override
    public void getDeptEmp(String memberId) {
        RetrofitFactory.getInstance().getDeptEmp(memberId, LocalModle.getdeptEmpId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeptEmpInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(DeptEmpInfoEntity entity) {
                        getView().onGetDeptEmp(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getOnlineExamInfo(String deptEmpId, String coursePackId) {
        RetrofitFactory.getInstance().fullOnlineExamInfo(deptEmpId, coursePackId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnlineExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(OnlineExamInfoEntity entity) {
                        getView().onGetOnlineExamInfo(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getBitRate(String deptEmpId, String classStuId) {
        RetrofitFactory.getInstance().getBitRate(deptEmpId, classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BitRateEntity>() {
                    @Override
                    protected void onHandleSuccess(BitRateEntity entity) {
                        getView().onGetBitRate(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void confirmGenerateProof(String deptEmpId, String coursePackId) {
        RetrofitFactory.getInstance().confirmGenerateProof(deptEmpId, coursePackId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SureInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(SureInfoEntity entity) {
                        getView().onConfirmGenerateProof(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getAllData() {
        RetrofitFactory.getInstance().getFullStaffCourseInfo(LocalModle.getdeptEmpId(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FullCoursePo>() {
                    @Override
                    protected void onHandleSuccess(FullCoursePo po) {
                        getView().onGetAllData(po);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getConfigValue(String deptEmpId) {
        RetrofitFactory.getInstance().getConfigValue(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfigValueEntity>() {
                    @Override
                    protected void onHandleSuccess(ConfigValueEntity entity) {
                        getView().onGetConfigValue(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
