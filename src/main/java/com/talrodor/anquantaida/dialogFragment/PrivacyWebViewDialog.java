/*
 * Shows a dialog that loads a policy page from contentUrl in a WebView built at runtime, and
 * requires a checkbox tick before the agree button acts. onCreateView inflates the layout and
 * finds the views. onViewCreated then reads the argument Bundle, wires the checkbox and buttons
 * through initView, and calls init to create and configure an LGBDialogWebView and load the page.
 * MyWebViewClient keeps navigation inside the WebView and exposes the "android" JavaScript bridge
 * only to pages with the same scheme, host and port as contentUrl. The button outcomes go to an
 * optional DialogClickListenerOKandCancel set through setOnClick.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.LGBDialogWebView;
import com.talrodor.anquantaida.interfc.DialogClickListenerOKandCancel;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.JavaScriptinterface;
import com.talrodor.anquantaida.utils.LogUtils;

public class PrivacyWebViewDialog extends DialogFragment {


    private Context context;

    //状态标示
    private String status;
    private String contentVersion;
    private String contentUrl;
    private String contentString;
    private String updateFlag;
    //标题
    private String title;
    //欢迎标题
    private String welcomeTitle;

    private WebView webView;

    private DialogClickListenerOKandCancel onClick;
    private String TAG = PrivacyWebViewDialog.class.getSimpleName();
    LinearLayout ll_checkbox;
    LinearLayout ll_button;
    /**
     * Container that init adds the runtime-built WebView into; it is found in onCreateView, so
     * init must run after that.
     */
    ViewGroup mViewParent;
    private LGBDialogWebView mWebView;
    ImageView mToolbarBack;
    TextView mToolbarTitle;
    CheckBox checkBox;

    Button button_ok, button_cancel;
    String from;
    TextView mNotice;
    String mUrl;
    RelativeLayout mRl_Notice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be set here to
        // extend into a display cutout along the short screen edges on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(lp);
        }
        View view = inflater.inflate(R.layout.dialog_policy_webview, container, false);
        checkBox = view.findViewById(R.id.checkbox);
        mViewParent = view.findViewById(R.id.webView1);

        button_ok = view.findViewById(R.id.btn_ok);
        button_cancel = view.findViewById(R.id.btn_cancel);
        mToolbarBack = view.findViewById(R.id.toolbar_back);
        ll_checkbox = view.findViewById(R.id.ll_checkbox);
        ll_button = view.findViewById(R.id.ll_button);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WebviweDialogStyle);

        // These settings change the host activity's window, not only the dialog's.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is a string, so it is parsed first; any exception from this block
            // is swallowed, and onCreate carries on without the hardware-acceleration flag.
            int currentapiVersion = Integer.parseInt(Build.VERSION.SDK);
            if (currentapiVersion >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Compares the scaled content height with the bottom edge of the visible area on each scroll,
     * and only logs both. For example, a content height of 2000 at scale 1.5 gives 3000, and a
     * view 800 tall scrolled by 2200 also reaches 3000, which is the bottom of the page.
     */
    private void webViewScroolChangeListener() {


        mWebView.setOnCustomScroolChangeListener(new LGBDialogWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int old1, int oldt) {

                float webViewContentHeight = mWebView.getContentHeight() * mWebView.getScale();//webview的高度
                float webViewCurrentHeight = (mWebView.getHeight() + mWebView.getScrollY());//当前webview的高度
                Log.d(TAG, "mWebView.getScrollY()=" + mWebView.getScrollY());
                Log.d(TAG, "webViewContentHeight=" + webViewContentHeight);
                Log.d(TAG, "webViewCurrentHeight=" + webViewCurrentHeight);


            }


        });

    }


    private void init() {
        LogUtils.e("init", DeviceUtils.getManufacturer() + "  " + DeviceUtils.getModel());
        // Created in code rather than in the layout, then added to fill mViewParent.
        mWebView = new LGBDialogWebView(getActivity(), null);


        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new MyWebViewClient());

        webViewScroolChangeListener();

        WebSettings ws = mWebView.getSettings();
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        ws.setAllowFileAccess(true);
        // Keeps text at 100 percent, so the system font-size setting does not rescale the page.
        ws.setTextZoom(100);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setUseWideViewPort(true);
        ws.setSupportMultipleWindows(false);

        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation stores are placed in app-private directories created by
        // getDir with mode 0.
        ws.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        ws.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        ws.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        // The first load of contentUrl gets the bridge here, because shouldOverrideUrlLoading is
        // not called for loadUrl.
        mWebView.addJavascriptInterface(new JavaScriptinterface(getActivity()), "android");
        ws.setPluginState(WebSettings.PluginState.ON_DEMAND);

        mWebView.loadUrl(contentUrl);

        // The cookie sync starts after the load has been requested, so it runs alongside the page
        // fetch.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    // Keeps every link inside the dialog's WebView
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * The bridge is added or removed before each navigation; returning false lets the WebView
         * load the address itself. A null getActivity() (detached fragment) also leads to removal.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isContentOrigin(url) && getActivity() != null) {
                view.addJavascriptInterface(new JavaScriptinterface(getActivity()), "android");
            } else {
                view.removeJavascriptInterface("android");
            }
            return false;
        }
    }

    /**
     * Matches only when scheme, host (ignoring case) and port agree, and false on a null url or
     * contentUrl. A target differing only in host letter case matches, but one that writes the
     * default port explicitly does not, because getPort returns -1 when no port is written.
     */
    private boolean isContentOrigin(String url) {
        if (url == null || contentUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(contentUrl);
        return base.getHost() != null
                && TextUtils.equals(base.getScheme(), target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The one-argument factory stores only contentUrl, so title and welcomeTitle read "" and
        // the rest null.
        if (getArguments() != null) {
            title = getArguments().getString("title", "");
            welcomeTitle = getArguments().getString("welcomeTitle", "");
            contentString = getArguments().getString("contentString");
            contentVersion = getArguments().getString("contentVersion");
            contentUrl = getArguments().getString("contentUrl");
            status = getArguments().getString("status");
            updateFlag = getArguments().getString("updateFlag");
        }
        mToolbarBack.setVisibility(View.VISIBLE);
        // The agree button starts out unclickable with the disabled background; the checkbox
        // listener then toggles both together.
        button_ok.setClickable(false);
        button_ok.setBackground(getResources().getDrawable(R.drawable.btn_webview_background));

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                button_ok.setBackground(getResources().getDrawable(R.drawable.bg_one_key_login));
                button_ok.setClickable(true);
            } else {
                button_ok.setClickable(false);
                button_ok.setBackground(getResources().getDrawable(R.drawable.btn_webview_background));

            }

        });

        // initView wires the buttons, and init loads contentUrl, which must already have been read
        // above.
        initView();
        init();
    }

    private void initView() {
        button_cancel.setOnClickListener(v -> {

            // setOnClick should be called before the dialog is shown. After the system recreates
            // the dialog the listener is not set, so both buttons then only dismiss.
            if (onClick != null) {
                onClick.onClickForLeft();
            }
            dismissAllowingStateLoss();
        });
        // The toolbar back arrow only dismisses and never notifies the listener.
        mToolbarBack.setOnClickListener(v -> {

            dismissAllowingStateLoss();
        });
        button_ok.setOnClickListener(v -> {
            // setOnClickListener makes the button clickable again, so this check is what actually
            // enforces the tick.
            if (checkBox.isChecked()) {
                if (onClick != null) {
                    onClick.onClickForRight();
                }
                dismissAllowingStateLoss();
            }

        });
    }


    /**
     * Used when only a page address is needed; there is no status or title.
     */
    public static PrivacyWebViewDialog newInstance(String contentUrl) {
        PrivacyWebViewDialog privacyWebViewDialog = new PrivacyWebViewDialog();
        Bundle args = new Bundle();
        args.putString("contentUrl", contentUrl);
        privacyWebViewDialog.setArguments(args);
        return privacyWebViewDialog;
    }

    public static PrivacyWebViewDialog newInstance(String title, String welcomeTitle, String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyWebViewDialog privacyWebViewDialog = new PrivacyWebViewDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("welcomeTitle", welcomeTitle);
        args.putString("contentString", contentString);
        args.putString("contentVersion", contentVersion);
        args.putString("contentUrl", contentUrl);
        args.putString("status", status);
        args.putString("updateFlag", updateFlag);

        privacyWebViewDialog.setArguments(args);
        return privacyWebViewDialog;
    }


    /**
     * The listener is not part of the arguments, so it must be set on each instance before it is
     * shown.
     */
    public void setOnClick(DialogClickListenerOKandCancel onClick) {
        this.onClick = onClick;
    }


    public interface CertificateCheckOnClick {
        void onClickForLeft();

        void onClickForRight();
    }

}
