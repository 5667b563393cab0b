/*
 * Shows a learning leaderboard with region and company tabs, plus a header with the user's points
 * and place. initViewAndData requests the user's own rank once and then the first list page. Each
 * tab tap sets mAreaFlag and calls load. load redraws the header from the cached MyRankEntity and
 * requests the list again, and the reply replaces the rows.
 */
package com.talrodor.anquantaida.ui.activity.learnrank;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.LeanRankListAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.LearnRankContact;
import com.talrodor.anquantaida.entity.ListRankEntity;
import com.talrodor.anquantaida.entity.MyRankEntity;
import com.talrodor.anquantaida.presenters.LearnRankPresenter;
import com.talrodor.anquantaida.ui.activity.RankActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习排行：区域排名 / 企业排名两个标签，顶部是我的积分和名次，前三名显示奖牌。
 */
public class LearnRankActivity extends BaseActivity<LearnRankContact.presenter> implements LearnRankContact.view, View.OnClickListener {
    /**
     * Every list request asks for page 1 with this size; no later page is ever requested.
     */
    private static final int PAGE_SIZE = 50;
    private final List<ListRankEntity> mList = new ArrayList<>();
    private LeanRankListAdapter mAdapter;
    /** 0 区域，1 企业 */
    private int mAreaFlag = 0;
    /** 排行周期：0 总榜 */
    private int mRankType = 0;
    /**
     * The user's own rank from the last myRank reply, null until that reply arrives. It carries
     * both the region place and the company place, so switching tabs needs no new request.
     */
    private MyRankEntity mMyRank;

    @Override
    public LearnRankContact.presenter initPresenter() {
        return new LearnRankPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_two_tab_list;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("学习排行");
        ((TextView) findViewById(R.id.tab_left)).setText("区域排名");
        ((TextView) findViewById(R.id.tab_right)).setText("企业排名");
        ((TextView) findViewById(R.id.toolbar_right)).setText("本月排行");
        findViewById(R.id.toolbar_right).setOnClickListener(this);
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.tab_left).setOnClickListener(this);
        findViewById(R.id.tab_right).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LeanRankListAdapter(mList, mAreaFlag);
        rv.setAdapter(mAdapter);
        // Requested once here with the fixed period; tab switches reuse the cached result.
        getPresenter().myRank(LocalModle.getdeptEmpId(), mRankType);
        load();
    }

    private void load() {
        // The adapter is told the current tab before the new rows arrive.
        mAdapter.setAreaFlag(mAreaFlag);
        showMyRank();
        getPresenter().listRank(LocalModle.getdeptEmpId(), mAreaFlag, 1, PAGE_SIZE, mRankType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_left) {
            mAreaFlag = 0;
            load();
        } else if (v.getId() == R.id.tab_right) {
            mAreaFlag = 1;
            load();
        } else if (v.getId() == R.id.toolbar_right) {
            startActivity(new Intent(this, RankActivity.class));
        } else {
            // Only the four views registered above use this listener, so this branch handles the
            // back button.
            finish();
        }
    }

    private void showMyRank() {
        if (mMyRank == null) {
            return;
        }
        // For example, with mAreaFlag 1 the header shows getRankOrg next to the points.
        int rank = mAreaFlag == 0 ? mMyRank.getRankArea() : mMyRank.getRankOrg();
        ((TextView) findViewById(R.id.header)).setText("我的积分 " + mMyRank.getPoints() + "    排名 " + rank);
    }

    @Override
    public void listRankSuccess(List<ListRankEntity> list) {
        // mList was handed to the adapter at creation and is refilled in place here. A null reply
        // leaves it empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void myRankScuccess(MyRankEntity myRankEntity) {
        mMyRank = myRankEntity;
        showMyRank();
    }
}
