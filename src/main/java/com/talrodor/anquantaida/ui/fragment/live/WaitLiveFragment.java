/*
 * Shows a pull-to-refresh list of live broadcasts for one class-student id, fetched through
 * LiveListPresenter with the fixed status value "0". newInstance stores the id as the "param"
 * argument, and initViewAndData reads it back while wiring the adapter and the refresh listener.
 * firstLoad and each pull then request the list, and OnSuccess refills the shared list before
 * notifying the adapter. Tapping a row opens LiveInfoActivity with that row's entity, the
 * class-student id and the member id.
 */
package com.talrodor.anquantaida.ui.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.LiveAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.LiveListContact;
import com.talrodor.anquantaida.entity.ConfigEntity;
import com.talrodor.anquantaida.entity.LiveBroadcastEntity;
import com.talrodor.anquantaida.presenters.LiveListPresenter;
import com.talrodor.anquantaida.ui.activity.live.LiveInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class WaitLiveFragment extends BaseFragment<LiveListPresenter> implements LiveListContact.view, LiveAdapter.MyItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Status sent with every list request; nothing in this class changes it.
     */
    private String liveStatus = "0";
    private String classStuId;
    private LiveAdapter liveAdapter;
    private List<LiveBroadcastEntity> liveBroadcastEntities;
    private String memberId;

    /**
     * The id goes into the arguments bundle so it survives fragment recreation. initViewAndData
     * reads it with getArguments, which returns null if the fragment was built without this
     * method.
     */
    public static WaitLiveFragment newInstance(String param) {
        WaitLiveFragment fragment = new WaitLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_live;
    }


    @Override
    public void onItemClick(int position) {
        // position is used directly as an index into liveBroadcastEntities, the list handed to the
        // adapter. The entity can be put into the Intent because it is Serializable or Parcelable.
        startActivity(new Intent(getActivity(), LiveInfoActivity.class)
                .putExtra("liveBroadcastEntity", liveBroadcastEntities.get(position))
                .putExtra("classStuId", classStuId)
                .putExtra("memberId", memberId)
        );

    }

    @Override
    protected void initViewAndData(View view) {
        memberId = LocalModle.getMemberId();
        liveBroadcastEntities = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveAdapter = new LiveAdapter(liveBroadcastEntities, getActivity());
        liveAdapter.setMyItemClickListener(this);
        recyclerView.setAdapter(liveAdapter);
        classStuId = getArguments().getString("param");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden before the request is sent, so it is never shown while the
                // list loads.
                swipeRefreshLayout.setRefreshing(false);
                getPresenter().getLiveList(classStuId, liveStatus);
            }
        });
    }

    @Override
    protected void firstLoad() {
        // Reads classStuId, which initViewAndData assigns, so this relies on running after it.
        getPresenter().getLiveList(classStuId, liveStatus);
    }


    @Override
    public LiveListPresenter initPresenter() {
        return new LiveListPresenter(this);
    }

    @Override
    public void OnSuccess(List<LiveBroadcastEntity> liveBroadcastEntities) {
        // Clears and refills the same list object that was handed to the adapter instead of
        // replacing it. A null result leaves the list empty.
        this.liveBroadcastEntities.clear();
        if (liveBroadcastEntities != null) {
            this.liveBroadcastEntities.addAll(liveBroadcastEntities);
        }
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnLiveReplayInfoSuccess(List<LiveBroadcastEntity> liveBroadcastEntity) {

    }

    @Override
    public void ConfigSuccess(ConfigEntity configEntity) {

    }
}
