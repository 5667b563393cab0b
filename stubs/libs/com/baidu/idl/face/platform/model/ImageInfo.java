/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform.model;

/** One captured image, Base64-encoded. */
public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
