/*
 * Stand-in for AndroidPdfViewer (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses. A PDF renderer is not rebuilt: see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /** The document was read; nbPages: its page count. */
    void loadComplete(int nbPages);
}
