/*
 * Shows a paged, searchable list of training notices and opens a tapped notice's page in
 * WebviewActivity. initViewAndData sets up the list and connects pull-to-refresh, load-more and
 * the search box to the presenter's listNotices call with the current page, page size and query,
 * then requests the first page. The presenter replies through listNoticesSuccess, which replaces
 * or appends to mListNoticesEntities, the list the adapter reads. pageNum decides between
 * replacing and appending, so it must still hold the requested page when the reply arrives.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.anquantaida.ItemClickListener;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.TrainingNoticeAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.TrainingNoticeContact;
import com.talrodor.anquantaida.entity.ListNoticesEntity;
import com.talrodor.anquantaida.presenters.TrainingNoticePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingNoticeActivity extends BaseActivity<TrainingNoticePresenter> implements TrainingNoticeContact.view, ItemClickListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same instance is handed to the adapter, so it is changed in place and never reassigned;
     * notifyDataSetChanged redraws from it.
     */
    private List<ListNoticesEntity> mListNoticesEntities = new ArrayList<>();
    private TrainingNoticeAdapter trainingNoticeAdapter;
    /**
     * Null until a search is submitted or the box is cleared, so the first load passes a null
     * query.
     */
    private String mQuery;
    /**
     * One-based page counter: it goes up by one on load-more and is reset to 1 on refresh or a new
     * query.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public TrainingNoticePresenter initPresenter() {
        return new TrainingNoticePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_training_notice;
    }

    @Override
    protected void initViewAndData() {
        toolbarBack.setVisibility(View.VISIBLE);
        toolbarTitle.setText("培训通知");
        // Takes the SearchView's inner text field by its AppCompat id to set 12dp text, black text
        // and a grey hint.
        SearchView.SearchAutoComplete editText = searchView.findViewById(R.id.search_src_text);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        editText.setTextColor(getResources().getColor(R.color.black));
        editText.setHintTextColor(getResources().getColor(R.color.cB5B5B5));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        trainingNoticeAdapter = new TrainingNoticeAdapter(mListNoticesEntities, this);
        trainingNoticeAdapter.setItemClickListener(this);
        recyclerView.setAdapter(trainingNoticeAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is closed at once instead of on reply. After page 1 has
                // loaded, the next pull asks for page 2 with the same mQuery.
                refreshLayout.finishLoadMore();
                pageNum += 1;
                getPresenter().listNotices(pageNum, pageSize, mQuery);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                pageNum = 1;
                // Returning to page 1 makes the reply replace the list instead of appending to it.
                getPresenter().listNotices(pageNum, pageSize, mQuery);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mQuery=query;
                pageNum = 1;
                getPresenter().listNotices(pageNum, pageSize, mQuery);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only clearing the box reloads. The equals check
                // skips the reload when mQuery is already empty, but with mQuery still null (no
                // search yet) clearing still reloads and stores an empty query.
                if (TextUtils.isEmpty(newText)) {
                    if (!newText.equals(mQuery)) {
                        mQuery = "";
                        pageNum = 1;
                        getPresenter().listNotices(pageNum, pageSize, mQuery);
                    }
                }
                return false;
            }
        });

        // First load: page 1 with a null query.
        getPresenter().listNotices(pageNum, pageSize, mQuery);
    }

    @Override
    public void listNoticesSuccess(List<ListNoticesEntity> listNoticesEntities) {
        // A null or empty later page leaves the shown list untouched; an empty first page empties it.
        if (null == listNoticesEntities || listNoticesEntities.size() == 0) {
            if (pageNum == 1) {
                mListNoticesEntities.clear();
                trainingNoticeAdapter.notifyDataSetChanged();
            }
            return;
        }
        // A page-1 reply of 10 items replaces the list, while a page-3 reply is appended after the
        // items already shown.
        if (pageNum == 1) {
            mListNoticesEntities.clear();
        }
        mListNoticesEntities.addAll(listNoticesEntities);
        trainingNoticeAdapter.notifyDataSetChanged();

    }


    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        // Closes the screen and returns to the previous one.
        finish();
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        // position indexes the same list the adapter shows, so the notice's view URL matches the
        // tapped row; the title extra is fixed.
        intent.putExtra("url", mListNoticesEntities.get(position).getViewUrl());
        intent.putExtra("title", "通知详情");
        startActivity(intent);
    }
}
