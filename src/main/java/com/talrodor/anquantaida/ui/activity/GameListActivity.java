/*
 * Two-column grid of games. Tapping a game that has a URL logs a start and opens it in the web
 * view for a result. On return, an end is logged for the remembered position. Each log callback
 * reloads the list, which this page owns and refills in place.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.GameAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.GameListContract;
import com.talrodor.anquantaida.customView.RvGvDecoration;
import com.talrodor.anquantaida.entity.GameEntity;
import com.talrodor.anquantaida.presenters.GameListPresenter;
import com.talrodor.anquantaida.utils.Dp2pxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部安全小游戏：两列游戏卡片，点开在网页里玩，开始和返回各记一次日志（同首页的游戏卡片）
 */
public class GameListActivity extends BaseActivity<GameListContract.p> implements GameListContract.v {
    private final List<GameEntity> mGames = new ArrayList<>();
    private GameAdapter mAdapter;
    /**
     * Position of the last game opened, used to log its end when the web page returns.
     */
    private int mGamePos;

    @Override
    public GameListContract.p initPresenter() {
        return new GameListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("安全小游戏");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing for a 2-column grid, in dp converted to pixels.
        rv.addItemDecoration(new RvGvDecoration(Dp2pxUtil.dp2px(8), Dp2pxUtil.dp2px(8), Dp2pxUtil.dp2px(3), 2, Dp2pxUtil.dp2px(8)));
        mAdapter = new GameAdapter(R.layout.item_game, mGames);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameEntity game = mGames.get(position);
            if (TextUtils.isEmpty(game.GameUrl)) {
                ToastUtils.show("未找到相应的链接");
                return;
            }
            mGamePos = position;
            // The start log sends 0 with a one-based position; the third card sends 3.
            getPresenter().postGameLog(game.ID, 0, position + 1, LocalModle.getMemberId());
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("url", game.GameUrl).putExtra("from", "game").putExtra("title", game.GameName);
            // 310 is the request code that identifies the game page in onActivityResult.
            startActivityForResult(intent, 310);
        });
        rv.setAdapter(mAdapter);
        getPresenter().getGameList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从游戏页返回：记结束日志，成功后刷新人数
        if (requestCode == 310 && mGamePos < mGames.size()) {
            // The end log sends 1 for the same game and position as the start.
            getPresenter().postGameLog(mGames.get(mGamePos).ID, 1, mGamePos + 1, LocalModle.getMemberId());
        }
    }

    @Override
    public void onGetGameList(List<GameEntity> gameEntities) {
        mGames.clear();
        if (gameEntities != null) {
            mGames.addAll(gameEntities);
        }
        // Resets the adapter on the same list it was built with, so the refilled contents are
        // redrawn.
        mAdapter.setNewData(mGames);
        // The empty view shows only when no games came back, including when the result was null.
        findViewById(R.id.tv_empty).setVisibility(mGames.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onPostGameLog(String result) {
        // Each log callback reloads the list, so one start-and-end pair fetches it twice.
        getPresenter().getGameList();
    }
}
