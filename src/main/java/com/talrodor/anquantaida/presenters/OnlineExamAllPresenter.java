package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.OnlineExamContractAll;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 员工在线考试：考试信息和出题。startExam 为企业考试（examId、deptEmpId、activityId），
 * startFullExam 为课程包考试（examId、deptEmpId、coursePackId）。
 */
public class OnlineExamAllPresenter extends BasePresenterImpl<OnlineExamContractAll.v> implements OnlineExamContractAll.p {
    public OnlineExamAllPresenter(OnlineExamContractAll.v view) {
        super(view);
    }

    @Override
    public void getOnlineExamInfo(String id) {
        RetrofitFactory.getInstance().onlineExamInfoAll(LocalModle.getdeptEmpId(), id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnlineExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(OnlineExamInfoEntity entity) {
                        getView().onGetOnlineExamInfo(entity);
                    }
                });
    }

    @Override
    public void startExam(String examIds, String id, String area) {
        exam(RetrofitFactory.getInstance().onlineExamAll(id, examIds, area));
    }

    @Override
    public void startFullExam(String masterId, String id, String area) {
        exam(RetrofitFactory.getInstance().fullOnlineExamAll(id, masterId, area));
    }

    private void exam(Observable<BaseEntity<List<ExamInfoEntity>>> call) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> list) {
                        getView().onGetExamList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
