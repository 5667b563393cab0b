/*
 * Downloads a URL into a file with OkHttp and reports progress, success or failure through
 * OnDownloadListener. download enqueues an asynchronous call, and the response body is streamed
 * into saveDir/fileName in 2 KB chunks. Every listener call after the enqueue runs on OkHttp's
 * worker thread, not the caller's. A single lazily created instance, obtained through get, shares
 * one OkHttpClient across downloads.
 */
package com.talrodor.anquantaida.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（OkHttp），回调在下载线程中执行
 */
public class DownloadUtil {
    /**
     * Created on the first get call and reused afterwards.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录（不存在时创建）
     * @param fileName 保存的文件名
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL throws here. The listener is then told on the caller's own thread,
            // and nothing is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Non-2xx responses count as failures too. The response is closed first so its
                // connection is released, and the message carries the HTTP status code.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("download failed: HTTP " + response.code()));
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    // Missing parent folders are created. An existing file with the same name is
                    // overwritten below.
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                try {
                    is = body.byteStream();
                    // contentLength is -1 when the server sends no length, which is why progress
                    // falls back to 0 below.
                    long total = body.contentLength();
                    long sum = 0;
                    int len;
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 长度未知时按 0 报告进度
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // Called after every chunk, so with a known length the listener receives
                        // many repeated values between 0 and 100.
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                } catch (Exception e) {
                    closeQuietly(is, fos);
                    response.close();
                    // The partly written file is deleted, so a failed download leaves no file
                    // behind.
                    file.delete();
                    listener.onDownloadFailed(e);
                    return;
                }
                closeQuietly(is, fos);
                response.close();
                // Streams and the response are closed before the success callback, so the file is
                // complete and released when the listener reads it.
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * Closes each stream in its own try, so an error on one does not stop the other from closing.
     * Close errors are ignored.
     */
    private static void closeQuietly(InputStream is, FileOutputStream fos) {
        try {
            if (is != null) is.close();
        } catch (IOException ignored) {
        }
        try {
            if (fos != null) fos.close();
        } catch (IOException ignored) {
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度 0~100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
