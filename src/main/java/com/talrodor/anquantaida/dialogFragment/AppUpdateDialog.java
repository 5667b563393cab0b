/*
 * Shows a new-version prompt and drives the app update. The text comes from the arguments set in
 * newInstance, the update button starts a download through DownloadUtil, and its callbacks are
 * posted to the main thread to move the progress bar. On success the button switches to install
 * and the APK is handed to the system installer through a FileProvider content URI. The
 * downloading flag and the forced-update status "2" together decide whether the button reacts and
 * whether cancelling and dismissal are allowed.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.utils.DownloadUtil;
import com.talrodor.anquantaida.utils.Utils;

import java.io.File;

/**
 * 版本更新提示：显示新版本号和更新内容，"立即更新"用 DownloadUtil 下载安装包并显示进度，下载完成后打开安装界面。
 * status 为 "2" 时是强制更新：没有"以后再说"，返回键和点外面都关不掉。
 */
public class AppUpdateDialog extends DialogFragment {
    private TextView mVersion, mContent, mProgressTv, mCancle, mUpdate;
    private ProgressBar mProgress;
    private String updateContent;
    private String version;
    private String updateURL;
    /**
     * Only the exact value "2" means a forced update; null or any other value makes the update
     * optional.
     */
    private String status;
    // 下载回调在下载线程里，界面更新切回主线程
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from download() until success or failure; while set, repeat taps on the update button
     * do nothing.
     */
    private boolean downloading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.8);
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        mVersion = view.findViewById(R.id.update_version);
        mContent = view.findViewById(R.id.update_content);
        mProgress = view.findViewById(R.id.update_progress);
        mProgressTv = view.findViewById(R.id.update_progress_tv);
        mCancle = view.findViewById(R.id.update_cancle);
        mUpdate = view.findViewById(R.id.update_now);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments all four fields stay null: the title reads "发现新版本 V", the update is
        // optional, and tapping update only shows the bad-address toast.
        if (getArguments() != null) {
            updateContent = getArguments().getString("updateContent");
            version = getArguments().getString("version");
            updateURL = getArguments().getString("updateURL");
            status = getArguments().getString("status");
        }
        // Example: status "2" gives force true, so setCancelable(false) blocks the back key and
        // outside taps and the cancel button is removed; "1" or null leaves both available.
        final boolean force = "2".equals(status);
        setCancelable(!force);
        mVersion.setText("发现新版本 V" + (version == null ? "" : version));
        mContent.setText(updateContent);
        mCancle.setVisibility(force ? View.GONE : View.VISIBLE);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading) {
                    return;
                }
                // A URL that Utils.isEmptyStr rejects gets a toast and no download starts.
                if (Utils.isEmptyStr(updateURL)) {
                    ToastUtils.show("下载地址有误");
                    return;
                }
                download();
            }
        });
    }

    private void download() {
        // Cancel is hidden for the whole download even for optional updates; only onDownloadFailed
        // shows it again.
        downloading = true;
        mUpdate.setText("下载中...");
        mCancle.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        mProgressTv.setVisibility(View.VISIBLE);
        mProgress.setProgress(0);
        mProgressTv.setText("0%");
        // getExternalFilesDir returns null when shared storage is unavailable; a Download
        // subfolder of the app's internal files directory is used then.
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(getActivity().getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // Example: version "3.2.0" gives update_3.2.0.apk; a null version gives update_null.apk.
        final String fileName = "update_" + version + ".apk";
        DownloadUtil.get().download(updateURL, dir.getAbsolutePath(), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                // On success the bar is forced to 100 and install runs at once, so the user does
                // not have to tap again.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloading = false;
                        mProgress.setProgress(100);
                        mProgressTv.setText("100%");
                        mUpdate.setText("立即安装");
                        // 再点一次"立即安装"时重新安装已下载的文件
                        mUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                install(file);
                            }
                        });
                        install(file);
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                // The value goes unchanged into both the bar and the percent text; 0 and 100 are
                // what download() and onDownloadSuccess set at the ends.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.setProgress(progress);
                        mProgressTv.setText(progress + "%");
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the flag while the original click listener is still attached
                        // lets the "重新下载" button call download() again.
                        downloading = false;
                        ToastUtils.show("下载失败，请重试");
                        mUpdate.setText("重新下载");
                        mProgress.setVisibility(View.GONE);
                        mProgressTv.setVisibility(View.GONE);
                        if (!"2".equals(status)) {
                            mCancle.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * 打开系统安装界面；安装包经 FileProvider（包名 + ".fileprovider"）交给安装器。
     */
    private void install(File apk) {
        // The download can finish after the dialog is detached; getActivity() is then null and
        // nothing happens.
        if (getActivity() == null) {
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", apk);
        } catch (IllegalArgumentException e) {
            // 没有配置能覆盖下载目录的 FileProvider
            ToastUtils.show("安装包已下载：" + apk.getAbsolutePath());
            // The dialog stays open with the "立即安装" button, so a later tap runs install again.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task, and the read grant lets it open the
        // content URI that points into this app's storage.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        // A forced update keeps the dialog on screen after the installer opens, so returning
        // without installing still shows the install button.
        if (!"2".equals(status)) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * @param status 更新类型（"2" 为强制更新）
     */
    public static AppUpdateDialog newInstance(String updateContent, String version, String updateURL, String status) {
        // Arguments go through a Bundle, which the framework restores when it recreates the
        // fragment, so onViewCreated reads them back from getArguments().
        AppUpdateDialog dialog = new AppUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("updateContent", updateContent);
        bundle.putString("version", version);
        bundle.putString("updateURL", updateURL);
        bundle.putString("status", status);
        dialog.setArguments(bundle);
        return dialog;
    }
}
