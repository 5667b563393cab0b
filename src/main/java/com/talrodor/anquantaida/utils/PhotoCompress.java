/*
 * Shrinks a photo file. compressImage2 reads only the image bounds, decodes with a power-of-two
 * sample size, then scales the bitmap and rotates it by readPictureDegree's EXIF angle. It lowers
 * JPEG quality until the bytes fit the limit. The result is written next to the source and its
 * path returned, with "" signalling any failure.
 */
package com.talrodor.anquantaida.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 照片压缩
 */
public class PhotoCompress {
    /**
     * 长边最大像素
     */
    private static final int MAX_SIDE = 1280;
    /**
     * 压缩后最大字节数
     */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * 把照片缩放到长边不超过 1280px、按拍摄方向摆正，JPEG 质量逐步降低直到不超过 200KB，
     * 写到原图同目录的 "compress_原文件名.jpg"。
     *
     * @return 压缩后文件路径，失败返回 ""
     */
    public static String compressImage2(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so even a
        // huge photo is measured cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Zero or negative sizes mean the file could not be decoded as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "";
        }
        int inSampleSize = 1;
        // Doubles the sample size while the halved long side would still reach MAX_SIDE. For a
        // 4000x3000 photo, 4000/2 = 2000 moves the size to 2, then 4000/4 = 1000 stops the loop,
        // so the photo decodes at about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (inSampleSize * 2) >= MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return "";
        }
        // 缩放到长边不超过 MAX_SIDE，同时按 EXIF 方向旋转
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, 1280 / 2000 = 0.64 gives 1280x960. Images whose long side is
        // already within 1280 keep scale 1.
        float scale = longSide > MAX_SIDE ? (float) MAX_SIDE / longSide : 1f;
        int degree = readPictureDegree(path);
        // No new bitmap is created when neither scaling nor rotation is needed.
        if (scale != 1f || degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degree);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance, which must not be recycled while it is
            // still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 90 and stops at 10, so there are at most eight retries. An
        // image still above MAX_BYTES at quality 10 is written as it is.
        while (baos.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();

        File src = new File(path);
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        // Example: IMG_1.jpeg becomes compress_IMG_1.jpg in the same folder. A name whose only dot
        // is at index 0 keeps its full name. An existing file with the output name is overwritten.
        File out = new File(src.getParentFile(), "compress_" + (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            baos.writeTo(fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written output is removed before the failure is reported.
            out.delete();
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return out.getAbsolutePath();
    }

    /**
     * 读取照片 EXIF 旋转角度
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag defaults to normal orientation, which gives 0. Only the three pure
            // rotation values are handled, so mirrored orientations also yield 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is treated as no rotation.
            return 0;
        }
    }
}
