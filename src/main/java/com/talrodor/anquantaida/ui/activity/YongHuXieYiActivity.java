/*
 * Shows one of several web pages in an X5WebView that is built at runtime and added to the bound
 * container. The String extras "yonghu", "yinsi" and "tousu" pick both the toolbar title and the
 * start URL. initViewAndData sets the title and then calls init. init creates the WebView and
 * installs a client that keeps links from three listed hosts inside the view and sends other links
 * to an external app. It then loads the page with the Referer header held in map. A loading dialog
 * opened in init is closed by onPageFinished.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.customView.X5WebView;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.JavaScriptinterface;
import com.talrodor.anquantaida.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class YongHuXieYiActivity extends BaseActivityMvc {
    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    private X5WebView mWebView;
    /**
     * Holds only the Referer header, filled in init. Every initial loadUrl call sends it.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.aboutyonghu;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // The same extras are tested again in init, so a change here must be matched there. For
        // example, "yonghu" with any value other than "yonghu" gets the privacy title here and the
        // privacy URL in init. When no extra matches, only a title is set and init loads no URL.
        if (getIntent().getStringExtra("yonghu") != null) {
            if (getIntent().getStringExtra("yonghu").equals("yonghu")) {
                mToolbarTitle.setText("用户协议");
            } else {
                mToolbarTitle.setText("隐私政策");
            }
        } else if (getIntent().getStringExtra("yinsi") != null && getIntent().getStringExtra("yinsi").equals("yinsi")) {
            mToolbarTitle.setText("隐私政策");
        } else if (getIntent().getStringExtra("tousu") != null && getIntent().getStringExtra("tousu").equals("tousu")) {
            mToolbarTitle.setText("举报投诉");
        } else {
            mToolbarTitle.setText("隐私政策");
        }
        mToolbarBack.setVisibility(View.VISIBLE);
        init();
    }

    private void init() {
        // The dialog opens only for a "yinsi" or "yonghu" extra whose value equals its key. A
        // "yonghu" extra with another value still loads a page, but no dialog is shown for it.
        if ((getIntent().getStringExtra("yinsi") != null && getIntent().getStringExtra("yinsi").equals("yinsi")) || (getIntent().getStringExtra("yonghu") != null && getIntent().getStringExtra("yonghu").equals("yonghu"))) {
            showLoadingDialog();
        }
        map.put("Referer", "https://web.vendor.example/app/");
        LogUtils.e("init", DeviceUtils.getManufacturer() + "  " + DeviceUtils.getModel());
        mWebView = new X5WebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Payment URLs with this scheme go to whatever app handles ACTION_VIEW for them.
                // Returning true stops the WebView from loading the URL itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } else {
                    // A URL with no host gives null from getHost(), so it fails all three equals
                    // checks and is opened externally.
                    String host = Uri.parse(url).getHost();
                    if (!"cdn.vendor.example".equals(host) && !"web.vendor.example".equals(host) && !"www.12377.cn".equals(host)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    // This local map hides the field of the same name. Links followed inside the
                    // WebView still carry the same Referer as the first load.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("Referer", "https://web.vendor.example/app/");
                    view.loadUrl(url, map);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for every page that finishes, including later navigations, not just
                // the first load.
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails. The user sees no
                // prompt and gets no fallback.
                handler.cancel();
            }
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setTextZoom(100);


        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);//是否开启本地DOM存储
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation",
                0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Pages can reach the JavaScriptinterface object through the name "android". The complaint
        // branch below removes it before loading its external site.
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        if (getIntent().getStringExtra("yonghu") != null) {
            if (getIntent().getStringExtra("yonghu").equals("yonghu")) {
                mWebView.loadUrl("https://cdn.vendor.example/eula/aqtd_agreement.html", map);
            } else {
                mWebView.loadUrl("https://cdn.vendor.example/eula/aqtd_privacy.html", map);
            }
        } else if (getIntent().getStringExtra("yinsi") != null && getIntent().getStringExtra("yinsi").equals("yinsi")) {
            mWebView.loadUrl("https://cdn.vendor.example/eula/aqtd_privacy.html", map);
        } else if (getIntent().getStringExtra("tousu") != null && getIntent().getStringExtra("tousu").equals("tousu")) {
            // The bridge is taken out so the site loaded next cannot call into it.
            mWebView.removeJavascriptInterface("android");
            mWebView.loadUrl("https://www.12377.cn/", map);
        }


        Log.e("zhuanshi", "https://web.vendor.example/app/safelesson/index.html?memberId=" + LocalModle.getMemberId() + "&classify=10");
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history. The activity's normal back handling runs
        // only when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from mViewParent before destroy(). The field is then nulled so
        // the null guard skips teardown on any later call.
        if (mWebView != null) {
            mViewParent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
