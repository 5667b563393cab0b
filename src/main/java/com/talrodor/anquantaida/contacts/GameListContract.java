/*
 * Declares a game-list contract: the presenter loads a list of GameEntity and posts a play log
 * with game id, score, time and employee id. The view gets the list and a String result for the
 * log.
 */
package com.talrodor.anquantaida.contacts;

import com.talrodor.anquantaida.base.mvpbase.BasePresenter;
import com.talrodor.anquantaida.base.mvpbase.BaseView;
import com.talrodor.anquantaida.entity.GameEntity;

import java.util.List;

public interface GameListContract {
    interface p extends BasePresenter {
        void getGameList();
        /**
         * score and time are plain ints, and no unit for time is fixed here.
         */
        void postGameLog(String gameId,int score,int time,String empId);
    }

    interface v extends BaseView {
        void onGetGameList(List<GameEntity> gameEntities);
        void onPostGameLog(String result);
    }
}
