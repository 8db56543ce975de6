/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), whose served fork needs native
 * pdfium: told when a page can't be rendered (the stand-in renders no page, so never).
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
