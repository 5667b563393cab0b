/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.vo;

/** An advert shown around a video (the stand-in's videos carry none). */
public class PolyvADMatterVO {
    private final String addrUrl;

    public PolyvADMatterVO(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    /** The link the advert opens when clicked. */
    public String getAddrUrl() {
        return addrUrl;
    }
}
