/*
 * Stand-in for the Banner library (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.youth.banner.listener;

/** Told which page of the banner was tapped. */
public interface OnBannerListener {
    /** position: index of the tapped image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
