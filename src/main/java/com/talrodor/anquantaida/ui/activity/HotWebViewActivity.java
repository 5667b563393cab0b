package com.talrodor.anquantaida.ui.activity;

/**
 * 首页轮播图里的热门文章（detailsPage 含 "boutarticle"），extra "url" 为文章地址
 */
public class HotWebViewActivity extends BaseUrlWebActivity {
    @Override
    protected String getPageTitle() {
        return "热门文章";
    }
}
