/*
 * Reads one activity from the intent and fills the detail view: the image (loaded with Glide), the
 * name, a start-to-end time line and the body text.
 */
package com.talrodor.anquantaida.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.HomeActivityEntity;

/**
 * 活动详情：extra "activitydetail" 的图片、名称、起止时间和内容
 */
public class HomeActivityDetailActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("活动详情");
        HomeActivityEntity entity = (HomeActivityEntity) getIntent().getSerializableExtra("activitydetail");
        if (entity == null) {
            // Without the extra only the title bar is set, and the fields keep their layout
            // defaults.
            return;
        }
        // The load is tied to this activity's lifecycle, so it stops when the page is destroyed.
        Glide.with(this).load(entity.getActivityImg()).into((ImageView) findViewById(R.id.img_detail));
        ((TextView) findViewById(R.id.tv_name)).setText(entity.getActivityName());
        ((TextView) findViewById(R.id.tv_time)).setText("活动时间：" + entity.getStartTime() + " 至 " + entity.getEndTime());
        ((TextView) findViewById(R.id.tv_content)).setText(entity.getActivityContent());
    }
}
