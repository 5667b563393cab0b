/*
 * Maps a request Throwable to a Chinese message by exception type, then logs it, shows it as a
 * toast and returns it to the caller.
 */
package com.talrodor.anquantaida.base.retroft;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.utils.LogUtils;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 请求异常处理：按异常类型提示用户
 */
public class ExceptionHelper {
    private static final String TAG = "ExceptionHelper";

    /**
     * 提示并返回错误信息
     */
    public static String handleException(Throwable e) {
        String error;
        // The checks run in order and the first match wins. SocketTimeoutException is itself an
        // InterruptedIOException, so this first branch catches both.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            error = "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            error = "网络连接异常，请检查网络";
        } else if (e instanceof HttpException) {
            // The HTTP status goes into the message: a 500 reply gives 服务器异常（500），请稍后重试.
            error = "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            error = "数据解析错误";
        } else {
            error = "未知错误";
        }
        LogUtils.e(TAG, error + ": " + e);
        ToastUtils.show(error);
        return error;
    }
}
