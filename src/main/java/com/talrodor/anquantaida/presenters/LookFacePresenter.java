package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LookFaceContact;
import com.talrodor.anquantaida.entity.LookFaceEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LookFacePresenter extends BasePresenterImpl<LookFaceContact.view> implements LookFaceContact.presenter {
    public LookFacePresenter(LookFaceContact.view view) {
        super(view);
    }

    /**
     * A refusal goes to onFial with the server message, which the view shows itself.
     */
    @Override
    public void lookFace(String classStuId, String deptEmpId) {
        RetrofitFactory.getInstance().lookFace(classStuId, deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LookFaceEntity>() {
                    @Override
                    protected void onHandleSuccess(LookFaceEntity entity) {
                        getView().onSuccess(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onFial(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
