/*
 * Titles the shared web page by words found in its address.
 */
package com.talrodor.anquantaida.ui.activity;

/**
 * 我的 tab 的 H5 页：在线客服、个人档案，以及积分说明；extra "url" 为页面地址
 */
public class ContactUsActivity extends BaseUrlWebActivity {
    @Override
    protected String getPageTitle() {
        // A missing address becomes the text null, which matches neither check and falls to 积分说明.
        String url = String.valueOf(getPageUrl());
        if (url.contains("custService")) {
            return "在线客服";
        }
        return url.contains("archives") ? "个人档案" : "积分说明";
    }
}
