/*
 * Presenter for the first settled-in step, with two independent requests. postData sends a name,
 * identity and phone to adminAuth and reports an EnterpriseAuthEntity, while findStuInfo looks up
 * SettledDeptInfoEntity data by the uscc value. Both run the request on the io scheduler, show a
 * loading dialog from the main thread on subscribe and deliver results on the main thread.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettledInStep1Contract;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;
import com.talrodor.anquantaida.entity.SettledDeptInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettledInStep1Presenter extends BasePresenterImpl<SettledInStep1Contract.v> implements SettledInStep1Contract.p {
    public SettledInStep1Presenter(SettledInStep1Contract.v view) {
        super(view);
    }

    @Override
    public void postData(String name, String identity, String phone) {
        RetrofitFactory.getInstance()
                .adminAuth(name, identity, phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EnterpriseAuthEntity>() {

                    // This observer does not override onCompleteOronError, so the dialog is
                    // dismissed in both onHandleSuccess and onHandleError instead. Any new
                    // callback path would need its own dismissal.
                    @Override
                    protected void onHandleSuccess(EnterpriseAuthEntity baseResult) {
                        // The view gets the result before the dismiss call, so onPostData runs
                        // while the dialog is still up.
                        getView().onPostData(baseResult);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The base handling runs first, then the view is told the post failed
                        // through onPostDataFailed, which takes no message; msg is passed only to
                        // the base class.
                        super.onHandleError(msg);
                        getView().onPostDataFailed();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void findStuInfo(String uscc) {
        RetrofitFactory.getInstance()
                .findStuInfo(uscc)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SettledDeptInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(SettledDeptInfoEntity enterpriseInfo) {
                        // Unlike postData, failures here get no view callback; the only cleanup is
                        // the dismissal in onCompleteOronError.
                        getView().onFindStuInfo(enterpriseInfo);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
