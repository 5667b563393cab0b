package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.JLRulesEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 播放页的课程目录和章节习题：各接口的结果回到 LessonContentsContact.view，拒绝的消息交给 onValueMes。
 */
public class LessonContentsPresenter extends BasePresenterImpl<LessonContentsContact.view> implements LessonContentsContact.presenter {
    public LessonContentsPresenter(LessonContentsContact.view view) {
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
                    public void valueMessage(String message) {
                        getView().onValueMes(message);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getVideoList(String classStuId, String classCourseId, String courseNature) {
        load(RetrofitFactory.getInstance().getVideoList(classStuId, classCourseId, LocalModle.getMemberId(), courseNature),
                new Consumer<VideoListEntity>() {
                    @Override
                    public void accept(VideoListEntity entity) {
                        getView().onGetVideoList(entity);
                    }
                });
    }

    @Override
    public void getCourseVideoList(String memberId, String classStuId, String deptEmpId, String memberCourseId, String coursePackId) {
        load(RetrofitFactory.getInstance().getCourseVideoList(memberId, classStuId, deptEmpId, memberCourseId, coursePackId),
                new Consumer<VideoListEntity>() {
                    @Override
                    public void accept(VideoListEntity entity) {
                        getView().onGetCourseVideoList(entity);
                    }
                });
    }

    @Override
    public void getFullStaffVideoList(String deptEmpId, String type) {
        load(RetrofitFactory.getInstance().getFullStaffVideoList(deptEmpId, type), new Consumer<VideoListEntity>() {
            @Override
            public void accept(VideoListEntity entity) {
                getView().onGetFullStaffVideoList(entity);
            }
        });
    }

    @Override
    public void getFullVideos(String coursePackId, String deptEmpId) {
        load(RetrofitFactory.getInstance().getPatyStudy(deptEmpId, coursePackId), new Consumer<VideoListEntity>() {
            @Override
            public void accept(VideoListEntity entity) {
                getView().onGetFullStaffVideoList(entity);
            }
        });
    }

    @Override
    public void getAssessmentQuestion(String classStuId) {
        load(RetrofitFactory.getInstance().getAssessmentQuestions(classStuId), new Consumer<List<ChapterProcticeEntity.QuestionBean>>() {
            @Override
            public void accept(List<ChapterProcticeEntity.QuestionBean> list) {
                getView().onGetAssessmentQuestion(list);
            }
        });
    }

    @Override
    public void getJLRules(String classStuId, final ChapterProcticeEntity.QuestionBean questionBean) {
        load(RetrofitFactory.getInstance().getJLRules(classStuId), new Consumer<JLRulesEntity>() {
            @Override
            public void accept(JLRulesEntity entity) {
                getView().onGetJLRules(entity, questionBean);
            }
        });
    }
}
