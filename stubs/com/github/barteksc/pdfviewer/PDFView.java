/*
 * Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer): the served fork
 * renders through native pdfium, which can't load here. This view opens the document the
 * configurator names, counts its pages plainly (the page objects in the file; one page when none
 * can be seen, e.g. in compressed object streams) and reports it loaded to the onLoad listener.
 * It renders no page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void load(Uri uri, OnLoadCompleteListener onLoadCompleteListener) {
        // Reads and counts on the calling thread, while the library decodes in a background task;
        // on any failure this only logs, so onLoad is never called.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            Matcher matcher = PAGE_OBJECT.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            int pages = 0;
            while (matcher.find()) {
                pages++;
            }
            pageCount = Math.max(pages, 1);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "load pdf error", e);
            return;
        }
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(pageCount);
        }
    }

    public class Configurator {

        private final Uri uri;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * Default page, annotation rendering, scroll handle, spacing and the page-error listener
         * are ignored in this stub; the library applies them.
         */
        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        public void load() {
            PDFView.this.load(uri, onLoadCompleteListener);
        }
    }
}
