/*
 * Stand-in for the Banner library (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (as given to Banner.setImages, e.g. a url) into the page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
