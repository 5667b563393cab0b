/*
 * Lists weekly exercise rounds with task counts, answer counts and accuracy, and opens the
 * questions of an open week. initViewAndData gives mList to the adapter and then calls load, which
 * by default parses the "data" extra. load and setWeeks are protected, and mList and mAdapter are
 * shared, so a subclass can supply weeks another way by overriding load and passing them to
 * setWeeks. A tap checks the week's timeOut: 0 shows "expired" and 2 shows "not started". Any
 * other value opens ChapterExeActivity with the week's questions as JSON, provided the week has
 * questions.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.WeeklyExeciseDetailAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 每周一练：各周的任务数、答题数、正确率；进行中的一周点开去做题（ChapterExeActivity）。
 * extras: data = List&lt;WeeklyQuestionBean&gt; 的 json。
 */
public class WeeklyExeciseDetailActivity extends BaseActivityMvc {
    /**
     * This list is the adapter's data, so setWeeks changes it in place instead of replacing it.
     */
    protected final List<WeeklyQuestionBean> mList = new ArrayList<>();
    protected WeeklyExeciseDetailAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_down_list;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("每周一练");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.activity_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WeeklyExeciseDetailAdapter(R.layout.item_weekly_exe, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WeeklyQuestionBean week = mList.get(position);
                // Only 0 and 2 are singled out; every other timeOut value counts as open.
                if (week.timeOut == 0) {
                    ToastUtils.show("已过期");
                } else if (week.timeOut == 2) {
                    ToastUtils.show("未开始");
                } else if (week.questions == null || week.questions.isEmpty()) {
                    ToastUtils.show("暂无题目");
                } else {
                    // The "from" value tells ChapterExeActivity the questions come from a weekly
                    // exercise.
                    startActivity(new Intent(WeeklyExeciseDetailActivity.this, ChapterExeActivity.class)
                            .putExtra("from", "fullstaff_weeklyquestion")
                            .putExtra("data", GsonUtil.parseTypeToString(week.questions)));
                }
            }
        });
        rv.setAdapter(mAdapter);
        // load must run after mAdapter is created, because setWeeks calls notifyDataSetChanged on
        // it.
        load();
    }

    /** 各周数据：来自 extra */
    protected void load() {
        setWeeks(GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("data"), WeeklyQuestionBean.class));
    }

    /**
     * Accepts lists of WeeklyQuestionBean subtypes; a null list leaves the page empty.
     */
    protected void setWeeks(List<? extends WeeklyQuestionBean> weeks) {
        mList.clear();
        if (weeks != null) {
            mList.addAll(weeks);
        }
        mAdapter.notifyDataSetChanged();
    }
}
