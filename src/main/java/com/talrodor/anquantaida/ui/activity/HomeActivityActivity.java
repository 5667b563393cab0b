/*
 * Lists the activities passed in the intent. Tapping one checks its lateStatus and either shows a
 * notice or opens the detail page with that item.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.TopActivityAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.HomeActivityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多活动：首页传来的全部活动（extra "activityList"），已结束/未开始只提示，其余进活动详情
 */
public class HomeActivityActivity extends BaseActivityMvc {
    private List<HomeActivityEntity> mList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViewAndData() {
        useTitleBar("更多活动");
        List<HomeActivityEntity> list = (List<HomeActivityEntity>) getIntent().getSerializableExtra("activityList");
        if (list != null) {
            // A missing extra leaves the list empty, which shows the empty view.
            mList = list;
        }
        // The empty view is decided once, because the list is not reloaded on this page.
        findViewById(R.id.tv_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new TopActivityAdapter(mList, position -> {
            HomeActivityEntity item = mList.get(position);
            // lateStatus 1 is treated as ended and 2 as not started. Any other value opens the
            // detail page.
            if (item.getLateStatus() == 1) {
                ToastUtils.show("该活动已结束");
            } else if (item.getLateStatus() == 2) {
                ToastUtils.show("该活动未开始");
            } else {
                startActivity(new Intent(this, HomeActivityDetailActivity.class).putExtra("activitydetail", item));
            }
        }));
    }
}
