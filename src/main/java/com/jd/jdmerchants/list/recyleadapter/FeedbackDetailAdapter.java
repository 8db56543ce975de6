/*
 * Binds a two-sided feedback conversation. View type 1 uses the left-hand layout with the other
 * party's avatar, and view type 2 uses the right-hand layout with the user's own avatar. For each
 * row, convert runs bindDate, bindAvatar and bindMessage in that order, all keyed on the holder's
 * view type. bindDate compares the row with the previous item to decide whether a timestamp is
 * shown. bindMessage shows either a text bubble or a scaled image whose taps go to an
 * OnPreviewClickListener set from outside.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.QuestionDetailModel;
import com.jd.jdmerchants.utils.FormatUtil;
import com.jd.jdmerchants.utils.ImageLoader;
import com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedbackDetailAdapter extends BaseMultiItemQuickAdapter<QuestionDetailModel, BaseViewHolder> {
    private static final String TAG = FeedbackDetailAdapter.class.getSimpleName();
    /**
     * Width passed to ImageLoader for image messages. generateLength derives the height from it,
     * and this value is also the fallback height when the stored size can't be used.
     */
    private static final int ORIGIN_WIDTH = 370;
    /**
     * Avatar URLs start empty and are read on every bind, so rows bound before the setters run get
     * an empty URL until they are bound again.
     */
    private String mMineAvatarUrl = "";
    private String mOtherAvatarUrl = "";
    private OnPreviewClickListener mOnPreviewClickListener;

    public FeedbackDetailAdapter(List<QuestionDetailModel> data) {
        super(data);
        addItemType(1, R.layout.item_feedback_left);
        addItemType(2, R.layout.item_feedback_right);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionDetailModel questionDetailModel) {
        // The layout position is used so bindDate can fetch the neighbouring item at position - 1.
        final int position = baseViewHolder.getLayoutPosition();
        final int viewType = baseViewHolder.getItemViewType();
        bindDate(position, viewType, baseViewHolder, questionDetailModel);
        bindAvatar(viewType, baseViewHolder);
        bindMessage(viewType, baseViewHolder, questionDetailModel);
    }

    /**
     * Shows the timestamp when the sender changes or when at least 60 * 1000 has passed since the
     * previous message, and hides it otherwise. The condition groups as (previous role non-empty
     * and different from the current one, ignoring case) or (current stamp positive and gap >=
     * 60000). Example with the same sender: stamps 1000000 and 1045000 give a gap of 45000, so the
     * date is hidden; stamps 1000000 and 1060000 give 60000, so it is shown. The first row always
     * hides its date, and a position of -1 leaves the view untouched.
     */
    private void bindDate(int position, int viewType, BaseViewHolder baseViewHolder, QuestionDetailModel QuestionDetailModel) {
        /*
         *   数据类型相等，且和上一条数据相距不满1分钟，隐藏之
         */

        if (position >= 1) {
            QuestionDetailModel prevData = getItem(position - 1);
            // When the previous item is null nothing is set, so the date view keeps the state the
            // recycled holder already had.
            if (prevData != null) {
                String prevRole = prevData.getReplysource();
                String currentRole = QuestionDetailModel.getReplysource();

                long prevTime = FormatUtil.getTimeStamp(prevData.getReplytime());
                long datetime = FormatUtil.getTimeStamp(QuestionDetailModel.getReplytime());
                String dateString = FormatUtil.filter(QuestionDetailModel.getReplytime());

                if (!TextUtils.isEmpty(prevRole) && !prevRole.equalsIgnoreCase(currentRole) || (datetime > 0 && datetime - prevTime >= 60 * 1000)) {
                    switch (viewType) {
                        case 1:
                            // setGone(id, true) makes the date view visible; setupDateUnVisible
                            // passes false to remove it.
                            baseViewHolder.setGone(R.id.tv_item_feedback_detail_left_date, true);
                            baseViewHolder.setText(R.id.tv_item_feedback_detail_left_date, dateString == null ? "" : dateString);
                            break;
                        case 2:
                            baseViewHolder.setGone(R.id.tv_item_feedback_detail_right_date, true);
                            baseViewHolder.setText(R.id.tv_item_feedback_detail_right_date, dateString == null ? "" : dateString);
                            break;
                        default:
                            break;
                    }
                } else {
                    setupDateUnVisible(viewType, baseViewHolder);
                }
            }
        } else if (position >= 0) {
            setupDateUnVisible(viewType, baseViewHolder);
        }
    }

    /**
     * Hides the date view for the given view type; unknown view types are left as they are.
     */
    private void setupDateUnVisible(int viewType, BaseViewHolder baseViewHolder) {
        switch (viewType) {
            case 1:
                baseViewHolder.setGone(R.id.tv_item_feedback_detail_left_date, false);
                break;
            case 2:
                baseViewHolder.setGone(R.id.tv_item_feedback_detail_right_date, false);
                break;
            default:
                break;
        }
    }

    /**
     * Left rows (type 1) load mOtherAvatarUrl and right rows (type 2) load mMineAvatarUrl into
     * their circular image views.
     */
    private void bindAvatar(int viewType, BaseViewHolder baseViewHolder) {
        switch (viewType) {
            case 1:
                CircleImageView leftCircleImageView = (CircleImageView) baseViewHolder.getView(R.id.img_item_feedback_detail_left_avatar);
                ImageLoader.display(mContext, mOtherAvatarUrl, leftCircleImageView);
                break;
            case 2:
                CircleImageView rightCircleImageView = (CircleImageView) baseViewHolder.getView(R.id.img_item_feedback_detail_right_avatar);
                ImageLoader.display(mContext, mMineAvatarUrl, rightCircleImageView);
                break;
            default:
                break;
        }
    }

    /**
     * replyType "1" shows a text bubble, and "2" shows an image whose URL is the reply content.
     * Any other value changes nothing, so the row keeps its previous visibility and content.
     */
    private void bindMessage(int viewType, BaseViewHolder baseViewHolder, QuestionDetailModel QuestionDetailModel) {
        String replyContent = QuestionDetailModel.getReplycontent();
        // Null or empty content becomes "" so that setText and the image URL never receive null.
        replyContent = TextUtils.isEmpty(replyContent) ? "" : replyContent;
        String replyType = QuestionDetailModel.getReplytype();

        switch (viewType) {
            case 1:
                if ("1".equals(replyType)) {
                    baseViewHolder.setBackgroundRes(R.id.frame_item_feedback_detail_left_message, R.drawable.whitebox);
                    baseViewHolder.setGone(R.id.img_item_feedback_detail_left_message, false);
                    baseViewHolder.setGone(R.id.tv_item_feedback_detail_left_message, true);
                    baseViewHolder.setText(R.id.tv_item_feedback_detail_left_message, replyContent);
                } else if ("2".equals(replyType)) {
                    // Image messages drop the bubble background and hide the text view, the
                    // reverse of the text branch. A recycled holder that switches between the two
                    // kinds therefore shows only one of them.
                    baseViewHolder.setBackgroundColor(R.id.frame_item_feedback_detail_left_message, mContext.getResources().getColor(R.color.transparent));
                    baseViewHolder.setGone(R.id.img_item_feedback_detail_left_message, true);
                    baseViewHolder.setGone(R.id.tv_item_feedback_detail_left_message, false);
                    RoundedRectangleImageView leftRoundedImageView = (RoundedRectangleImageView) baseViewHolder.getView(R.id.img_item_feedback_detail_left_message);
                    int targetHeight = generateLength(QuestionDetailModel.getFilewidth(), QuestionDetailModel.getFileheight(), ORIGIN_WIDTH);
                    ImageLoader.display(mContext, replyContent, leftRoundedImageView, ORIGIN_WIDTH, targetHeight);
                    // The URL is copied into a final local so the click listener can capture it.
                    // The listener field is checked at tap time, so a listener set after binding
                    // still receives previews.
                    final String imgUrl = replyContent;
                    leftRoundedImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnPreviewClickListener != null) {
                                mOnPreviewClickListener.onPreview(imgUrl);
                            }
                        }
                    });
                }
                break;
            case 2:
                if ("1".equals(replyType)) {
                    baseViewHolder.setBackgroundRes(R.id.frame_item_feedback_detail_right_message, R.drawable.bluebox);
                    baseViewHolder.setGone(R.id.img_item_feedback_detail_right_message, false);
                    baseViewHolder.setGone(R.id.tv_item_feedback_detail_right_message, true);
                    baseViewHolder.setText(R.id.tv_item_feedback_detail_right_message, replyContent);
                } else if ("2".equals(replyType)) {
                    baseViewHolder.setBackgroundColor(R.id.frame_item_feedback_detail_right_message, mContext.getResources().getColor(R.color.transparent));
                    baseViewHolder.setGone(R.id.img_item_feedback_detail_right_message, true);
                    baseViewHolder.setGone(R.id.tv_item_feedback_detail_right_message, false);
                    RoundedRectangleImageView rightRoundedImageView = (RoundedRectangleImageView) baseViewHolder.getView(R.id.img_item_feedback_detail_right_message);
                    int targetHeight = generateLength(QuestionDetailModel.getFilewidth(), QuestionDetailModel.getFileheight(), ORIGIN_WIDTH);
                    ImageLoader.display(mContext, replyContent, rightRoundedImageView, ORIGIN_WIDTH, targetHeight);
                    final String imgUrl = replyContent;
                    rightRoundedImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnPreviewClickListener != null) {
                                mOnPreviewClickListener.onPreview(imgUrl);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the display height that keeps the image's aspect ratio at originWidth. Example:
     * width "740" and height "500" give 500 * 370 / 740 = 250, with integer division truncating
     * any remainder. A null or non-numeric size also throws and yields ORIGIN_WIDTH, which makes
     * the image square.
     */
    private int generateLength(String filewidth, String fileheight, int originWidth) {
        try {
            int imageWidth = Integer.parseInt(filewidth);
            int imageHeight = Integer.parseInt(fileheight);
            // scale the height to the target width; a zero width throws and falls back below
            return imageHeight * originWidth / imageWidth;
        } catch (Exception e) {
            e.printStackTrace();
            return ORIGIN_WIDTH;
        }
    }

    public void setMineAvatarUrl(String mineAvatarUrl) {
        this.mMineAvatarUrl = mineAvatarUrl;
    }

    public void setOtherAvatarUrl(String otherAvatarUrl) {
        this.mOtherAvatarUrl = otherAvatarUrl;
    }

    /**
     * Receives the image URL when an image message is tapped.
     */
    public interface OnPreviewClickListener {
        void onPreview(String url);
    }

    public void setOnPreviewClickListener(OnPreviewClickListener listener) {
        this.mOnPreviewClickListener = listener;
    }
}
