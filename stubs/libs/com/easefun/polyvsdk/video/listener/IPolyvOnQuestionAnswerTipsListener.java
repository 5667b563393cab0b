/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video.listener;

/** Listener the player screen sets on the video view. */
public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String tipsText);

    void onTips(String tips, int status);
}
