package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.HumanCertiforContract;
import com.talrodor.anquantaida.entity.CerDetailEntity;
import com.talrodor.anquantaida.entity.ProofEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HumanCertiforPresenter extends BasePresenterImpl<HumanCertiforContract.v> implements HumanCertiforContract.p {
    public HumanCertiforPresenter(HumanCertiforContract.v view) {
        super(view);
    }

    @Override
    public void getProof(String classStuId) {
        RetrofitFactory.getInstance().getProofListRs(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProofEntity>() {
                    @Override
                    protected void onHandleSuccess(ProofEntity entity) {
                        getView().onGetProof(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getCerDetail(String classStuId) {
        RetrofitFactory.getInstance().getCertificateDetails(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CerDetailEntity>() {
                    @Override
                    protected void onHandleSuccess(CerDetailEntity entity) {
                        getView().onGetCerDetail(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
