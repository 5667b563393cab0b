/*
 * Handles the exam-type selection flow: it looks up an exam code's type, binds a card online,
 * registers for an exam activity, changes exam, and fetches free mock exam data. Every method runs
 * its RetrofitFactory request on the io scheduler and adds the subscription through addDisposable
 * while showing a loading dialog. Each observes results on the main thread and hides the dialog in
 * onCompleteOronError. The methods differ in how failures reach the view. onlineBindCard and
 * registExamActivity call their own failure callbacks, changeExam only closes the dialog, and
 * getCodeType and getMockFree leave errors to the base observer.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SelectedExamTypeContacts;
import com.talrodor.anquantaida.entity.ExamCodeTypeEntity;
import com.talrodor.anquantaida.entity.MockEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SelectedExamTypePresenter extends BasePresenterImpl<SelectedExamTypeContacts.v>
        implements SelectedExamTypeContacts.p {

    public SelectedExamTypePresenter(SelectedExamTypeContacts.v view) {
        super(view);
    }

    @Override
    public void getCodeType(String code) {
        // The code string is sent unchanged, and the resulting ExamCodeTypeEntity goes to
        // onGetCodeType.
        RetrofitFactory
                .getInstance()
                .getCodeType(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExamCodeTypeEntity>() {
                    @Override
                    protected void onHandleSuccess(ExamCodeTypeEntity s) {
                        getView().onGetCodeType(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onlineBindCard(String card, String type, String name, String mobile
            , String exam_id, String verification_code,String exam_type) {
        // All seven arguments are forwarded by position, so their order here must match the
        // parameters of onlineBindCard in RetrofitFactory.
        RetrofitFactory
                .getInstance()
                .onlineBindCard(card, type, name, mobile, exam_id, verification_code, exam_type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onBindCard(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // super runs first, then onBindCardFailed is called in addition to the base
                    // error handling.
                    @Override
                    protected void onHandleError(String message) {
                        super.onHandleError(message);
                        getView().onBindCardFailed();
                    }
                });
    }

    @Override
    public void registExamActivity(String cardNo, String cardCode, String mobile
            , String cardName, String exam_id, String code) {
        RetrofitFactory
                .getInstance()
                .registExamActivity(cardNo,cardCode,mobile,cardName,exam_id,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onRegistExamActivity(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // This override does not call super, so the base onHandleError logic is
                    // replaced and only onRegistExamActivityFail reaches the view.
                    @Override
                    protected void onHandleError(String message) {
                        getView().onRegistExamActivityFail();
                    }
                });
    }

    @Override
    public void changeExam(String cardNo, String cardCode, String mobile
            , String cardName, String exam_token, String code) {
        // exam_token takes the slot that exam_id fills in registExamActivity; the six arguments
        // are passed by position to changeExam.
        RetrofitFactory
                .getInstance()
                .changeExam(cardNo,cardCode,mobile,cardName,exam_token,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // A later subscribeOn(mainThread) moves the subscribe call, and so this
                    // callback, to the main thread, while the upstream subscribeOn(io) still runs
                    // the request.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().onChangeExam(integer);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    // Besides calling super, this only dismisses the dialog; no failure callback
                    // is sent to the view for a change-exam error.
                    @Override
                    protected void onHandleError(String message) {
                        super.onHandleError(message);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMockFree(String cardNo, String cardCode
            , String mobile, String cardName, String exam_token, String code) {
        RetrofitFactory
                .getInstance()
                .getMockFree(cardNo,cardCode,mobile,cardName, exam_token, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MockEntity>() {
                    // s is dereferenced without a null check, so a non-null MockEntity is required
                    // here; its examresult and examFree fields reach the view as two separate
                    // arguments.
                    @Override
                    protected void onHandleSuccess(MockEntity s) {
                        getView().onGetMockFree(s.examresult, s.examFree);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
