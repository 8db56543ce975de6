/*
 * Links the fragment's PDF view field to the view with id pdf_reader in the inflated layout,
 * failing if that view is absent, and clears the field again on unbind.
 */
package com.jd.jdmerchants.ui.common.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jd.jdmerchants.R;

public class PDFReaderFragment_ViewBinding implements Unbinder {
    private PDFReaderFragment target;

    @UiThread
    public PDFReaderFragment_ViewBinding(PDFReaderFragment target, View source) {
        this.target = target;

        target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_reader, "field 'mPDFView'", PDFView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PDFReaderFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw rather than touch a released
        // fragment.
        this.target = null;

        target.mPDFView = null;
    }
}
