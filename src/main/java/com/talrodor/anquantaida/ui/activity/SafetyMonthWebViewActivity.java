package com.talrodor.anquantaida.ui.activity;

/**
 * 煤矿活动 / 安全生产月的 H5 活动页（报名、企业入驻），extra "url" 由首页按所选企业和人员类型拼好
 */
public class SafetyMonthWebViewActivity extends BaseUrlWebActivity {
    @Override
    protected String getPageTitle() {
        return "homeURL".equals(getIntent().getAction()) ? "企业报名" : "活动";
    }
}
