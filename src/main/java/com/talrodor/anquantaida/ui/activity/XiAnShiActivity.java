/*
 * Opens the fire-engineer web page at an address built from the current account's member id and
 * token, because the caller passes no address.
 */
package com.talrodor.anquantaida.ui.activity;

import com.talrodor.anquantaida.LocalModle;

/**
 * 消防师专区（H5），启动方不带地址，按当前账号拼出
 */
public class XiAnShiActivity extends BaseUrlWebActivity {
    @Override
    protected String getPageUrl() {
        return "https://js.training-site.example/lgb/fireEngineer/index.html?memberId=" + LocalModle.getMemberId() + "&token=" + LocalModle.getToken();
    }

    @Override
    protected String getPageTitle() {
        return "消防工程师";
    }
}
