/*
 * Saves a certificate PDF from a URL into the Download folder of external storage after asking for
 * storage permissions. getStoragePosition2 goes through PermissionUtils and, once permission is
 * granted, hands the URL to DownloadUtil. Every outcome ends by dismissing the caller's loading
 * dialog and showing a toast on the UI thread.
 */
package com.talrodor.anquantaida.utils;

import android.Manifest;
import android.os.Environment;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;

import java.io.File;

/**
 * 证书文件（pdf）保存
 */
public class CertificateUtils {

    /**
     * 申请存储权限后把 pdf 证书下载到 外部存储/Download 目录，完成或失败后关闭 dialog 并提示
     *
     * @param dialog   调用方已显示的加载框
     * @param activity 当前页面
     * @param url      证书地址
     */
    public static void getStoragePosition2(final LoadingDialog dialog, final BaseActivity activity, final String url) {
        // Read and write storage permissions are requested together. The dialog stays open until
        // one of the callbacks below runs.
        PermissionUtils.getLocationPosition(activity, new PermissionUtils.GetPermissionStatus() {
            @Override
            public void getSuccessPermission() {
                downloadPdf(dialog, activity, url);
            }

            @Override
            public void getFailPermission() {
                dialog.dismiss();
                ToastUtils.show("请在设置中打开存储权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void downloadPdf(final LoadingDialog dialog, final BaseActivity activity, String url) {
        // The path is built from the external storage root. DownloadUtil creates the folder when
        // it does not exist.
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download";
        // Each file name carries the current time in milliseconds, so repeated downloads create
        // new files instead of overwriting one.
        DownloadUtil.get().download(url, saveDir, "学习证明" + System.currentTimeMillis() + ".pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // DownloadUtil calls back on its download thread, so the dialog and toast work is
                // moved to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ToastUtils.show("下载成功,文件已存入手机内部存储设备根目录下Download文件夹中");
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ToastUtils.show("下载失败，请稍后重试");
                    }
                });
            }
        });
    }
}
