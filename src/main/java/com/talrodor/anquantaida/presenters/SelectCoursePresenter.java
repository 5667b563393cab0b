/*
 * Loads the course list for an exam type and reports video playback logs to the server. getCourses
 * pairs its io-scheduled request with a loading dialog that is hidden in onCompleteOronError, and
 * passes the list to onGetCourses. postVideoPlayLog runs without any dialog and hands the Integer
 * the server returns to onPostVideoPlayLog. Both register their subscriptions with the base
 * presenter through addDisposable.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SelectCourseContact;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class SelectCoursePresenter extends BasePresenterImpl<SelectCourseContact.view>
        implements SelectCourseContact.presenter {
    public SelectCoursePresenter(SelectCourseContact.view view) {
        super(view);
    }

    @Override
    public void getCourses(String type) {
        // The member id comes from LocalModle at call time and is sent after the type.
        RetrofitFactory
                .getInstance()
                .getCourses(type, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SelectCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SelectCourseEntity> s) {
                        getView().onGetCourses(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void postVideoPlayLog(RequestBody requestBody) {
        // The current time in milliseconds is sent as a decimal string through string
        // concatenation; for example, 1234 ms becomes "1234".
        long timestamp = System.currentTimeMillis();
        RetrofitFactory
                .getInstance()
                .postCommonVideoLog(timestamp+"",requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Only the disposable is registered here; no dialog is shown, so there is
                    // nothing to dismiss when the stream ends.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().onPostVideoPlayLog(integer);
                    }

                    // This override only delegates to super, because the log request opened no
                    // dialog that would need closing.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }
}
