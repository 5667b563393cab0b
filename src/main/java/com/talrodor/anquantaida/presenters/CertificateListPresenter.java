package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.CertificateListContact;
import com.talrodor.anquantaida.entity.CertificateListEntity;
import com.talrodor.anquantaida.entity.ModifyUserInfoEntity;
import com.talrodor.anquantaida.entity.SureInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Certificate list of an enterprise employee: the list, the user info needed to fill a missing ID
 * number, and the confirmation before a certificate is generated.
 */
public class CertificateListPresenter extends BasePresenterImpl<CertificateListContact.v> implements CertificateListContact.p {
    public CertificateListPresenter(CertificateListContact.v view) {
        super(view);
    }

    @Override
    public void getProofList(String deptEmpId) {
        RetrofitFactory.getInstance().getProofList(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CertificateListEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<CertificateListEntity> list) {
                        getView().onGetProofList(list);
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

    /**
     * A refusal because the ID number is missing is not toasted by BaseObserver; it opens the fill-in
     * prompt through onGetIdNull instead.
     */
    @Override
    public void confirmGenerateProof(String deptEmpId, String proofType, String year) {
        RetrofitFactory.getInstance().confirmGenerateProof(deptEmpId, proofType, year)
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
                    protected void onHandleError(String s) {
                        super.onHandleError(s);
                        if ("身份证号为空".equals(s)) {
                            getView().onGetIdNull();
                        }
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
