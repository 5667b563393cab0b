/*
 * Stand-in for the Banner library (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses.
 */
package com.youth.banner;

/**
 * Constants for Banner.setBannerStyle / setIndicatorGravity. The values are the ones this app also passes
 * as plain numbers (setBannerStyle(1) beside CIRCLE_INDICATOR, setIndicatorGravity(6) beside CENTER).
 */
public class BannerConfig {
    /** No indicator. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, one per image, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
