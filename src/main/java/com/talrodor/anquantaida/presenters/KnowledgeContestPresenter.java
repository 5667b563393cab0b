/*
 * Loads knowledge-contest content from the server: share information, contest activities, contest
 * and practice questions, and the answer to a practice question. Each of the six methods builds
 * the same Rx chain. The request runs on the io scheduler, the subscription is registered with the
 * base presenter, the loading dialog is shown on the main thread at subscribe time, and the
 * payload is delivered on the main thread to one view callback. The dialog closes in
 * BaseObserver's onCompleteOronError hook, and no view error callback is called. The methods keep
 * no state between calls, so ids such as activity_id or question_id come from the caller.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.KnowledgeContestContract;
import com.talrodor.anquantaida.entity.KnowledgeContestEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestQuestionEntity;
import com.talrodor.anquantaida.entity.PracticeAnswerEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class KnowledgeContestPresenter extends BasePresenterImpl<KnowledgeContestContract.v>
        implements KnowledgeContestContract.p {

    public KnowledgeContestPresenter(KnowledgeContestContract.v view) {
        super(view);
    }

    /**
     * 网络请求获取分享信息
     *
     * @param token
     */
    @Override
    public void getShareNews(String token) {
        // The token is the only input, and the payload is a plain String handed unchanged to
        // onGetShareNews.
        RetrofitFactory.getInstance()
                .getShares_new(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Every call opens its own dialog, so two requests started together each
                        // call showLoadingDialog and later dismissLoadingDialog once.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onGetShareNews(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // super.onCompleteOronError runs before the dialog is dismissed, so
                        // BaseObserver's own teardown comes first.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });

    }

    @Override
    public void getActivity(String id, String user_id, String token, String page, String size) {
        // All five arguments are passed to the request as Strings, page and size included, so
        // paging values are formatted by the caller and not checked here.
        RetrofitFactory.getInstance()
                .getKnowlodgeActivity(id, user_id, token, page, size)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the Disposable leaves it with the base presenter; no other
                        // reference to it is kept in this class.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<KnowledgeContestEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestEntity knowledgeContestEntity) {
                        getView().onGetActivity(knowledgeContestEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getQuestions(String activity_id, String user_id) {
        // Contest questions and practice questions share the KnowledgeContestQuestionEntity type
        // but reach different view callbacks, onGetQuestions here and onGetPracticeQuestions
        // below, which is how the view can tell them apart.
        RetrofitFactory.getInstance()
                .getKnowlodgeQuestions(activity_id, user_id)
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
                .subscribe(new BaseObserver<KnowledgeContestQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestQuestionEntity knowledgeContestQuestionEntity) {
                        getView().onGetQuestions(knowledgeContestQuestionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getPracticeQuestions(String activity_id, String user_id) {
        // Takes the same arguments as getQuestions but calls a different request, and its result
        // goes to onGetPracticeQuestions.
        RetrofitFactory.getInstance()
                .getPracticeQuestions(activity_id, user_id)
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
                .subscribe(new BaseObserver<KnowledgeContestQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestQuestionEntity questionEntity) {
                        getView().onGetPracticeQuestions(questionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void getPracticeAnswer(String question_id) {
        // Fetches the answer for a single question_id, delivered as a PracticeAnswerEntity.
        RetrofitFactory.getInstance()
                .getPracticeAnswer(question_id)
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
                .subscribe(new BaseObserver<PracticeAnswerEntity>() {
                    @Override
                    protected void onHandleSuccess(PracticeAnswerEntity practiceAnswerEntity) {
                        // The answer entity is forwarded untouched; this class does not compare it
                        // with anything the user chose.
                        getView().onGetPracticeAnswer(practiceAnswerEntity);

                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });
    }

    @Override
    public void getActivity_2(String id, String user_id) {
        // Takes only id and user_id, without token or paging, yet reports through onGetActivity
        // just like getActivity.
        RetrofitFactory.getInstance()
                .getActivity_2(id, user_id)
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
                .subscribe(new BaseObserver<KnowledgeContestEntity>() {
                    @Override
                    protected void onHandleSuccess(KnowledgeContestEntity knowledgeContestEntity) {
                        // This is the same callback getActivity uses, so onGetActivity must handle
                        // results from both requests and cannot tell from the payload which one
                        // produced it.
                        getView().onGetActivity(knowledgeContestEntity);

                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });
    }
}
