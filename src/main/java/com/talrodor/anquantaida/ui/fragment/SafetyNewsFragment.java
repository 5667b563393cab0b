/*
 * Shows a paged list of news items for the codeId passed in at creation: codeId "1" pulls a
 * recommended feed for the current member, and any other codeId pulls news for that id.
 * initViewAndData reads the arguments and wires the list and the refresh layout, then firstLoad
 * requests page 1. Pull-to-refresh resets pageNum to 1 and load-more increments it, and the
 * presenter callbacks clear the shared list on page 1 or append to it on later pages.
 * onRefresh(String) reloads page 1 when the search text changes, and tapping a row opens its view
 * URL in WebviewActivity.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.anquantaida.ItemClickListener;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SafetyNewsAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.SafetyNewsContact;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.NewsClassEntity;
import com.talrodor.anquantaida.presenters.SafetyNewsPresenter;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SafetyNewsFragment extends BaseFragment<SafetyNewsPresenter> implements SafetyNewsContact.view, ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SafetyNewsAdapter safetyNewsAdapter;
    /**
     * pageNum counts from 1 and every request sends 10 as the page size; the callbacks read
     * pageNum to choose between replacing the list and appending to it.
     */
    private int pageNum = 1, pageSize = 10;
    private String codeCname;
    private String codeId;
    /**
     * Starts as "" so that onRefresh("") sends nothing, and so that equals has a non-null
     * receiver.
     */
    private String mQuery = "";
    /**
     * The adapter holds this same list, which is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<ListNewsEntity> mListNewsEntities = new ArrayList<>();

    public static SafetyNewsFragment newInstance(String codeCname, String codeId) {
        SafetyNewsFragment fragment = new SafetyNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("codeCname", codeCname);
        bundle.putString("codeId", codeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_safety_news;
    }

    @Override
    protected void firstLoad() {
        // Relies on codeId having been set by initViewAndData, which must therefore run first.
        if (codeId.equals("1")) {
            getPresenter().listRecommendSuccess(LocalModle.getMemberId(), pageNum, pageSize, mQuery);
        } else {
            getPresenter().listNewsSuccess(codeId, pageNum, pageSize, mQuery);
        }

    }

    @Override
    protected void initViewAndData(View view) {
        // Assumes the fragment was made by newInstance; with no arguments this throws.
        codeCname = getArguments().getString("codeCname");
        codeId = getArguments().getString("codeId");

        // Both branches set up the same view and differ only in which presenter request refresh
        // and load-more send.
        if (codeId.equals("1")) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            safetyNewsAdapter = new SafetyNewsAdapter(mListNewsEntities, getActivity());
            safetyNewsAdapter.setItemClickListener(this);
            recyclerView.setAdapter(safetyNewsAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The spinner stops at once, before any response; rows arrive later through
                    // the callback.
                    refreshLayout.finishLoadMore();
                    // Incremented before the request, so the callback sees the new page: after
                    // page 1, load-more sets 2 and the result is appended.
                    pageNum++;
                    getPresenter().listRecommendSuccess(LocalModle.getMemberId(), pageNum, pageSize, mQuery);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshLayout.finishRefresh();
                    // Page 1 makes the callback clear the old rows before adding the new ones.
                    pageNum = 1;
                    getPresenter().listRecommendSuccess(LocalModle.getMemberId(), pageNum, pageSize, mQuery);
                }
            });
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            safetyNewsAdapter = new SafetyNewsAdapter(mListNewsEntities, getActivity());
            safetyNewsAdapter.setItemClickListener(this);
            recyclerView.setAdapter(safetyNewsAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    refreshLayout.finishLoadMore();
                    pageNum++;
                    getPresenter().listNewsSuccess(codeId, pageNum, pageSize, mQuery);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshLayout.finishRefresh();
                    pageNum = 1;
                    getPresenter().listNewsSuccess(codeId, pageNum, pageSize, mQuery);
                }
            });
        }

    }

    @Override
    public SafetyNewsPresenter initPresenter() {
        return new SafetyNewsPresenter(this);
    }

    @Override
    public void listNewsSuccess(List<ListNewsEntity> list) {
        // An empty or null later page changes nothing: the old items stay, even though pageNum has
        // already advanced. An empty first page empties the list.
        if (list == null || list.size() == 0) {
            if (pageNum == 1) {
                mListNewsEntities.clear();
                safetyNewsAdapter.notifyDataSetChanged();
            }
            return;
        }
        // A first page of 10 items replaces the list; a second page of 10 then brings it to 20
        // rows.
        if (pageNum == 1) {
            mListNewsEntities.clear();
        }
        mListNewsEntities.addAll(list);
        safetyNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void listRecommendSuccess(List<ListNewsEntity> list) {
        // Follows the same rules as listNewsSuccess: an empty page 1 empties the list, an empty
        // later page changes nothing.
        if (list == null || list.size() == 0) {
            if (pageNum == 1) {
                mListNewsEntities.clear();
                safetyNewsAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (pageNum == 1) {
            mListNewsEntities.clear();
        }
        mListNewsEntities.addAll(list);
        safetyNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewsClassSuccess(List<NewsClassEntity> list) {

    }

    public void onRefresh(String query) {
        // Only a changed query triggers a reload, so the same text twice sends a single request.
        if (!mQuery.equals(query)) {
            mQuery = query;
            // Going back to page 1 makes the callback replace the rows instead of appending them.
            pageNum = 1;
            if (codeId.equals("1")) {
                getPresenter().listRecommendSuccess(LocalModle.getMemberId(), pageNum, pageSize, mQuery);
            } else {
                getPresenter().listNewsSuccess(codeId, pageNum, pageSize, mQuery);
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        // The position indexes the same list the adapter shows, so the tapped row and the opened
        // item match.
        intent.putExtra("url", mListNewsEntities.get(position).getViewUrl());
        intent.putExtra("messageId", mListNewsEntities.get(position).getId());
        // The receiving activity also gets a fixed source tag and a fixed title.
        intent.putExtra("from", "SafetyConsultActivity");
        intent.putExtra("title", "知识库详情");
        startActivity(intent);
    }
}
