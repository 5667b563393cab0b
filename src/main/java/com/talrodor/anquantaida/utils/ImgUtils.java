/*
 * Downloads an image with Glide as a bitmap and saves it as a PNG in a folder on external storage.
 * It then asks the media scanner to index the file so it appears in the gallery. The saving
 * happens in Glide's ready callback, and success or failure is reported with a toast.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImgUtils {

    /**
     * 下载图片保存到相册（外部存储/1lgb/毫秒时间.png），并通知媒体库
     */
    public static void downImageView(String url, final Context context) {
        // Loading with the application context keeps the request independent of the caller's
        // lifecycle. The passed context is used only for the scanner broadcast.
        Glide.with(App.mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Nothing is written when external storage is not mounted.
                if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    Toast.makeText(App.mContext, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/1lgb");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The file name is the current time in milliseconds, so each save creates a
                // separate file.
                File file = new File(dir, System.currentTimeMillis() + ".png");
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // The quality value is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    //通知相册更新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtils.show("已保存到相册");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                } finally {
                    // The stream is closed on every path, including after a failed write.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
