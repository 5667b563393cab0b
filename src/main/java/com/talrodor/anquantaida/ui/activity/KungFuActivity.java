/*
 * Shows an exam count and a percentage from intent extras as text and on a progress bar, with a
 * different title when opened from home; the close button only finishes the page.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;

/**
 * 功夫值：考试次数（count）和功夫值百分比（percent）。首页自动弹出时（from=home）文案为“恭喜”提示。
 */
public class KungFuActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kung_fu;
    }

    @Override
    protected void initViewAndData() {
        // Missing extras default to 0, which gives 0% and an empty bar.
        int count = getIntent().getIntExtra("count", 0);
        int percent = getIntent().getIntExtra("percent", 0);
        // Only the exact string home switches to the congratulation title.
        boolean fromHome = "home".equals(getIntent().getStringExtra("from"));
        ((TextView) findViewById(R.id.kung_fu_title)).setText(fromHome ? "恭喜您，功夫值提升了！" : "我的功夫值");
        ((TextView) findViewById(R.id.kung_fu_percent)).setText(percent + "%");
        ((ProgressBar) findViewById(R.id.kung_fu_progress)).setProgress(percent);
        ((TextView) findViewById(R.id.kung_fu_count)).setText("已参加考试" + count + "次，超过了" + percent + "%的学员");
        findViewById(R.id.kung_fu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
