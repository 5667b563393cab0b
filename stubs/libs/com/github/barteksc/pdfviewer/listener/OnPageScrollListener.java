/*
 * Stand-in for AndroidPdfViewer (not served by any registry reachable here), written from this app's
 * calls: only the members the app uses. A PDF renderer is not rebuilt: see PDFView.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
