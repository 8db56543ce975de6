/*
 * Renders work-order history as rows showing time, provider, avatar and a body text.
 * getSpannableTextContent builds that body by appending one labelled, clickable link per
 * attachment after the message. It records each link's range in an AttachFileSpannableModel before
 * setting the spans. Image links open a photo preview through the fragment given to the
 * constructor, PDF links start PDFReaderActivity, and other types only show a toast.
 */
package com.jd.jdmerchants.list.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderHistoryModel;
import com.jd.jdmerchants.ui.common.pdf.PDFReaderActivity;
import com.jd.jdmerchants.utils.ImageLoader;
import com.lidong.photopicker.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单历史列表
 */
public class WorkOrderHistoryRecycleAdapter extends BaseMultiItemQuickAdapter<WorkOrderHistoryModel, BaseViewHolder> {

    /**
     * Records one attachment link: its label, its span range in the built text (start inclusive,
     * end exclusive, as setSpan takes them) and its click action. Only getSpannableTextContent
     * creates these, and its loop reads startIndex and endIndex as fields directly.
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

    /**
     * Host passed to PhotoUtils.openPreview when an image attachment link is tapped.
     */
    private BaseFragment mFragment;

    public WorkOrderHistoryRecycleAdapter(BaseFragment fragment, List<WorkOrderHistoryModel> data) {
        super(data);
        mFragment = fragment;
        // Layouts are keyed by each model's item type: types 0 and 1 share the customer layout,
        // and type 2 uses the own-record layout. The colour rule below makes the same split on
        // source.
        addItemType(0, R.layout.item_work_history_list_customer);
        addItemType(1, R.layout.item_work_history_list_customer);
        addItemType(2, R.layout.item_work_history_list_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderHistoryModel item) {
        helper.setText(R.id.tv_time_work_history, item.getTime());
        helper.setText(R.id.tv_provider_work_history, item.getProvider());
        ImageLoader.display(getRecyclerView().getContext(), item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        TextView tv = (TextView) helper.getView(R.id.tv_content_work_history);
        // Needed for ClickableSpans to receive taps; without it the attachment labels show but do
        // nothing when touched.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(getSpannableTextContent(item));
    }

    /**
     * Builds the body as the content text followed, for each attachment, by two newlines and a
     * label whose range gets an underline and a click action; the whole text is then coloured by
     * source. When the file list is empty, the plain content is returned with no spans at all. A
     * null content throws NullPointerException in the StringBuilder constructor.
     */
    private SpannableString getSpannableTextContent(WorkOrderHistoryModel item) {
        //1.生成初始的字符内容
        List<AttachFileSpannableModel> infoList = new ArrayList<>();
        //计算下字符个数
        StringBuilder stringBuilder = new StringBuilder(item.getContent());
        //获取附件内容，如果有内容，则附件终点跟随文本内容
        List<WorkOrderHistoryModel.File> fileList;
        if (!CollectionUtil.isEmpty(item.getFileList())) {
            fileList = item.getFileList();

            for (int i = 0; i < fileList.size(); i++) {
                // Final so each anonymous ClickableSpan captures its own file's URL for use at tap
                // time.
                final WorkOrderHistoryModel.File file = fileList.get(i);
                //增加附件内容
                //附加两个换行
                stringBuilder.append("\n\n");
                AttachFileSpannableModel attachFileSpannableModel = new AttachFileSpannableModel();
                String fileContent;
                ClickableSpan clickableSpan;
                // fileType picks the label and the action. Type 1 opens the image preview through
                // the fragment, and type 2 starts PDFReaderActivity with the file URL. Types 3 and
                // 4, and any other value, only show a toast saying the format cannot be opened
                // yet.
                switch (file.getFileType()) {
                    case 1:
                        fileContent = "图片附件";
                        clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                //图片预览
                                PhotoUtils.openPreview(mFragment, file.getFileUrl());
                            }
                        };
                        break;
                    case 2:
                        fileContent = "PDF附件";
                        clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                //PDF预览
                                ActivityManager.getInstance().startActivity(getRecyclerView().getContext(), PDFReaderActivity.class, PDFReaderActivity.generateBundle(file.getFileUrl()));
                            }
                        };
                        break;
                    case 3:
                        fileContent = "Doc附件";
                        clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MainThreadUtil.toast("目前暂不支持打开此格式附件！");
                            }
                        };
                        break;
                    case 4:
                        fileContent = "Excel附件";
                        clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MainThreadUtil.toast("目前暂不支持打开此格式附件！");
                            }
                        };
                        break;
                    default:
                        fileContent = "其他附件";
                        clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                MainThreadUtil.toast("目前暂不支持打开此格式附件！");
                            }
                        };
                        break;

                }
                attachFileSpannableModel.setContent(fileContent);
                // Start is one before the label, on the second newline. For content "Hi" and one
                // image: after "\n\n" the length is 4, so start is 3; the four-character label
                // brings the length to 8, so the span covers [3, 8).
                attachFileSpannableModel.setStartIndex(stringBuilder.length() - 1);
                //修改字符个数
                stringBuilder.append(fileContent);
                attachFileSpannableModel.setEndIndex(stringBuilder.length());
                attachFileSpannableModel.setClickableSpan(clickableSpan);
                infoList.add(attachFileSpannableModel);
            }

            SpannableString spannableString;
            spannableString = new SpannableString(stringBuilder);

            UnderlineSpan underlineSpan;
            underlineSpan = new UnderlineSpan();

            //黑色,区分我的记录，我的记录为白色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getRecyclerView().getResources().getColor(item.getSource() != 0 && item.getSource() != 1 ? R.color.white : R.color.black));
            for (int i = 0; i < infoList.size(); i++) {
                //下划线
                spannableString.setSpan(underlineSpan, infoList.get(i).startIndex, infoList.get(i).endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //附件点击
                spannableString.setSpan(infoList.get(i).getClickableSpan(), infoList.get(i).startIndex, infoList.get(i).endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            //黑色或白色显示
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return spannableString;
        }
        // Reached only when there are no attachments: the plain content with no colour span.
        return new SpannableString(stringBuilder);
    }
}
