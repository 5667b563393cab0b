/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

/** The player-event part of the video view (the app casts the view to it to set these). */
public interface PolyvVideoViewListenerEvent {
    void setOnPreparedListener(IPolyvOnPreparedListener2 l);

    void setOnCompletionListener(IPolyvOnCompletionListener2 l);

    void setOnInfoListener(IPolyvOnInfoListener2 l);
}
