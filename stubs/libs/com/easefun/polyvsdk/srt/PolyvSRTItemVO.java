/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.srt;

/** One subtitle line of a video. */
public class PolyvSRTItemVO {
    private final String subTitle;

    public PolyvSRTItemVO(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
