/*
 * Stand-in for ShareSDK (not served by any registry reachable here): only the members this app calls.
 * The WeChat client is never present here, so sign-in and sharing answer through onError.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * A sign-in/share platform (WeChat friends or moments). Its client app is not installed, so
 * isClientValid() is false, there is never a stored authorisation, and showUser/share answer
 * onError on the main looper.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    /** Action codes passed to the listener. */
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setUrl(String url) { this.url = url; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    /** Sign-in: fails, the client being absent. */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new IllegalStateException(name + " client is not installed"));
            }
        });
    }
}
