package com.talrodor.anquantaida.utils;

import android.content.Context;

/**
 * 网页（协议、隐私政策）与 App 的 js 桥，以 "android" 注册到 WebView。
 * 这些页面只做展示，App 这边没有暴露给网页调用的方法。
 */
public class JavaScriptinterface {
    private final Context context;

    public JavaScriptinterface(Context context) {
        this.context = context;
    }
}
