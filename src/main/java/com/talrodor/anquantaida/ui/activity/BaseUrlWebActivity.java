/*
 * Shows one web page under a title bar for subclasses, which supply the title and may override the
 * address. initViewAndData builds the WebView in code inside the layout's webView1 container. It
 * routes link clicks by host, turns on scripting and DOM storage, exposes a script bridge, then
 * loads getPageUrl(). The back key walks the page history before leaving, and onDestroy releases
 * the view.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.customView.X5WebView;
import com.talrodor.anquantaida.utils.JavaScriptinterface;

/**
 * 首页各 H5 页面（热门文章、活动、注安师/评价师/消防师专区）共用：标题栏 + 网页，
 * 加载 getPageUrl()（默认取 extra "url"），同一站点的页内链接仍在本页打开，别的站点交给浏览器，
 * 返回键先后退网页。
 */
public abstract class BaseUrlWebActivity extends BaseActivityMvc {
    protected X5WebView mWebView;

    @Override
    protected int getContentViewId() {
        return R.layout.aboutyonghu;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar(getPageTitle());
        ViewGroup parent = findViewById(R.id.webView1);
        // The view is created here rather than inflated from the layout, so it exists only after
        // initViewAndData has run.
        mWebView = new X5WebView(this, null);
        parent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The clicked link's host is compared with the page address's host;
                // TextUtils.equals treats two null hosts as equal. A link to any other host goes
                // out as an ACTION_VIEW intent and the page stays where it is.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getPageUrl()).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Returning true in both branches means this client does every load itself, so
                // same-host links keep opening in this view.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // A fixed 100 percent text zoom keeps page text from following the system font scale.
        settings.setTextZoom(100);
        // Page scripts reach this bridge object under the global name android.
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        mWebView.loadUrl(getPageUrl());
    }

    /**
     * 页面地址，默认是启动方放在 extra "url" 里的地址
     */
    protected String getPageUrl() {
        // This is read for the first load and again on every link check, so an override should
        // keep returning the same address.
        return getIntent().getStringExtra("url");
    }

    protected abstract String getPageTitle();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initViewAndData assigned the view.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
