/*
 * Shows the points rules as fixed text from the integration_rules string resource, using a shared
 * text-page layout with a white status bar and a back button that closes the page.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;

/**
 * 积分规则说明（静态文字）。
 */
public class ActionDescribeActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        // The layout is shared, so the title and content are set in code below.
        return R.layout.activity_text_page;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("积分规则");
        ((TextView) findViewById(R.id.content)).setText(R.string.integration_rules);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
