/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.vo.listener;

import com.easefun.polyvsdk.Video;

/** Answer of {@link Video#loadVideo}: the video's information, or null when it can't be had. */
public interface PolyvVideoVOLoadedListener {
    void onloaded(Video video);
}
