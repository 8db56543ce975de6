/*
 * Hosts PDFReaderFragment under an empty title, passing the launching intent's extras to the
 * fragment as its arguments.
 */
package com.jd.jdmerchants.ui.common.pdf;

import android.os.Bundle;

import com.jd.framework.base.activity.BaseTitleActivity;

public class PDFReaderActivity extends BaseTitleActivity {

    @Override
    protected void init() {
        showFragment(PDFReaderFragment.class, getIntent().getExtras());
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }

    /**
     * Builds the extras that carry the PDF address under the key that PDFReaderFragment reads.
     */
    public static Bundle generateBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_argument_pdf_url", url);
        return bundle;
    }
}
