/*
 * Shows a pull-to-refresh vertical list of messages that a presenter fetches for the current
 * member and an integer argument given at creation. firstLoad reads that argument, wires the list
 * and the refresh layout, and then starts an automatic refresh. Each refresh calls loadNewData,
 * which asks the presenter for messages, and the presenter's onResult callback swaps the rows into
 * the adapter. Load-more only ends its own animation, so there is no paging.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.NoticeMsgAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.ConsultContact;
import com.talrodor.anquantaida.customView.RvLineDecoration;
import com.talrodor.anquantaida.entity.ConslutMsgEntity;
import com.talrodor.anquantaida.entity.MsgEntity;
import com.talrodor.anquantaida.presenters.MessageFragmentPresenter;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment<ConsultContact.presenter> implements ConsultContact.view {


    private static final String PARAM = "param";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Starts out as the adapter's data; onResult passes the presenter's list straight to the
     * adapter instead of filling this one.
     */
    private List<MsgEntity> mMsgEntities = new ArrayList<>();
    private NoticeMsgAdapter mAdapter;
    /**
     * Stays 0 when no arguments were set, and is sent to the presenter as a decimal string, so 3
     * becomes "3".
     */
    private int mParam;

    public static NoticeFragment newInstance(int param) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM, param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Without arguments the fragment still loads, using mParam's default of 0.
        if (getArguments() != null) {
            mParam = getArguments().getInt(PARAM);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RvLineDecoration(Dp2pxUtil.dp2px(10), Dp2pxUtil.dp2px(10)));
        mAdapter = new NoticeMsgAdapter(R.layout.item_msg, mMsgEntities);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ending the animation right away stops load-more from spinning, since no further
                // pages are ever requested.
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });
        // Must follow setOnRefreshLoadMoreListener, because the automatic refresh fires onRefresh,
        // which makes the first request through the same path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    public void loadNewData() {

        // With no presenter the request is skipped silently and the refresh is never finished
        // here.
        if (getPresenter() != null) {
            // Nothing in this fragment calls finishRefresh, so ending the spinner is left to
            // whatever receives mRefreshLayout.
            getPresenter().getMsgs(LocalModle.getMemberId(), mParam + "", mRefreshLayout);
        }

    }

    @Override
    protected void initViewAndData(View view) {

    }

    @Override
    public ConsultContact.presenter initPresenter() {
        return new MessageFragmentPresenter(this);
    }

    @Override
    public void onResult(List<MsgEntity> list) {
        // Replaces the whole list on every result, so a refresh never keeps old rows.
        mAdapter.setNewData(list);
    }

    @Override
    public void onResultConsult(ConslutMsgEntity entity) {

    }
}
