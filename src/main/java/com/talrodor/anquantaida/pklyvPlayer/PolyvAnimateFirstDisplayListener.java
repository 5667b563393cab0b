/*
 * Fades each image in over 500 ms the first time its URI finishes loading, and shows later loads
 * of the same URI without animation.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PolyvAnimateFirstDisplayListener extends SimpleImageLoadingListener {
	
	/**
	 * Static, so every listener instance shares one record of already animated URIs; entries are
	 * never removed.
	 */
	public static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	boolean cacheFound;

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// The view must be an ImageView, or the cast throws.
			ImageView imageView = (ImageView) view;
			if (!displayedImages.contains(imageUri)) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}

}
