/*
 * Points ranking page with two tabs that share one RecyclerView and one adapter. Tapping a tab
 * asks the presenter for the weekly or the overall ranking, and either reply replaces the
 * adapter's data, so the list shows whichever reply arrived last. The weekly board loads when the
 * page opens.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.IntegrationRankAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.IntegrationRankListContact;
import com.talrodor.anquantaida.entity.IntegrationRankEntity;
import com.talrodor.anquantaida.presenters.IntegrationRankPresenter;

import java.util.List;

/**
 * 积分排行：周榜 / 总榜两个标签。
 */
public class IntegrationsRankActivity extends BaseActivity<IntegrationRankListContact.presenter> implements IntegrationRankListContact.view, View.OnClickListener {
    /**
     * One adapter serves both boards, so each reply overwrites the rows of the other.
     */
    private IntegrationRankAdapter mAdapter;

    @Override
    public IntegrationRankListContact.presenter initPresenter() {
        return new IntegrationRankPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_two_tab_list;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("积分排行");
        ((TextView) findViewById(R.id.tab_left)).setText("周榜");
        ((TextView) findViewById(R.id.tab_right)).setText("总榜");
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.tab_left).setOnClickListener(this);
        findViewById(R.id.tab_right).setOnClickListener(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; rows appear only once a ranking reply calls setNewData.
        mAdapter = new IntegrationRankAdapter(R.layout.item_integration_rank, null);
        rv.setAdapter(mAdapter);
        getPresenter().getIntegrationWeekRank();
    }

    /**
     * One handler for back and both tabs: any id that is not a tab, including toolbar_back,
     * finishes the page.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tab_left) {
            // Every tap sends a fresh request; neither board is cached, and repeat taps on the
            // same tab fetch it again.
            getPresenter().getIntegrationWeekRank();
        } else if (v.getId() == R.id.tab_right) {
            getPresenter().getExchangeIntegrationTotalRank();
        } else {
            finish();
        }
    }

    @Override
    public void onGetIntegrationWeekRank(List<IntegrationRankEntity> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void onGetExchangeIntegrationTotalRank(List<IntegrationRankEntity> list) {
        mAdapter.setNewData(list);
    }
}
