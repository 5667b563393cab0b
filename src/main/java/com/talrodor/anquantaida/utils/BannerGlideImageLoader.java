/*
 * The banner view calls this loader for each page image. The path object goes unchanged to Glide,
 * so any source Glide can load works, and the picture is cropped to fill its ImageView.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载（Glide）
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
