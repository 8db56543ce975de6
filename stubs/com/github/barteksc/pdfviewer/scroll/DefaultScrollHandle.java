/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), whose served fork needs native
 * pdfium: the page scroll handle, which the stand-in view does not show.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * A plain object in this stub, not a view as in the library.
 */
public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
