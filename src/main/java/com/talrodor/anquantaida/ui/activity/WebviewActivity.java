/*
 * Loads the "url" extra in a WebView with JavaScript and DOM storage enabled, under the "title"
 * extra as the toolbar title. When it is opened from SafetyConsultActivity, it also reports the
 * "messageId" article as read for the current employee and ignores the reply. Back walks the page
 * history before leaving. onDestroy destroys the WebView before calling super.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 通用网页：extra url 为地址，title 为标题；from 为 SafetyConsultActivity 时按 messageId 记录阅读。返回键先在网页内后退。
 */
public class WebviewActivity extends BaseActivityMvc {
    private WebView mWebView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets loaded pages use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // 页面内的链接留在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the WebView stays blank; the read report below still runs if "from"
        // matches.
        if (url != null) {
            mWebView.loadUrl(url);
        }
        // 知识库、安全资讯的文章：记录阅读，计入阅读积分
        if ("SafetyConsultActivity".equals(getIntent().getStringExtra("from"))) {
            // Only the call itself matters; the success handler is empty, and the result has no
            // effect on the page.
            RetrofitFactory.getInstance().readNews(LocalModle.getdeptEmpId(), getIntent().getStringExtra("messageId"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        protected void onHandleSuccess(String s) {}
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only once the WebView has no earlier page to return to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This relies on initViewAndData having set mWebView, because it is dereferenced without a
        // null check.
        mWebView.destroy();
        super.onDestroy();
    }
}
