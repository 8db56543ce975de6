/*
 * Binds a list of qualification detail rows and turns each row's attachment list into one tappable
 * block of text. convert fills four plain text fields, then getSpannableTextContent joins the file
 * names one per line. For each name it records where the name starts and ends, together with a
 * ClickableSpan chosen by file type. Image files (type 1) open a photo preview through the hosting
 * fragment, PDF files (type 2) start PDFReaderActivity with the file URL, and every other type
 * only shows a toast.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationDetailModel;
import com.jd.jdmerchants.ui.common.pdf.PDFReaderActivity;
import com.lidong.photopicker.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityQualificationDetailRecycleAdapter extends BaseQuickAdapter<CommodityQualificationDetailModel,
        BaseViewHolder> {
    /**
     * Host fragment handed to PhotoUtils.openPreview when an image attachment is tapped; it is
     * read only inside the click handler, not while binding.
     */
    private BaseFragment mFragment;

    public CommodityQualificationDetailRecycleAdapter(BaseFragment baseFragment, int layoutResId) {
        super(layoutResId);
        this.mFragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommodityQualificationDetailModel item) {
        helper.setText(R.id.tv_cq_detail_qualification_name, item.getQualificationname());
        helper.setText(R.id.tv_cq_detail_expire, item.getExpiredate());
        helper.setText(R.id.tv_cq_detail_consigner, item.getConsigner());
        helper.setText(R.id.tv_cq_detail_cerno, item.getCerno());

        TextView fileTextView = helper.getView(R.id.tv_cq_detail_file);
        // Without LinkMovementMethod the ClickableSpans attached below receive no touch events, so
        // the file names would not react to taps.
        fileTextView.setMovementMethod(LinkMovementMethod.getInstance());
        fileTextView.setText(getSpannableTextContent(item));
    }

    /**
     * Builds the attachment text in two passes. The first appends each file name and records its
     * range and click action in an AttachFileSpannableModel. The second attaches the spans to
     * those ranges once the full string exists. An empty file list yields an empty SpannableString
     * with no spans.
     */
    private SpannableString getSpannableTextContent(final CommodityQualificationDetailModel item) {
        List<AttachFileSpannableModel> tempModels = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");
        if (!CollectionUtil.isEmpty(item.getFileList())) {
            for (int i = 0; i < item.getFileList().size(); i++) {
                final CommodityQualificationDetailModel.File file = item.getFileList().get(i);

                // Names after the first go on their own line; the newline is appended before this
                // file's range is recorded.
                if (i != 0) {
                    builder.append("\n");
                }

                AttachFileSpannableModel tempModel = new AttachFileSpannableModel();
                String content;
                // Every branch below uses the file name as the visible text; only the click action
                // differs by file type.
                ClickableSpan click = null;

                switch (file.getFileType()) {
                    case 1:
                        content = file.getFileName();
                        click = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                PhotoUtils.openPreview(mFragment, file.getFileUrl());
                            }
                        };
                        break;
                    case 2:
                        content = file.getFileName();
                        click = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The context comes from the RecyclerView this adapter is attached
                                // to, and the bundle from PDFReaderActivity.generateBundle carries
                                // the file URL.
                                ActivityManager.getInstance().startActivity(getRecyclerView().getContext(),
                                        PDFReaderActivity.class, PDFReaderActivity.generateBundle(file.getFileUrl
                                                ()));
                            }
                        };
                        break;
                    // Types 3 and 4 behave exactly like the default branch: a tap shows the toast
                    // and opens nothing.
                    case 3:
                        content = file.getFileName();
                        click = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MainThreadUtil.toast("目前暂不支持打开此格式附件！");
                            }
                        };
                        break;
                    case 4:
                        content = file.getFileName();
                        click = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MainThreadUtil.toast("目前暂不支持打开此格式附件！");
                            }
                        };
                        break;
                    default:
                        content = file.getFileName();
                        click = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MainThreadUtil.toast("目前暂不支持打开此格式附件！");
                            }
                        };
                        break;
                }

                // For later files the start is builder.length() - 1, the index of the newline just
                // appended, so each later range also covers that newline. Example with names
                // "a.jpg" and "b.pdf": the first range is 0..5. After "\n" is appended the length
                // is 6, so the second range starts at 5 and ends at 11 once "b.pdf" is appended.
                if (i != 0) {
                    tempModel.setStartIndex(builder.length() - 1);
                } else {
                    tempModel.setStartIndex(0);
                }

                tempModel.setContent(content);

                builder.append(content);

                // The end index is exclusive: it is the builder length right after the name is
                // appended.
                tempModel.setEndIndex(builder.length());
                tempModel.setClickableSpan(click);

                tempModels.add(tempModel);
            }

            SpannableString spannableString = new SpannableString(builder);
            UnderlineSpan underlineSpan;
            ForegroundColorSpan foregroundColorSpan;
            underlineSpan = new UnderlineSpan();
            // The colour is read from the resources of the attached RecyclerView and applied as
            // one span over the whole text.
            foregroundColorSpan = new ForegroundColorSpan(getRecyclerView().getResources().getColor(R.color
                    .font_orange));

            for (int i = 0; i < tempModels.size(); i++) {
                spannableString.setSpan(underlineSpan, tempModels.get(i).startIndex,
                        tempModels.get(i).endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Each file has its own ClickableSpan instance over its own range, so a tap on a
                // name runs that file's action.
                spannableString.setSpan(tempModels.get(i).getClickableSpan(), tempModels.get(i).startIndex,
                        tempModels.get(i).endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // The range 0..length includes the newline separators, so all the text in the block
            // takes the font_orange colour.
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return spannableString;
        }

        // Reached only when the file list is empty; the builder is still empty here, so the view
        // shows no text.
        return new SpannableString(builder);
    }

    /**
     * Per-file record passed between the two passes: the visible name, its [startIndex, endIndex)
     * range in the joined text and the click action for that range. The fields are package-private
     * and are read directly when the spans are applied.
     */
    public static class AttachFileSpannableModel extends BaseModel {
        String content;
        int startIndex;
        int endIndex;

        ClickableSpan clickableSpan;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }

        public ClickableSpan getClickableSpan() {
            return clickableSpan;
        }

        public void setClickableSpan(ClickableSpan clickableSpan) {
            this.clickableSpan = clickableSpan;
        }
    }
}
