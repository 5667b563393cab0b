/*
 * Fetches employee records for a given id and passes them to the view as a list of
 * UserInfoEntity.EmpBean. The request runs on the io scheduler. Its subscription is registered
 * through addDisposable while a loading dialog is shown, and the list is delivered on the main
 * thread. The dialog is hidden in onCompleteOronError after super runs.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SelectEnterpriseContacts;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectEnterprisePresenters extends BasePresenterImpl<SelectEnterpriseContacts.view>
        implements SelectEnterpriseContacts.presenter {

    public SelectEnterprisePresenters(SelectEnterpriseContacts.view view) {
        super(view);
    }

    @Override
    public void getAllEmptInfo(String id) {
        // The id is sent unchanged to getAllDept, and the response items are typed as
        // UserInfoEntity.EmpBean.
        RetrofitFactory
                .getInstance()
                .getAllDept(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs on the calling thread because it sits below subscribeOn(io); the dialog
                    // is shown before the request begins.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> s) {
                        getView().onGetAllEmptInfo(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
