/*
 * Picks the toolbar title from the page URL that the base class supplies.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.ViewGroup;

import butterknife.BindView;

import com.talrodor.anquantaida.R;

/**
 * 注安师 / 安全评价师专区（H5 课程与题库），extra "url" 带 memberId、token 和 classify
 */
public class ZhuAnShiActivity extends BaseUrlWebActivity {
    @BindView(R.id.webView1)
    ViewGroup mViewParent;

    @Override
    protected String getPageTitle() {
        String url = getPageUrl();
        // A URL containing classify=17 selects the evaluator title. A null URL, or any other URL,
        // gets the engineer title.
        return url != null && url.contains("classify=17") ? "安全评价师" : "注册安全工程师";
    }
}
