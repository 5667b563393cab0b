package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the policy dialogs: a WebView that reports every scroll change to a
 * ScrollInterface, so the dialog can tell when the page has been read to its end.
 */
public class LGBDialogWebView extends WebView {

    private ScrollInterface mScrollInterface;

    public LGBDialogWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
