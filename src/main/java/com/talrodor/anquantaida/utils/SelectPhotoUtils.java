/*
 * Launches the system camera to write a photo into an app-private file, and keeps that file in
 * imgFile for the caller's onActivityResult.
 */
package com.talrodor.anquantaida.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调用系统相机拍照
 */
public class SelectPhotoUtils {
    /**
     * 拍照的 requestCode，结果在调用页面的 onActivityResult 中处理
     */
    public static final int REQUEST_TAKE_PHOTO = 0;

    private final Activity mActivity;
    /**
     * 本次拍照的输出文件，RESULT_OK 后读取
     */
    public File imgFile;

    public SelectPhotoUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 打开相机，照片写到 应用外部图片目录/tag.jpg
     *
     * @param tag 文件名
     */
    public void takePhone(String tag) {
        File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = new File(mActivity.getFilesDir(), "Pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        imgFile = new File(dir, tag + ".jpg");
        // An older photo with the same tag is removed first, so a file found afterwards comes from
        // this capture.
        if (imgFile.exists()) {
            imgFile.delete();
        }
        // The authority must match a FileProvider declared in the manifest with a path that covers
        // this directory; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
}
