/*
 * Static about page: sets the toolbar title, makes the back button close the page, and shows the
 * installed version name read through ApkUtil.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.utils.ApkUtil;

/**
 * 关于我们：应用名、当前版本和简介
 */
public class AboutUsActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
        // Back only finishes this activity, returning to whichever screen opened it.
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.about_version)).setText("当前版本 v" + ApkUtil.getVersionName(this));
    }
}
