/*
 * Stand-in for the Banner library (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {
    /**
     * The page leaving to the left slides away normally; the page coming in from the right fades in and
     * grows from 75% while staying in place, so it seems to come up from below.
     */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position >= 1) {
                page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
                page.setTranslationX(0);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                float scale = 0.75f + 0.25f * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };
}
