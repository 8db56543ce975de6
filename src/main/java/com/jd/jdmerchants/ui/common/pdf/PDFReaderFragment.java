/*
 * Downloads a PDF from the address in its arguments and shows it. On setup it reads the address
 * and asks the shared PDFReaderHelper to fetch the file. A progress view is shown while bytes
 * arrive. When the file arrives, the fragment hides that view, unregisters the helper's listeners
 * and hands the local file Uri to the PDF view. Destroying the view unregisters again and clears
 * the helper's download objects, because the helper is one instance shared across screens.
 */
package com.jd.jdmerchants.ui.common.pdf;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.utils.HintUtils;

public class PDFReaderFragment extends BaseAsyncFragment {

    @BindView(R.id.pdf_reader)
    PDFView mPDFView;

    /**
     * Stays empty when there are no arguments; a bundle lacking the key sets it to null, which
     * initPDFView also treats as missing.
     */
    private String mPDFUrl = "";

    private static final String TAG = "PDFReaderFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_reader;
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        parseArgument();
        initPDFView(mPDFUrl);
    }

    @Override
    protected void onLoading() {

    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPDFUrl = arguments.getString("key_argument_pdf_url");
        }
    }

    private void initPDFView(String url) {
        if (TextUtils.isEmpty(url)) {
            HintUtils.showShortToast(getContext(), "pdf文件不存在");
            return;
        }
        // The empty download key and the two-argument init keep cache reuse on, so a file already
        // downloaded for this address is shown without fetching it again.
        PDFReaderHelper.getInstance().init("", url)
                .downloadPdfFile(getContext(), new PDFReaderHelper.OnPDFReaderListener() {
                    @Override
                    public void onStart() {
                        showProgressView();
                    }

                    @Override
                    public void onUpdateProgress(float progress) {
                        // The helper reports a fraction, so 0.25 becomes 25 here.
                        setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onCompleted(Uri uri) {
                        completeDownload();
                        loadPDFView(uri);
                    }
                });
    }

    private void loadPDFView(Uri uri) {
        mPDFView.fromUri(uri)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .scrollHandle(new DefaultScrollHandle(getContext()))
                .spacing(5)
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        // Reports the index of the page that failed to render.
                        HintUtils.showShortToast(getContext(), "第" + page + "加载错误");
                    }
                })
                .load();
    }

    private void completeDownload() {
        setProgress(100);
        dismissProgressView();
        // Listeners are released as soon as the file arrives; the repeat call in onDestroyView
        // then has nothing registered, and the helper logs the resulting exception instead of
        // throwing it.
        PDFReaderHelper.getInstance().unregisterReceiverAndResolver(getContext());
    }

    @Override
    public void onDestroyView() {
        PDFReaderHelper.getInstance().unregisterReceiverAndResolver(getContext());
        PDFReaderHelper.getInstance().onDestroy();
        super.onDestroyView();
    }
}
