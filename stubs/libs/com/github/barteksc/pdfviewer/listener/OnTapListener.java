/*
 * Stand-in for AndroidPdfViewer (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses. A PDF renderer is not rebuilt: see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    /** A single tap on the document; true if it was consumed. */
    boolean onTap(MotionEvent e);
}
