/*
 * Presenter for a sign-up record screen. getMyRegistration lists a member's registrations filtered
 * by a payment status, cancelRegistration cancels one registration for a member, and
 * getClassCourse lists the courses of a registration. Each runs its request on the io scheduler
 * and registers the Disposable and shows a loading dialog when subscribed. Results and the dialog
 * dismissal are delivered on the main thread through BaseObserver.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SignUpRecordContract;
import com.talrodor.anquantaida.entity.ClassCourseEntity;
import com.talrodor.anquantaida.entity.RegistrableClassEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignUpRecordPresenters extends BasePresenterImpl<SignUpRecordContract.view> implements SignUpRecordContract.presenter {
    public SignUpRecordPresenters(SignUpRecordContract.view view) {
        super(view);
    }

    /**
     * paymentStatus is passed to the server as given; its values are not checked here.
     */
    @Override
    public void getMyRegistration(String memberId, int paymentStatus) {
        // These chains have no subscribeOn(mainThread) after doOnSubscribe, so showLoadingDialog
        // runs on whichever thread calls the method. Calling from the main thread keeps the dialog
        // on the UI thread, while the request itself still moves to io.
        RetrofitFactory
                .getInstance()
                .getMyRegistration(memberId, paymentStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RegistrableClassEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<RegistrableClassEntity> registrableClassEntities) {
                        // Failures have no matching view callback in this observer; they only lead
                        // to the dismissal below.
                        getView().getMyRegistrationSuccess(registrableClassEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void cancelRegistration(String registrationId, String memberId) {
        // Both ids go to the server unchanged, and the String reply is passed to
        // cancelRegistrationSuccess. The registration list is not reloaded here, so the view must
        // request it again if it needs fresh data.
        RetrofitFactory
                .getInstance()
                .cancelRegistration(registrationId, memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().cancelRegistrationSuccess(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }


    @Override
    public void getClassCourse(String registrationId) {
        RetrofitFactory
                .getInstance()
                .getClassCourse(registrationId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Here the Disposable is registered before the dialog is shown, the
                        // reverse of the two methods above; each step still happens once per
                        // subscription.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ClassCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ClassCourseEntity> classCourseEntities) {
                        getView().classCourseSuccess(classCourseEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Dismissed after the base hook, the same as in the other two methods.
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
