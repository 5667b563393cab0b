/*
 * Hosts a single live-list fragment under a toolbar with a back button, passing on the classStuId
 * extra it was started with.
 */
package com.talrodor.anquantaida.ui.activity.live;

import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.ui.fragment.live.WaitLiveFragment;

/**
 * 直播列表：放一个 WaitLiveFragment（班级学员的未结束直播），classStuId 由入口传入。
 */
public class LiveBroadcastListActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_live_broadcast_list;
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("直播课堂");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is missing, and that null is passed to the
        // fragment unchanged. replace swaps out whatever fragment the container already holds.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.live_container, WaitLiveFragment.newInstance(getIntent().getStringExtra("classStuId")))
                .commit();
    }
}
