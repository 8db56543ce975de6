/*
 * Collects a feedback text and up to five photos, uploads each photo, then submits the text
 * together with the uploaded image URLs and sizes. Typing enables the title bar's right-hand
 * action, and its click passes the paths that the photo selector listener gathered in
 * mFilePathList to reactionToSubmit. reactionToSubmit compresses and uploads every image, pairing
 * each result with its measured bounds, and calls submitSuggestion with the text only when all
 * uploads complete. A loading dialog opens at the start and closes when the text request ends or
 * an upload fails, and the outcome is shown through SuggestionSubmitDialogFragment.
 */
package com.jd.jdmerchants.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.titlelayout.DefaultTitle;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.NoticeCountUpdatedEvent;
import com.jd.jdmerchants.model.event.UpdateFeedbackListEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.requestparams.main.SubmitSuggestionQuestionParams;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.main.model.ImageBound;
import com.jd.jdmerchants.model.response.main.model.SubmitSuggestionImageModel;
import com.jd.jdmerchants.ui.widgets.photorecycle.PhotoSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 意见反馈
 *
 */
public class SuggestionFeedbackFragment extends BaseAsyncFragment {

    private static final String TAG = "SuggestionFeedback";
    /**
     * Cap passed to the photo selector and shown as the denominator of the image counter, e.g.
     * "3/5".
     */
    private static final int MAX_IMAGE_COUNT = 5;

    @BindView(R.id.title_mine_feedback)
    DefaultTitle mTitle;

    @BindView(R.id.ed_feedback_suggestion)
    EditText mEdFeedback;

    @BindView(R.id.tv_feedback_suggestion_counter)
    TextView mTvSuggestionCounter;

    @BindView(R.id.tv_feedback_image_counter)
    TextView mTvImageCounter;

    @BindView(R.id.selector_feedback_photo)
    PhotoSelector mPhotoSelector;

    /**
     * Paths of the chosen photos, kept without duplicates; filled by uploadPhoto, trimmed by
     * deletePhoto and handed to reactionToSubmit as the upload list.
     */
    private List<String> mFilePathList = new ArrayList<>();
    /**
     * Created lazily on the first submit and reused for later submits.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggestion_feedback;
    }

    /**
     * Sets up the title and the photo selector, then watches the text so the submit action is
     * enabled only while the field holds at least one character.
     */
    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        initHeaderTitle();
        initPhotoSelector();
        mEdFeedback.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Counts every character of the text, including whitespace, so a field holding
                    // only spaces still enables submit even though submitSuggestion later trims
                    // it.
                    int counter = s.toString().length();
                    if (counter > 0) {
                        if (mTitle != null) {
                            mTitle.setRightTextColor(R.color.font_blue);
                            mTitle.setRightTextClickable(true);
                        }
                    } else if (mTitle != null) {
                        mTitle.setRightTextColor(R.color.font_gray);
                        mTitle.setRightTextClickable(false);
                    }
                    // Shows the typed count and 200 minus it; for 15 characters the counter reads
                    // "15/185".
                    String remaining = (counter) + "/" + (200 - counter);
                    mTvSuggestionCounter.setText(remaining);
                }
            }
        });
    }

    /**
     * 初始化头部标题
     */
    private void initHeaderTitle() {
        // Converts 40 dp to pixels for the current screen density (e.g. 120 px at density 3.0) and
        // truncates the result to set the title bar height.
        float rightTextMinWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTitle.setupTitleBarHeight((int) rightTextMinWidth);
        mTitle.setRightText("发布");
        mTitle.setRightTextSize(16);
        mTitle.setTitleText("意见反馈");
        mTitle.setTitleTextColor(R.color.font_black);
        // The path list is read at click time, so photos added or removed before the click are
        // reflected in what gets uploaded.
        mTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上传图片(同步),
                // 上传反馈信息,
                reactionToSubmit(mFilePathList);
            }
        });
        // starts as the text watcher leaves it for empty text
        mTitle.setRightTextColor(R.color.font_gray);
        mTitle.setRightTextClickable(false);
    }

    private void initPhotoSelector() {
        // Registers this fragment with the selector so picker results come back through
        // onActivityResult, which forwards them to the selector.
        mPhotoSelector.setCurrentFragment(this);
        mPhotoSelector.setPhotoLimitCount(MAX_IMAGE_COUNT);
        mPhotoSelector.setOnPhotoOperatorListener(new PhotoSelector.OnPhotoOperatorListener() {
            @Override
            public void uploadPhoto(List<String> filePathList) {
                // Builds a bean for each returned path and passes on only those the adapter does
                // not already hold, as judged by PhotoBean's equals; if the adapter's list is
                // null, no bean is added to the grid, but the paths still enter mFilePathList.
                List<PhotoSelector.PhotoBean> updateList = new ArrayList<>();
                List<PhotoSelector.PhotoBean> allList = mPhotoSelector.getSelectPhotoAdapter().getDataList();
                for (String filePath : filePathList) {
                    PhotoSelector.PhotoBean photoBean = new PhotoSelector.PhotoBean(filePath);
                    if (allList != null && !allList.contains(photoBean)) {
                        updateList.add(photoBean);
                    }
                    // Keeps mFilePathList free of duplicates, so each image is uploaded once even
                    // if the picker returns the same path again.
                    if (!mFilePathList.contains(filePath)) {
                        mFilePathList.add(filePath);
                    }
                }
                mPhotoSelector.addNewPhotoData(updateList);
                updateImageCount();
            }

            @Override
            public void deletePhoto(PhotoSelector.PhotoBean photoBean) {
                // Drops the deleted photo's path so it is not uploaded; a path that is not in the
                // list is ignored.
                String filePath = photoBean.getFilePath();
                if (mFilePathList.contains(filePath)) {
                    mFilePathList.remove(filePath);
                }
                updateImageCount();
            }
        });
    }

    private void updateImageCount() {
        // Reads the count from the adapter's body items rather than from mFilePathList, so the
        // label follows what the grid shows.
        int count = mPhotoSelector.getSelectPhotoAdapter().getBodyCount();
        mTvImageCounter.setText(count + "/" + MAX_IMAGE_COUNT);
    }

    /**
     * 提交反馈消息
     *
     * @param images 图片信息
     */
    private void submitSuggestion(List<SubmitSuggestionImageModel> images) {
        // Leading and trailing whitespace is removed before sending.
        String questionText = mEdFeedback.getText().toString().trim();
        SubmitSuggestionQuestionParams params = new SubmitSuggestionQuestionParams(images, questionText);
        // Sends the text with the image list; doOnTerminate runs whether the request completes or
        // fails, so the loading dialog opened in reactionToSubmit is closed on either outcome.
        DataLayer.getInstance().getHomeService()
                .submitSuggestionQuestion(params)
                .compose(RxJavaHelper.<String>getNetShortTransformer(this))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        dismissSuggestionLoadingDialog();
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                showDialogWhenSubmitOnSuccess();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed text submit shows the same failure dialog as a failed upload.
                throwable.printStackTrace();
                showDialogWhenSubmitOnFailure();
            }
        });
    }

    /**
     * 上传图片后提交
     *
     * @param list 图片路径集
     */
    private void reactionToSubmit(List<String> list) {
        // Shows the loading dialog before any work, because both the upload error path and
        // submitSuggestion end by dismissing it.
        showSuggestionLoadingDialog();
        // Filled by the subscriber as each upload succeeds and handed to submitSuggestion when the
        // stream completes; with an empty path list the stream completes at once and the text is
        // submitted with no images.
        final List<SubmitSuggestionImageModel> imageModelList = new ArrayList<>();
        // Each image gets its own ImageBound, keyed first by its upload request and then by its
        // upload result, so the width and height sent always match that image.
        final Map<Object, ImageBound> imageBoundMap = Collections.synchronizedMap(new IdentityHashMap<Object, ImageBound>());
        /*
         * 里面的所有图片上传成功了，才可以提交文字
         * */
        Observable
                .from(list)
                .map(new Func1<String, UploadImageForUpgradeToJDParams>() {
                    @Override
                    public UploadImageForUpgradeToJDParams call(String path) {
                        // Registers the bounds under this params object before compressing, so the
                        // flatMap stage can look them up by the same instance; identity keys keep
                        // apart two params objects that might compare equal.
                        UploadImageForUpgradeToJDParams params = new UploadImageForUpgradeToJDParams();
                        ImageBound imageBound = new ImageBound();
                        imageBoundMap.put(params, imageBound);
                        try {
                            // Applies ImageUtil's rotation handling to the file, then compresses
                            // the result with 512 as the size argument.
                            byte[] bytes = ImageUtil.compressImage(ImageUtil.rotateHandler(path), 512);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // inJustDecodeBounds makes the decode read only the width and height
                            // of the compressed bytes without allocating pixels, so the sizes sent
                            // describe the image actually uploaded.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            imageBound.setWidth(options.outWidth);
                            imageBound.setHeight(options.outHeight);
                            String compressedPass = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                            params.setFile(compressedPass);
                        } catch (IOException e) {
                            // On IOException the params go on with no file set and the bounds stay
                            // as ImageBound was constructed; the upload request is still made.
                            e.printStackTrace();
                        }
                        return params;
                    }
                })
                .flatMap(new Func1<UploadImageForUpgradeToJDParams, Observable<AfterSaleImageUploadResultModel>>() {
                    @Override
                    public Observable<AfterSaleImageUploadResultModel> call(UploadImageForUpgradeToJDParams params) {
                        // Fetches the bounds while the params instance is at hand and re-keys them
                        // under the result model when the upload emits, because the subscriber
                        // only sees the model.
                        final ImageBound imageBound = imageBoundMap.get(params);
                        // flatMap merges the uploads' results as they arrive, so the results may
                        // come back in a different order than the paths; the bounds travel with
                        // each result, which keeps each URL paired with its own size.
                        return DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(params)
                                .doOnNext(new Action1<AfterSaleImageUploadResultModel>() {
                                    @Override
                                    public void call(AfterSaleImageUploadResultModel model) {
                                        imageBoundMap.put(model, imageBound);
                                    }
                                });
                    }
                })
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Reached only if every upload emitted and completed; any upload error
                        // goes to the error callback instead, and the text is then not submitted.
                        submitSuggestion(imageModelList);
                    }
                })
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel model) {
                        // Uses the large image URL and the bounds stored under this exact model
                        // instance.
                        String url = model.getImgLargeUrl();
                        ImageBound imageBound = imageBoundMap.get(model);
                        String width = String.valueOf(imageBound.getWidth());
                        String height = String.valueOf(imageBound.getHeight());
                        SubmitSuggestionImageModel image = new SubmitSuggestionImageModel(url, width, height);
                        imageModelList.add(image);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The loading dialog is closed here because submitSuggestion, whose
                        // doOnTerminate would otherwise close it, is never reached after an upload
                        // error.
                        dismissSuggestionLoadingDialog();
                        showDialogWhenSubmitOnFailure();
                    }
                });
    }

    private void showDialogWhenSubmitOnSuccess() {
        // Shows the success dialog, then posts a NoticeCountUpdatedEvent on RxBus.getDefault() and
        // an UpdateFeedbackListEvent on the framework RxBus instance, which are two separate bus
        // classes.
        SuggestionSubmitDialogFragment
                .newInstance(SuggestionSubmitDialogFragment.TYPE_ON_SUCCESS)
                .show(getChildFragmentManager(), SuggestionSubmitDialogFragment.class.getSimpleName());
        // 发送通知获取消息数量
        RxBus.getDefault().post(new NoticeCountUpdatedEvent("3"));
        com.jd.framework.utils.RxBus.getInstance().send(new UpdateFeedbackListEvent());
    }

    private void showDialogWhenSubmitOnFailure() {
        // Both result dialogs use the class's simple name as their fragment tag.
        SuggestionSubmitDialogFragment
                .newInstance(SuggestionSubmitDialogFragment.TYPE_ON_FAILURE)
                .show(getChildFragmentManager(), SuggestionSubmitDialogFragment.class.getSimpleName());
    }

    private void showSuggestionLoadingDialog() {
        // Builds the dialog once and reuses it on later submits; touches outside the dialog do not
        // close it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(getContext());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View rootView = inflater.inflate(R.layout.dialog_submit_suggestion_on_loading, null);
            mLoadingDialog.setContentView(rootView);
        }
        mLoadingDialog.show();
    }

    private void dismissSuggestionLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onLoading() {
        // default, do nothing
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker results on to the selector, which was tied to this fragment in
        // initPhotoSelector.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

}
