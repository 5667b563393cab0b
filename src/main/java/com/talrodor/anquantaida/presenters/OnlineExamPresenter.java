package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.OnlineExamContract;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 在线考试 / 结业考试：考试信息和试题。结业考试的题目实体（JLExamInfoEntity、HumanSocEntiy）与 ExamInfoEntity 同字段，转成后者交给页面。
 */
public class OnlineExamPresenter extends BasePresenterImpl<OnlineExamContract.v> implements OnlineExamContract.p {
    public OnlineExamPresenter(OnlineExamContract.v view) {
        super(view);
    }

    private <T> void load(Observable<BaseEntity<T>> call, final Consumer<T> onSuccess) {
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onHandleSuccess(T t) {
                        try {
                            onSuccess.accept(t);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    private static List<ExamInfoEntity> asExamInfo(Object list) {
        return GsonUtil.parseJsonArrayStringToList(GsonUtil.parseTypeToString(list), ExamInfoEntity.class);
    }

    @Override
    public void getHumanSociety(String classStuId, String ruleId) {
        load(RetrofitFactory.getInstance().getHumanSociety(classStuId, ruleId), new Consumer<List<com.talrodor.anquantaida.entity.HumanSocEntiy>>() {
            @Override
            public void accept(List<com.talrodor.anquantaida.entity.HumanSocEntiy> list) {
                getView().onGetHumanSociety(asExamInfo(list));
            }
        });
    }

    @Override
    public void getGraduationExamQuestionList(String ruleId, String classStuId) {
        load(RetrofitFactory.getInstance().getGraduationExamQuestionList(classStuId, ruleId), new Consumer<List<com.talrodor.anquantaida.entity.JLExamInfoEntity>>() {
            @Override
            public void accept(List<com.talrodor.anquantaida.entity.JLExamInfoEntity> list) {
                getView().onGetGraduationExamQuestionList(asExamInfo(list));
            }
        });
    }

    @Override
    public void getOnlineExamInfo(String classStuId) {
        load(RetrofitFactory.getInstance().onlineExamInfo(classStuId), new Consumer<OnlineExamInfoEntity>() {
            @Override
            public void accept(OnlineExamInfoEntity entity) {
                getView().onGetOnlineExamInfo(entity);
            }
        });
    }

    @Override
    public void startExam(String examId, String classStuId) {
        load(RetrofitFactory.getInstance().onlineExam(classStuId, examId), new Consumer<List<ExamInfoEntity>>() {
            @Override
            public void accept(List<ExamInfoEntity> list) {
                getView().onGetExamList(list);
            }
        });
    }
}
