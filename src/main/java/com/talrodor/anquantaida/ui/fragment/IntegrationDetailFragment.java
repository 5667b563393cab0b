/*
 * Shows one list of integration entries in a RecyclerView. The type argument given to newInstance
 * decides in firstLoad which presenter request runs: "2" asks for the exchange detail, and any
 * other value, including a missing one, asks for the plain detail. Both presenter callbacks
 * replace the adapter's whole list with the returned one. The adapter exists only after
 * initViewAndData, so the callbacks depend on that method having already run.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.IntegrationDetailAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.IntegrationDetailContact;
import com.talrodor.anquantaida.entity.IntegrationDetailEntity;
import com.talrodor.anquantaida.presenters.IntegrationDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分的一页：type "1" 积分明细，"2" 兑换明细。
 */
public class IntegrationDetailFragment extends BaseFragment<IntegrationDetailContact.presenter> implements IntegrationDetailContact.view {
    private static final String TYPE = "type";
    /**
     * Only seeds the adapter with an empty list; results arrive later through setNewData rather
     * than by filling this list.
     */
    private List<IntegrationDetailEntity> mList = new ArrayList<>();
    private IntegrationDetailAdapter mAdapter;

    public static IntegrationDetailFragment newInstance(String type) {
        IntegrationDetailFragment fragment = new IntegrationDetailFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IntegrationDetailContact.presenter initPresenter() {
        return new IntegrationDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_list_ent;
    }

    @Override
    protected void initViewAndData(View view) {
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new IntegrationDetailAdapter(R.layout.item_integration_detail, mList);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void firstLoad() {
        // The constant comes first, so a null type falls through to getIntegrationDetail.
        if ("2".equals(getArguments().getString(TYPE))) {
            getPresenter().getExchangeIntegrationDetail();
        } else {
            getPresenter().getIntegrationDetail();
        }
    }

    @Override
    public void onGetIntegrationDetail(List<IntegrationDetailEntity> list) {
        // setNewData swaps in the returned list instead of appending, so a repeated load shows no
        // duplicates.
        mAdapter.setNewData(list);
    }

    @Override
    public void onGetExchangeIntegrationDetail(List<IntegrationDetailEntity> list) {
        // Same handling as the plain detail; only the request that produced the list differs.
        mAdapter.setNewData(list);
    }
}
