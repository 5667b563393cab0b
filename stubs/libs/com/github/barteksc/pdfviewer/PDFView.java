/*
 * Stand-in for AndroidPdfViewer (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses. A PDF renderer is not rebuilt: see PDFView.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the PDF view: it draws no pages. load() reads the given stream on a worker thread;
 * a stream that starts with the PDF header "%PDF-" counts as a readable document and the load listener
 * is called (on the main thread) with its page count (page objects found in the file's plain text, at
 * least 1); a missing, unreadable or non-PDF stream calls the error listener. After a load, a tap on
 * the view goes to the tap listener. The swipe/zoom/page settings are accepted and have nothing to act
 * on.
 */
public class PDFView extends View {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnTapListener mOnTap;
    private boolean mLoaded;
    private int mPageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Pages of the last loaded document (0 before a load). */
    public int getPageCount() {
        return mPageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mLoaded) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            if (mOnTap != null) {
                mOnTap.onTap(event);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Collects the settings of one load; load() starts it. */
    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;
        private OnTapListener onTap;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        /** A scroll handle view; no pages are drawn, so there is nothing to scroll. */
        public Configurator scrollHandle(View scrollHandle) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** No pages scroll in this stand-in, so this listener is never called. */
        public Configurator onPageScroll(OnPageScrollListener listener) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        public void load() {
            mLoaded = false;
            mPageCount = 0;
            mOnTap = onTap;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final int pages = countPages(readAll(stream));
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoaded = true;
                                mPageCount = pages;
                                if (onLoad != null) {
                                    onLoad.loadComplete(pages);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (onError != null) {
                                    onError.onError(e);
                                }
                            }
                        });
                    }
                }
            }, "PDFView-load").start();
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IOException("no document stream");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            stream.close();
        }
    }

    private static int countPages(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("not a PDF document (no %PDF- header)");
        }
        Matcher m = PAGE_OBJECT.matcher(text);
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        return Math.max(pages, 1);
    }
}
