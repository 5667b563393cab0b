package com.talrodor.anquantaida.ui.activity;

import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.ui.fragment.LessonContentsSxFragment;

/**
 * 商协活动：活动说明（extra "activityContent"）和该活动（extra "Sx_id"）的课程视频
 */
public class VideoAndExaActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_and_exa;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("商协活动");
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("activityContent"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, LessonContentsSxFragment.newInstance(getIntent().getStringExtra("Sx_id")))
                .commit();
    }
}
