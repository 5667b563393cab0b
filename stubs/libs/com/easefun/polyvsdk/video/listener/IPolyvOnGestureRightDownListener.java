/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video.listener;

/** Listener the player screen sets on the video view. */
public interface IPolyvOnGestureRightDownListener {
    /** down: the finger is on the screen; up: the gesture has ended. */
    void callback(boolean down, boolean up);
}
