/*
 * Lists department notices or study materials for the current employee and opens one when tapped.
 * The type extra is reduced to 0 or 1 and then used for the title, the adapter and the request.
 * The list is fetched once; the response refills mList in place because the adapter was built on
 * that same list object. A tap sends the entry as json, with the type, to a detail screen chosen
 * by whether the entry has a file address.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SimpleNoticeAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业公告（type "0"）或学习资料（type "1"）的完整列表；文字公告进详情页，带附件的进附件详情页。
 */
public class DeptNoticeActivity extends BaseActivityMvc {
    /**
     * Shared with the adapter, so it is only cleared and refilled, never replaced.
     */
    private List<DeptNoticeEntity> mList = new ArrayList<>();
    private SimpleNoticeAdapter mAdapter;
    private int mType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_down_list;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // Only the exact string "1" selects materials; a missing or other value gives 0, notices.
        mType = "1".equals(getIntent().getStringExtra("type")) ? 1 : 0;
        ((TextView) findViewById(R.id.toolbar_title)).setText(mType == 0 ? "企业公告" : "学习资料");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.activity_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SimpleNoticeAdapter(R.layout.item_simple_notice, mList, mType);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                DeptNoticeEntity bean = mList.get(i);
                // A null fileUrl opens the text detail; any non-null value, even an empty one,
                // opens the attachment screen.
                Class<?> target = bean.fileUrl == null ? DeptNoticeDetailActivity.class : DeptNoticePdfDetailActivity.class;
                startActivity(new Intent(DeptNoticeActivity.this, target)
                        .putExtra("data", GsonUtil.parseTypeToString(bean)).putExtra("type", mType));
            }
        });
        rv.setAdapter(mAdapter);
        RetrofitFactory.getInstance().getDeptNotice(LocalModle.getdeptEmpId(), mType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DeptNoticeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptNoticeEntity> list) {
                        // Clearing first keeps a second response from duplicating entries; a null
                        // list leaves the screen empty.
                        mList.clear();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
