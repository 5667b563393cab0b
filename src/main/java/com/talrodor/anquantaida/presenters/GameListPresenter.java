/*
 * Loads the game list and reports the start or end of a game for the GameListContract view.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.contacts.GameListContract;
import com.talrodor.anquantaida.network.RetrofitFactory;

/**
 * 全部安全小游戏：游戏列表（type "0" 全部，首页用 "1" 只取推荐的）和开始/结束游戏的日志
 */
public class GameListPresenter extends RequestPresenter<GameListContract.v> implements GameListContract.p {

    public GameListPresenter(GameListContract.v view) {
        super(view);
    }

    @Override
    public void getGameList() {
        request(RetrofitFactory.getInstance().getGame("0"), result -> getView().onGetGameList(result));
    }

    /**
     * score 是日志类型（0 开始，1 结束），time 是游戏在列表中的序号（从 1 起），empId 是会员 id
     */
    @Override
    public void postGameLog(String gameId, int score, int time, String empId) {
        // The API takes the arguments in a different order: the member id first, then the log
        // type, the list position and the game id. The call goes through quiet.
        quiet(RetrofitFactory.getInstance().gameLog(empId, score, time, gameId),
                result -> getView().onPostGameLog(result));
    }
}
