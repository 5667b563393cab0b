/*
 * Backs the new home screen by starting server requests through the RetrofitFactory singleton and
 * sending each result to a matching callback on the NewHomeFragmentContract view; getCoalCompany
 * is the one method that only filters a list locally. Each network method builds the same chain.
 * The request runs on the io scheduler, and doOnSubscribe hands its Disposable to addDisposable
 * from BasePresenterImpl and in most methods opens a loading dialog. Results then move to the
 * Android main thread, where a BaseObserver passes the payload to the view and calls
 * dismissLoadingDialog in onCompleteOronError. The presenter keeps no fields of its own, so calls
 * do not depend on each other and may overlap; some methods pass their arguments back with the
 * result so the view can tell which action a response belongs to.
 */
package com.talrodor.anquantaida.presenters;

import android.text.TextUtils;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.NewHomeFragmentContract;
import com.talrodor.anquantaida.entity.AreaInfoEntity;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.DeptInfo;
import com.talrodor.anquantaida.entity.ExamActivitySwitchEntity;
import com.talrodor.anquantaida.entity.GameEntity;
import com.talrodor.anquantaida.entity.HomeActivityEntity;
import com.talrodor.anquantaida.entity.JoinCompanyActivityEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.ListNewsJson;
import com.talrodor.anquantaida.entity.ListNoticesEntity;
import com.talrodor.anquantaida.entity.NewBannerEntity;
import com.talrodor.anquantaida.entity.PersonType;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.entity.ShareImgEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragmentPresenter extends BasePresenterImpl<NewHomeFragmentContract.v> implements NewHomeFragmentContract.p {

    /**
     * Passes the view to BasePresenterImpl; every callback in this class reaches it later through
     * getView().
     */
    public NewHomeFragmentPresenter(NewHomeFragmentContract.v view) {
        super(view);
    }

    /**
     * Sends one finished game round (game id, play time in whatever unit the caller uses, rank)
     * for the token's user. No loading dialog is opened, so the post runs in the background and
     * only onPostGameLog tells the view that it succeeded.
     */
    @Override
    public void postGameLog(String gameId,int playTime,int rank,String token) {
        // The first subscribeOn(io) decides where the request runs, because RxJava uses the
        // subscribeOn closest to the source for that. The later subscribeOn(mainThread) only moves
        // the subscription step, so the doOnSubscribe callback below runs on the main thread.
        RetrofitFactory.getInstance()
                .gameLog(gameId,playTime,rank,token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Puts this request's Disposable with the base class's other disposables
                        // so that the base class can cancel it along with the rest.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(){

                    // Runs on the main thread because of observeOn, so the view can update widgets
                    // directly from its callback.
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().onPostGameLog(result);
                    }

                    // Only defers to BaseObserver, because this request opened no dialog that
                    // would need closing.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

    /**
     * Fetches the data for a share image and passes it to onShareImg, with a loading dialog open
     * while the request is pending.
     */
    @Override
    public void shareImg() {
        RetrofitFactory.getInstance()
                .shareImg()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // This runs on the main thread because of the second subscribeOn, which
                        // matters because showing a dialog touches the UI.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareImgEntity>() {
                    @Override
                    protected void onHandleSuccess(ShareImgEntity result) {
                        getView().onShareImg(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // onHandleSuccess never closes the dialog opened in doOnSubscribe, so this
                        // hook is the only place in this chain that closes it.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Asks for the game list with the fixed argument "1" and gives the list to onGetGameList; like
     * postGameLog, it opens no dialog and closes none.
     */
    @Override
    public void getGameList() {
        RetrofitFactory.getInstance()
                .getGame("1")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<GameEntity> result) {
                        getView().onGetGameList(result);
                    }
    
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                    }
                });
    }

    /**
     * Loads area information for the given id and forwards the AreaInfoEntity to onGetAreaInfo.
     */
    @Override
    public void getAreaInfo(String id) {
        RetrofitFactory.getInstance()
                .getAreaInfo(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No dialog is opened here, unlike in getDeptInfo; only the Disposable is
                    // registered.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AreaInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(AreaInfoEntity result) {
                        getView().onGetAreaInfo(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // Ends with dismissLoadingDialog even though this request opens no dialog
                        // when it starts.
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Looks up company details through getCompany, sending the id, the fence id and the device
     * string, and returns the DeptInfo through onGetDeptInfo.
     */
    @Override
    public void getDeptInfo(String id, String fenceId,String device) {
        RetrofitFactory.getInstance()
                .getCompany(id,fenceId,device)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Runs on the main thread because the chain has a second
                        // subscribeOn(mainThread) after this step.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeptInfo>() {
                    @Override
                    protected void onHandleSuccess(DeptInfo result) {
                        getView().onGetDeptInfo(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Moves the user to class id and hands the updated UserInfoEntity to the view together with
     * that same id, so the view knows which class the reply confirms. isUserTypeList is only
     * passed on to the request.
     */
    @Override
    public void changeClass(int id, String device, boolean isUserTypeList) {
        // This chain has no second subscribeOn(mainThread). doOnSubscribe, and the
        // showLoadingDialog call inside it, therefore runs on whatever thread called changeClass,
        // which must be one that may touch the UI.
        RetrofitFactory.getInstance()
                .changeClass(id,device,isUserTypeList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Uses the String overload with an empty message instead of the
                        // no-argument showLoadingDialog used elsewhere.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity result) {
                        // id is read inside the anonymous observer, so it must stay effectively
                        // final; each call's observer keeps its own id, which means overlapping
                        // calls cannot mix them up.
                        getView().onChangeClass(result,id);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the public course videos for the token and passes the list to onGetVideoList. As in
     * changeClass, the dialog is shown on the calling thread.
     */
    @Override
    public void getVideoList(String token) {
        RetrofitFactory.getInstance()
                .getPublicCourse(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PublicCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<PublicCourseEntity> result) {
                        getView().onGetVideoList(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Records a view of the video with the given id for the token's user and forwards the server's
     * string reply to onPostVideoLog; the dialog stays open until the post ends.
     */
    @Override
    public void postVideoLog(String token, int id) {
        RetrofitFactory.getInstance()
                .postVideoLog(token,id)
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
                    protected void onHandleSuccess(String result) {
                        getView().onPostVideoLog(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the public banner list without sending a token and hands it to onGetBanner.
     */
    @Override
    public void getBanner() {
        RetrofitFactory.getInstance()
                .getNewPublicBanner()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        // Runs on the thread that called getBanner, because this chain has no
                        // subscribeOn(mainThread) after doOnSubscribe.
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NewBannerEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<NewBannerEntity> result) {
                        getView().onGetBanner(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requests getPortrait with the token and passes the resulting PortraitEntity to the view's
     * onGetUserType.
     */
    @Override
    public void getUserType(String token) {
        RetrofitFactory.getInstance()
                .getPortrait(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PortraitEntity>() {
                    @Override
                    protected void onHandleSuccess(PortraitEntity result) {
                        getView().onGetUserType(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the exam-activity switch for a member id rather than a token and forwards the entity
     * to onGetExamActivitySwitch.
     */
    @Override
    public void getExamActivitySwitch(String memberId) {
        RetrofitFactory.getInstance()
                .getExamActivitySwitch(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExamActivitySwitchEntity>() {
                    @Override
                    protected void onHandleSuccess(ExamActivitySwitchEntity result) {
                        getView().onGetExamActivitySwitch(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Calls findUser with the token and hands the AuthenticationEntity to onGetAuthentication. As
     * in shareImg, the second subscribeOn moves doOnSubscribe, and so the dialog, onto the main
     * thread.
     */
    @Override
    public void getAuthentication(String token) {
        RetrofitFactory.getInstance()
                .findUser(token)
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
                .subscribe(new BaseObserver<AuthenticationEntity>(){
                    @Override
                    protected void onHandleSuccess(AuthenticationEntity result) {
                        getView().onGetAuthentication(result);
                    }
    
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the home activity list for the token, but only when LocalModle holds a member id.
     */
    @Override
    public void getMoreActivity(String token) {
        // TextUtils.isEmpty is true for both null and an empty string. With no member id the
        // method returns at once: no request, no dialog and no callback, so the view keeps what it
        // was already showing.
        if (TextUtils.isEmpty(LocalModle.getMemberId())) {
            return;
        }else{
            RetrofitFactory.getInstance()
                    .getHomeActivity(token)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                            getView().showLoadingDialog();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<HomeActivityEntity>>(){
                        @Override
                        protected void onHandleSuccess(List<HomeActivityEntity> result) {
                            getView().onGetMoreActivity(result);
                        }
                        @Override
                        public void onCompleteOronError() {
                            super.onCompleteOronError();
                            getView().dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Fetches every EmpBean for id through getAllDept and hands the list to onGetAllEmptInfo. The
     * four getAllEmptInfo variants and getAllPersonCompany send this same request.
     */
    @Override
    public void getAllEmptInfo(String id) {
        RetrofitFactory.getInstance()
                .getAllDept(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>(){
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> result) {
                        getView().onGetAllEmptInfo(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends the same getAllDept request as getAllEmptInfo. Only the callback differs
     * (onGetAllEmptInfoHuoDong), which is how the view tells which action asked for the list.
     */
    @Override
    public void getAllEmptInfoHuoDong(String id) {
        RetrofitFactory.getInstance()
                .getAllDept(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>(){
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> result) {
                        getView().onGetAllEmptInfoHuoDong(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same getAllDept request again, answered through onGetAllEmptInfoSX; the callback name ends
     * in upper-case SX, unlike this method's name.
     */
    @Override
    public void getAllEmptInfoSx(String id) {
        RetrofitFactory.getInstance()
                .getAllDept(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>(){
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> result) {
                        getView().onGetAllEmptInfoSX(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Same getAllDept request, answered through onGetAllEmptInfoGoTest, so the view can continue
     * on the path that leads from this action.
     */
    @Override
    public void getAllEmptInfoGoTest(String id) {
        RetrofitFactory.getInstance()
                .getAllDept(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>(){
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> result) {
                        getView().onGetAllEmptInfoGoTest(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends the same getAllDept request, but the caller's JoinCompanyActivityEntity list and
     * jumpType are not used here. They are passed back untouched next to the result so that the
     * view can work with both lists together.
     */
    @Override
    public void getAllPersonCompany(String id, List<JoinCompanyActivityEntity> response, int jumpType) {
        RetrofitFactory.getInstance()
                .getAllDept(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>(){
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> result) {
                        // response and jumpType are captured by this anonymous observer, so each
                        // call delivers back exactly the arguments it was given, even when calls
                        // overlap.
                        getView().onGetAllPersonCompany(result,response,jumpType);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Works on a list the caller already holds, with no server request, and reports through
     * onGetCoalCompany. Observable.just in RxJava 2 rejects null, so response must not be null; an
     * empty list is allowed.
     */
    @Override
    public void getCoalCompany(List<UserInfoEntity.EmpBean> response) {
        // Keeps only the entries whose industry is 1
        Observable.just(response)
                .flatMapIterable(new Function<List<UserInfoEntity.EmpBean>, Iterable<UserInfoEntity.EmpBean>>() {
                    @Override
                    public Iterable<UserInfoEntity.EmpBean> apply(List<UserInfoEntity.EmpBean> homeActivityEntity) throws Exception {
                        // Returning the list itself as the Iterable makes flatMapIterable emit its
                        // elements one at a time, in list order.
                        return homeActivityEntity;
                    }
                }).filter(new Predicate<UserInfoEntity.EmpBean>() {
                    @Override
                    public boolean test(UserInfoEntity.EmpBean App) throws Exception {
                        // For example, entries with industry 1, 3 and 1 give a two-element list
                        // holding the first and the third, in their original order. If no entry
                        // matches, toList still emits an empty list, so the view is always called.
                        return App.industry==1;
                    }
                }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInfoEntity.EmpBean>>() {
                    // The filtering runs on the io scheduler and the result arrives here on the
                    // main thread. This subscription is not passed to addDisposable and opens no
                    // dialog.
                    @Override
                    public void accept(List<UserInfoEntity.EmpBean> homeActivityEntity) throws Exception {
                        getView().onGetCoalCompany(homeActivityEntity);
                    }
                });
    }

    /**
     * Loads the list of person types and passes it to onGetPersonType, with the loading dialog
     * open in between.
     */
    @Override
    public void getPersonType() {
        RetrofitFactory.getInstance()
                .getPersonType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PersonType>>(){
                    @Override
                    protected void onHandleSuccess(List<PersonType> result) {
                        getView().onGetPersonType(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Asks isJoinCompanyActivity for the company-activity entries for id and token. jumpType is
     * never sent to the server; it is only handed back with the list so the view can pick where to
     * go next.
     */
    @Override
    public void getJoinCompanyActivity(String id, String token, int jumpType) {

        RetrofitFactory.getInstance()
                .isJoinCompanyActivity(id,token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<JoinCompanyActivityEntity>>(){
                    @Override
                    protected void onHandleSuccess(List<JoinCompanyActivityEntity> result) {
                        // jumpType is captured by the observer, so the value the view receives is
                        // the one given to this call.
                        getView().onGetJoinCompanyActivity(result,jumpType);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the certificate types as an ArrayList. The view callback that receives them is also
     * named getCertiType, so be careful not to confuse it with this method.
     */
    @Override
    public void getCertiType() {
        RetrofitFactory.getInstance()
                .getCertiType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> {
                    // The lambda does the same as the anonymous Consumer used elsewhere: it
                    // registers the Disposable and then opens the dialog, on the thread that
                    // called this method.
                    addDisposable(disposable1);
                    getView().showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<CertiTypeEntity>>(){
                    @Override
                    protected void onHandleSuccess(ArrayList<CertiTypeEntity> result) {
                        getView().getCertiType(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Sends the edited profile fields (name, ID card, phone, email, registered address) with the
     * token and forwards the server's string reply to the view's update callback.
     */
    @Override
    public void update(String name, String idCard, String phone, String email, String registerAddress, String token) {
        RetrofitFactory.getInstance()
                .update(name, idCard, phone, email, registerAddress, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> {
                    addDisposable(disposable1);
                    // Opens the dialog when the request starts; onCompleteOronError below is the
                    // only place in this chain that closes it.
                    getView().showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(){
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().update(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches one page of notices, optionally narrowed by publisher name, and passes them to
     * listNoticesSuccess.
     */
    @Override
    public void listNotices(int pageNum,int pageSize,String PublishName) {
        // The paging values and the publisher name are sent together as one ListNewsJson object
        // rather than as separate request parameters.
        ListNewsJson listNewsJson = new ListNewsJson(pageNum,pageSize,PublishName);
        RetrofitFactory.getInstance()
                .listNotices(listNewsJson)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Here the dialog is opened before the Disposable is registered. Both
                        // calls happen in the same callback before the io work is scheduled, so
                        // their order has no visible effect.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ListNoticesEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ListNoticesEntity> result) {
                        getView().listNoticesSuccess(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Loads the home news list for the token and passes it to homeListNewsSuccess; it follows the
     * same pattern as listNotices but without paging.
     */
    @Override
    public void homeListNews(String token) {
        RetrofitFactory.getInstance()
                .homeListNews(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ListNewsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ListNewsEntity> result) {
                        getView().homeListNewsSuccess(result);
                    }

                    // Closes the dialog opened in doOnSubscribe; onHandleSuccess does not close
                    // it, so this hook has to.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

}
