package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.GameListContract;
import com.talrodor.anquantaida.entity.GameEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 全部安全小游戏：游戏列表（type "0" 全部，首页用 "1" 只取推荐的）和开始/结束游戏的日志
 */
public class GameListPresenter extends BasePresenterImpl<GameListContract.v> implements GameListContract.p {

    public GameListPresenter(GameListContract.v view) {
        super(view);
    }

    @Override
    public void getGameList() {
        RetrofitFactory.getInstance()
                .getGame("0")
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
                .subscribe(new BaseObserver<List<GameEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<GameEntity> result) {
                        getView().onGetGameList(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * score 是日志类型（0 开始，1 结束），time 是游戏在列表中的序号（从 1 起），empId 是会员 id
     */
    @Override
    public void postGameLog(String gameId, int score, int time, String empId) {
        RetrofitFactory.getInstance()
                .gameLog(empId, score, time, gameId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().onPostGameLog(result);
                    }
                });
    }
}
