/*
 * Shows one feedback conversation as a chat list and lets the user reply with text or images, or
 * mark the question as solved. onLoading calls fetchData, which creates the paging params and
 * fills the adapter. Swipe-to-refresh calls loadMoreData, which reuses those params to add older
 * pages at the top. Picked or captured images are compressed, Base64-encoded and uploaded one at a
 * time, and sendImageMessage posts all the resulting URLs as one message only after every upload
 * has completed. The bottom bar moves between BottomBarStatus states through chained 300 ms height
 * animations, and mBottomBarStatus changes only when the last animation of a chain ends.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.IntegerRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.ImageUtil;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.FeedbackDetailAdapter;
import com.jd.jdmerchants.model.event.NoticeCountUpdatedEvent;
import com.jd.jdmerchants.model.event.UpdateFeedbackListEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.requestparams.main.FetchFeedbackQuestionDetailParams;
import com.jd.jdmerchants.model.requestparams.main.SetupFeedbackSolvedParams;
import com.jd.jdmerchants.model.requestparams.main.SubmitFeedbackMessageParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateReadingStatusParams;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.main.listwrapper.FeedbackQuestionDetailListWrapper;
import com.jd.jdmerchants.model.response.main.model.AvatarDetailModel;
import com.jd.jdmerchants.model.response.main.model.ImageBound;
import com.jd.jdmerchants.model.response.main.model.QuestionDetailModel;
import com.jd.jdmerchants.model.response.main.model.SubmitSuggestionImageModel;
import com.jd.jdmerchants.ui.main.activity.FeedbackDetailActivity;
import com.jd.jdmerchants.ui.mine.SuggestionFeedbackActivity;
import com.jd.jdmerchants.ui.mine.SuggestionSubmitDialogFragment;
import com.jd.jdmerchants.utils.FormatUtil;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.KeyboardUtils;
import com.lidong.photopicker.utils.PhotoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 消息详情
 */
public class FeedbackDetailFragment extends BaseAsyncFragment {
    /**
     * Length in milliseconds of each height animation. Chained steps add up, so the three-step
     * fold from FULL_INPUT takes 900 ms.
     */
    private static final int ANIMATION_DURATION = 300;
    @BindView(R.id.tv_feedback_detail_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_feedback_detail_reply)
    TextView mTvReply;
    @BindView(R.id.ed_feedback_detail_message)
    EditText mEdMessage;
    private static final String TAG = "FeedbackDetailFragment";
    /**
     * Request codes that onActivityResult uses to tell album picks from camera captures; they must
     * match the codes passed when initOperatorBar launches the picker and the camera.
     */
    private static final int PHOTO_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    @BindView(R.id.swipe_feedback_detail_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.img_feedback_detail_add)
    ImageView mImgAdd;
    @BindView(R.id.img_feedback_detail_photo)
    ImageView mImgPhoto;
    @BindView(R.id.img_feedback_detail_camera)
    ImageView mImgCamera;
    @BindView(R.id.recycler_feedback_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.container_feedback_detail_operator)
    LinearLayout mContainerOperator;
    @BindView(R.id.container_feedback_detail_replay)
    LinearLayout mContainerReply;
    @BindView(R.id.container_feedback_detail_child1_replay)
    LinearLayout mContainerReplyChild1;
    @BindView(R.id.container_feedback_detail_child2_replay)
    LinearLayout mContainerReplyChild2;
    @BindView(R.id.frame_feedback_detail)
    FrameLayout mFrameLayout;
    /**
     * File the camera writes into. It is replaced on each camera tap and read back in
     * onActivityResult, so it always refers to the latest capture.
     */
    private File mCameraOutputFile;
    /**
     * Current layout of the bottom bar. Only animation end callbacks write it, so while an
     * animation runs it still holds the previous state.
     */
    private BottomBarStatus mBottomBarStatus = BottomBarStatus.INITIALIZATION;
    /**
     * True while restoreStatusToInitialization runs a fold chain; taps are ignored until the last
     * step of the chain clears it.
     */
    private boolean mIsRunning = false;

    /**
     * Paging params shared by fetchData and loadMoreData. fetchData must run first, because
     * loadMoreData reads and changes the page of this same object.
     */
    private FetchFeedbackQuestionDetailParams mDetailParams;
    private FeedbackDetailAdapter mFeedbackDetailAdapter;
    /**
     * Reused buffer of album paths; it is cleared and refilled on each album result before the
     * upload starts.
     */
    private List<String> mFilePathList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_detail;
    }

    @Override
    protected void onLoading() {
        // The first load is delegated to fetchData, which also resets paging by creating new
        // params.
        fetchData();
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        initSwipeRefreshLayout();
        initRecyclerView();
        initReply();
        initSolved();
        initOperatorBar();
        // Runs each time the view is built; it returns early when the host reports the message as
        // already read.
        updateReadingStatus();
    }

    @Override
    public void onDestroyView() {
        // Hides the soft keyboard while the activity is still reachable, before the base class
        // tears the view down.
        KeyboardUtils.closeKeyboard(getActivity());
        super.onDestroyView();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.blue_light,
                R.color.blue_dark,
                R.color.font_orange
        );
        // Pulling down loads older history rather than reloading the current page: loadMoreData
        // asks for the next page and prepends it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreData();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter starts with an empty list; bindData replaces it through setNewData once the
        // first page arrives.
        mFeedbackDetailAdapter = new FeedbackDetailAdapter(new ArrayList<QuestionDetailModel>());
        mRecyclerView.setLayoutManager(manager);
        mFeedbackDetailAdapter.bindToRecyclerView(mRecyclerView);
        // Image bubbles report a URL, which opens the picker library's full-screen preview.
        mFeedbackDetailAdapter.setOnPreviewClickListener(new FeedbackDetailAdapter.OnPreviewClickListener() {
            @Override
            public void onPreview(String url) {
                PhotoUtils.openPreview(FeedbackDetailFragment.this, url);
            }
        });

        // A finished question ("1") only gets the suggestion footer and leaves the bar as laid
        // out. Any other value expands the operator bar 200 ms later through the INITIALIZATION
        // animation.
        switch (getIsFinished()) {
            default:
                mContainerOperator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupBottomBarStatus(BottomBarStatus.INITIALIZATION);
                    }
                }, 200);
                break;
            case "1":
                addFooterView();
                break;
        }

        // Tapping a message, or the frame around the list, folds any open reply area back to the
        // operator bar.
        mFeedbackDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                restoreStatusToInitialization();
            }
        });

        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreStatusToInitialization();
            }
        });
    }

    private void initReply() {
        mTvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the operator bar first, then opens the first reply row with the text
                // input.
                setupBottomBarStatus(BottomBarStatus.INPUT);
            }
        });
    }

    private void initSolved() {
        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSolvedDialog();
            }
        });
    }

    private void initOperatorBar() {
        mEdMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some editor actions arrive with a null event and send directly; with a key
                // event, only key-up sends, so one press does not send twice.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    String msg = v.getText().toString();
                    sendTxtMessage(msg);
                }
                // Returns true in every case, so the editor never runs its own default action for
                // this key.
                return true;
            }
        });

        mImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra image row opens only from the plain input state. In every other state,
                // including while the INPUT animation is still running, the tap does nothing.
                if (mBottomBarStatus == BottomBarStatus.INPUT)
                    setupBottomBarStatus(BottomBarStatus.FULL_INPUT);
            }
        });

        mImgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album picker with a limit of five images; the chosen paths come back
                // under PHOTO_REQUEST_CODE.
                PhotoUtils.openOnlyAlbums(FeedbackDetailFragment.this, PHOTO_REQUEST_CODE, 5);
            }
        });

        mImgCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new output file is made for each capture and kept in the field, because the
                // camera result is handled through this file and not through the returned intent.
                mCameraOutputFile = PhotoUtils.createCameraOutputFile("cacheCameraPhoto");
                PhotoUtils.takePicture(FeedbackDetailFragment.this, mCameraOutputFile, CAMERA_REQUEST_CODE);
            }
        });
    }

    private void showSolvedDialog() {
        // setupFeedbackSolved runs only from the dialog's confirm callback.
        SuggestionSubmitDialogFragment fragment = SuggestionSubmitDialogFragment.newInstance(3);
        fragment.setOnConfirmListener(new SuggestionSubmitDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirmClick(View view) {
                setupFeedbackSolved();
            }
        });
        fragment.show(getChildFragmentManager(), SuggestionSubmitDialogFragment.class.getSimpleName());
    }

    /**
     * 如果消息是未读消息，点击进入消息详情后，要更新其已读状态
     */
    private void updateReadingStatus() {
        // A value of "1" means already read, so no request is sent; any other value triggers the
        // update.
        if ("1".equals(getIsRead())) return;
        // The type sent here is "3", the same value posted in NoticeCountUpdatedEvent on success.
        UpdateReadingStatusParams params = new UpdateReadingStatusParams("3", getTitleId());
        int directionFrom = getDirectionFrom();
        // When directionFrom is 1, the device's JPush registration ID is added to the request;
        // other entry routes send the request without it.
        if (directionFrom == 1) {
            String pushId = JPushInterface.getRegistrationID(GlobalConfig.getInstance().getApplicationContext());
            params.setPusherid(pushId);
        }
        DataLayer.getInstance().getHomeService().updateReadingStatus(params)
                .compose(RxJavaHelper.<Void>getNetRequestTransformer(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // On success two different buses are notified: one so the feedback list
                        // reloads, one so the notice count for type "3" refreshes.
                        RxBus.getInstance().send(new UpdateFeedbackListEvent());
                        com.jd.framework.utils.eventbus.RxBus.getDefault().post(new NoticeCountUpdatedEvent("3"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged: the user sees nothing and the read state is
                        // not retried.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 点击标记为已解决，更新反馈问题状态
     */
    private void setupFeedbackSolved() {
        // Marks the whole question solved by its title ID. On success the screen switches to the
        // solved layout; on failure a toast appears and the bar stays as it is.
        SetupFeedbackSolvedParams params = new SetupFeedbackSolvedParams(getTitleId());
        DataLayer.getInstance().getHomeService().setupFeedbackSolved(params)
                .compose(RxJavaHelper.<Void>getNetRequestTransformer(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        feedbackSolvedActionOnSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        HintUtils.showShortToast(getContext(), "提交失败");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Tells the list screen to reload, appends the suggestion footer and collapses the operator
     * bar into SOLVED. This matches what initRecyclerView shows for a question that was already
     * finished.
     */
    private void feedbackSolvedActionOnSuccess() {
        RxBus.getInstance().send(new UpdateFeedbackListEvent());
        addFooterView();
        setupBottomBarStatus(BottomBarStatus.SOLVED);
    }

    private void addFooterView() {
        View footView = LayoutInflater.from(getContext())
                .inflate(R.layout.footer_feedback_detail, null);
        footView.findViewById(R.id.tv_footer_feedback_suggestion)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The footer link opens the separate suggestion screen for starting a new
                        // feedback.
                        ActivityManager.getInstance()
                                .startActivity(getContext(), SuggestionFeedbackActivity.class);
                    }
                });
        mFeedbackDetailAdapter.addFooterView(footView);
    }

    /**
     * 获取更多历史消息
     */
    private void loadMoreData() {
        // Advances the page before the request, so "1" becomes "2". A page that does not parse is
        // logged, and the same page is requested again.
        String page = mDetailParams.getPage();
        try {
            int pageNum = Integer.parseInt(page);
            mDetailParams.setPage(String.valueOf(pageNum + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataLayer.getInstance().getHomeService().fetchFeedbackQuestionDetail(mDetailParams)
                .compose(RxJavaHelper.<FeedbackQuestionDetailListWrapper>getNetShortTransformer(this))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new Action1<FeedbackQuestionDetailListWrapper>() {
                    @Override
                    public void call(FeedbackQuestionDetailListWrapper wrapper) {
                        bindLoadMoreData(wrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "数据异常");
                    }
                });
    }

    private void bindLoadMoreData(FeedbackQuestionDetailListWrapper wrapper) {
        if (wrapper == null) return;
        List<QuestionDetailModel> modelList = wrapper.getQuestionDetailModelList();
        // An empty page means there is no older history. The counter steps back, for example from
        // "3" to "2", so the next pull asks for page 3 again instead of skipping ahead to 4.
        if (modelList == null || modelList.isEmpty()) {
            String page = mDetailParams.getPage();
            try {
                int pageNum = Integer.parseInt(page);
                mDetailParams.setPage(String.valueOf(pageNum - 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Older messages are inserted at position 0, so they appear above the messages already
        // shown.
        mFeedbackDetailAdapter.addData(0, modelList);
    }

    /**
     * 初始化消息详情数据
     */
    private void fetchData() {
        // New params reset paging to the start value of FetchFeedbackQuestionDetailParams;
        // loadMoreData counts up from there.
        mDetailParams = new FetchFeedbackQuestionDetailParams(getTitleId());
        DataLayer.getInstance().getHomeService().fetchFeedbackQuestionDetail(mDetailParams)
                .compose(RxJavaHelper.<FeedbackQuestionDetailListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<FeedbackQuestionDetailListWrapper>() {
                    @Override
                    public void call(FeedbackQuestionDetailListWrapper wrapper) {
                        bindData(wrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindData(FeedbackQuestionDetailListWrapper wrapper) {
        if (wrapper == null) return;
        // Avatars are picked by replysource: "1" sets the other party's avatar and "2" sets the
        // user's own; other values are ignored.
        List<AvatarDetailModel> avatarDetailModels = wrapper.getAvatarDetailModels();
        if (avatarDetailModels != null) {
            for (AvatarDetailModel model : avatarDetailModels) {
                String replysource = model.getReplysource();
                if (replysource.equals(String.valueOf(1)))
                    mFeedbackDetailAdapter.setOtherAvatarUrl(model.getReplyavatar());
                else if (replysource.equals(String.valueOf(2)))
                    mFeedbackDetailAdapter.setMineAvatarUrl(model.getReplyavatar());
            }
        }
        List<QuestionDetailModel> questionDetailModelList = wrapper.getQuestionDetailModelList();
        // setNewData replaces everything shown, including any older pages that loadMoreData added
        // before.
        mFeedbackDetailAdapter.setNewData(questionDetailModelList);
    }

    /**
     * 响应提交图片流
     *
     * @param modelList 选择后图片列表
     */
    private void reactionToSubmitForPhoto(List<String> modelList) {
        // Filled in upload-result order and passed to sendImageMessage once the whole stream
        // completes.
        final List<SubmitSuggestionImageModel> imageModelList = new ArrayList<>();
        // Written in map and read in the subscriber callback; the synchronized wrapper guards the
        // list shared by those two callbacks.
        final List<ImageBound> imageBounds = Collections.synchronizedList(new ArrayList<ImageBound>());
        Observable.from(modelList)
                .map(new Func1<String, UploadImageForUpgradeToJDParams>() {
                    @Override
                    public UploadImageForUpgradeToJDParams call(String s) {
                        UploadImageForUpgradeToJDParams params = new UploadImageForUpgradeToJDParams();
                        ImageBound imageBound = new ImageBound();
                        // The bound is added before compression, so its index always equals the
                        // image's position in modelList, even when compression throws.
                        imageBounds.add(imageBound);
                        try {
                            // Rotation is corrected from the file path before compressing. The
                            // same resulting bytes are measured and uploaded, so the sizes
                            // describe the image that was actually sent.
                            byte[] bytes = ImageUtil.compressImage(ImageUtil.rotateHandler(s), 512);

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds, decodeByteArray builds no bitmap and only
                            // fills outWidth and outHeight, so measuring costs no pixel memory.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            imageBound.setWidth(options.outWidth);
                            imageBound.setHeight(options.outHeight);

                            // Base64.DEFAULT wraps the output with line breaks; that text is sent
                            // as the file field.
                            String encodeToString = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                            params.setFile(encodeToString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return params;
                    }
                })
                .concatMap(new Func1<UploadImageForUpgradeToJDParams, Observable<AfterSaleImageUploadResultModel>>() {
                    @Override
                    public Observable<AfterSaleImageUploadResultModel> call(UploadImageForUpgradeToJDParams params) {
                        return DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(params);
                    }
                })
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        sendImageMessage(imageModelList);
                    }
                })
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel model) {
                        String fileId = model.getImgLargeUrl();
                        // Results arrive in selection order, so the bound at this index is the
                        // one recorded for this image.
                        ImageBound imageBound = imageBounds.get(imageModelList.size());
                        // For three images, the first result reads index 0 while imageModelList is
                        // empty, the second reads index 1 and the third reads index 2. Width and
                        // height are stored as strings.
                        String width = String.valueOf(imageBound.getWidth());
                        String height = String.valueOf(imageBound.getHeight());
                        imageModelList.add(new SubmitSuggestionImageModel(fileId, width, height));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void reactionToSubmitForCamera(File file) {
        // The camera path handles exactly one file, so a single shared bound object is enough.
        final List<SubmitSuggestionImageModel> imageModelList = new ArrayList<>();
        final ImageBound imageBound = new ImageBound();
        Observable.just(file)
                .map(new Func1<File, UploadImageForUpgradeToJDParams>() {
                    @Override
                    public UploadImageForUpgradeToJDParams call(File file) {
                        UploadImageForUpgradeToJDParams params = new UploadImageForUpgradeToJDParams();
                        try {
                            byte[] bytes = ImageUtil.compressImage(ImageUtil.rotateHandler(file.getPath()), 512);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                            imageBound.setWidth(options.outWidth);
                            imageBound.setHeight(options.outHeight);

                            String encodeToString = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                            params.setFile(encodeToString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return params;
                    }
                })
                .flatMap(new Func1<UploadImageForUpgradeToJDParams, Observable<AfterSaleImageUploadResultModel>>() {
                    @Override
                    public Observable<AfterSaleImageUploadResultModel> call(UploadImageForUpgradeToJDParams params) {
                        return DataLayer.getInstance().getAfterSaleService().uploadImageForUpgradeToJD(params);
                    }
                })
                .compose(RxJavaHelper.<AfterSaleImageUploadResultModel>getNetRequestTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        sendImageMessage(imageModelList);
                    }
                })
                .subscribe(new Action1<AfterSaleImageUploadResultModel>() {
                    @Override
                    public void call(AfterSaleImageUploadResultModel model) {
                        String fileId = model.getImgLargeUrl();
                        String width = String.valueOf(imageBound.getWidth());
                        String height = String.valueOf(imageBound.getHeight());
                        imageModelList.add(new SubmitSuggestionImageModel(fileId, width, height));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 发送文本消息
     *
     * @param remark 文本内容
     */
    private void sendTxtMessage(final String remark) {
        // Empty text is dropped silently; TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(remark)) return;
        // A text message carries an empty image list rather than null.
        SubmitFeedbackMessageParams params = new SubmitFeedbackMessageParams(getTitleId(), remark, new ArrayList<SubmitSuggestionImageModel>());
        DataLayer.getInstance().getHomeService().submitFeedbackMessage(params)
                .compose(RxJavaHelper.<String>getNetRequestTransformer(this))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The bubble is built locally instead of being fetched again. It gets the
                        // current time, sender "2" (the value bindData maps to the user's own
                        // avatar) and content type "1", and is appended at the end.
                        String date = FormatUtil.formatFullDate(new Date(System.currentTimeMillis()));
                        QuestionDetailModel model = new QuestionDetailModel(getTitleId(), date, String.valueOf(2), remark, "1");
                        mFeedbackDetailAdapter.addData(model);
                        // The input is cleared only after a successful send, so a failed send
                        // keeps the typed text.
                        mEdMessage.setText("");
                        RxBus.getInstance().send(new UpdateFeedbackListEvent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "发送失败");
                    }
                });
    }

    /**
     * 发送图片消息
     */
    private void sendImageMessage(final List<SubmitSuggestionImageModel> suggestionImageModelList) {
        // Images are sent with an empty remark, the reverse of sendTxtMessage.
        SubmitFeedbackMessageParams params = new SubmitFeedbackMessageParams(getTitleId(), "", suggestionImageModelList);
        DataLayer.getInstance().getHomeService().submitFeedbackMessage(params)
                .compose(RxJavaHelper.<String>getNetShortTransformer(this))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String date = FormatUtil.formatFullDate(new Date(System.currentTimeMillis()));
                        List<QuestionDetailModel> modelList = new ArrayList<>();
                        // One local bubble is made per uploaded image. All share one timestamp,
                        // use content type "2" and carry the width and height measured before the
                        // upload.
                        for (SubmitSuggestionImageModel model : suggestionImageModelList) {
                            modelList.add(new QuestionDetailModel(getTitleId(), date, String.valueOf(2), model.getFileurl(), "2", model.getFilewidth(), model.getFileheight()));
                        }
                        mFeedbackDetailAdapter.addData(modelList);
                        RxBus.getInstance().send(new UpdateFeedbackListEvent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "发送失败");
                    }
                });
    }

    /**
     * 改变底部状态栏的样式
     *
     * @param status 底部状态栏状态
     */
    private void setupBottomBarStatus(BottomBarStatus status) {
        // Each case starts its animation and stores the new state only in the end callback of the
        // last step.
        if (status == null) return;
        switch (status) {
            case INITIALIZATION: {
                // INITIALIZATION expands the operator bar from 0 to its full height.
                operatorAction(MovementType.EXPAND, mContainerOperator, dip2dp(R.integer.feedback_detail_container_operator_height),
                        new AnimatorEndListener() {
                            @Override
                            public void callBack() {
                                mBottomBarStatus = BottomBarStatus.INITIALIZATION;
                            }
                        });
            }
            break;
            case INPUT: {
                // INPUT takes two steps, 600 ms in total: the operator bar collapses, and once
                // that ends the first reply row expands.
                operatorAction(MovementType.COLLAPSE, mContainerOperator, dip2dp(R.integer.feedback_detail_container_operator_height),
                        new AnimatorEndListener() {
                            @Override
                            public void callBack() {
                                operatorAction(MovementType.EXPAND, mContainerReplyChild1, dip2dp(R.integer.feedback_detail_container_reply_child1_height),
                                        new AnimatorEndListener() {
                                            @Override
                                            public void callBack() {
                                                mBottomBarStatus = BottomBarStatus.INPUT;
                                            }
                                        });
                            }
                        });
            }
            break;
            case FULL_INPUT: {
                // FULL_INPUT only expands the second reply row under the first row that is already
                // open.
                operatorAction(MovementType.EXPAND, mContainerReplyChild2, dip2dp(R.integer.feedback_detail_container_reply_child2_height),
                        new AnimatorEndListener() {
                            @Override
                            public void callBack() {
                                mBottomBarStatus = BottomBarStatus.FULL_INPUT;
                            }
                        });
            }
            break;
            case SOLVED: {
                // SOLVED collapses the operator bar and opens no reply row, so the footer remains
                // the only action.
                operatorAction(MovementType.COLLAPSE, mContainerOperator, dip2dp(R.integer.feedback_detail_container_operator_height),
                        new AnimatorEndListener() {
                            @Override
                            public void callBack() {
                                mBottomBarStatus = BottomBarStatus.SOLVED;
                            }
                        });
            }
            default:
                break;
        }
    }

    private void restoreStatusToInitialization() {
        // While a fold chain runs, further taps are ignored, so two chains never animate the same
        // rows at once.
        if (mIsRunning) return;
        // The keyboard closes on every call that passes the guard, even when the bar has nothing
        // to fold.
        KeyboardUtils.closeKeyboard(getActivity());
        // Only INPUT and FULL_INPUT are folded; in INITIALIZATION or SOLVED the bar is left
        // unchanged.
        switch (mBottomBarStatus) {
            case INPUT: {
                mIsRunning = true;
                // Reverses INPUT: the first reply row collapses, then the operator bar expands,
                // and the flag is cleared at the very end.
                operatorAction(MovementType.COLLAPSE, mContainerReplyChild1, dip2dp(R.integer.feedback_detail_container_reply_child1_height),
                        new AnimatorEndListener() {
                            @Override
                            public void callBack() {
                                operatorAction(MovementType.EXPAND, mContainerOperator, dip2dp(R.integer.feedback_detail_container_operator_height),
                                        new AnimatorEndListener() {
                                            @Override
                                            public void callBack() {
                                                mIsRunning = false;
                                                mBottomBarStatus = BottomBarStatus.INITIALIZATION;
                                            }
                                        });
                            }
                        });
            }
            break;
            case FULL_INPUT: {
                mIsRunning = true;
                // Three chained steps, 900 ms in total: the second row collapses, then the first
                // row, and then the operator bar expands again.
                operatorAction(MovementType.COLLAPSE, mContainerReplyChild2, dip2dp(R.integer.feedback_detail_container_reply_child2_height),
                        new AnimatorEndListener() {
                            @Override
                            public void callBack() {
                                operatorAction(MovementType.COLLAPSE, mContainerReplyChild1, dip2dp(R.integer.feedback_detail_container_reply_child1_height),
                                        new AnimatorEndListener() {
                                            @Override
                                            public void callBack() {
                                                operatorAction(MovementType.EXPAND, mContainerOperator, dip2dp(R.integer.feedback_detail_container_operator_height),
                                                        new AnimatorEndListener() {
                                                            @Override
                                                            public void callBack() {
                                                                mIsRunning = false;
                                                                mBottomBarStatus = BottomBarStatus.INITIALIZATION;
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
            }
            break;
        }
    }

    /**
     * 底部状态栏开放动作实现
     *
     * @param type 动作类型
     */
    private void operatorAction(MovementType type, final ViewGroup viewGroup, int value) {
        // Overload with no end callback.
        operatorAction(type, viewGroup, value, null);
    }

    /**
     * 底部状态栏开放动作实现
     *
     * @param type 动作类型
     */
    private void operatorAction(MovementType type, final ViewGroup viewGroup, int value, final AnimatorEndListener endListener) {
        // With a null type or view, it returns without animating and without calling endListener,
        // so any chain waiting on that callback stops there.
        if (type == null || viewGroup == null) return;
        // Placeholder values; the switch below overwrites both for each movement type.
        int start = 0;
        int end = value;
        switch (type) {
            case EXPAND: {
                start = 0;
                end = value;
            }
            break;
            case COLLAPSE: {
                start = value;
                end = 0;
            }
            break;
        }
        // Example: EXPAND with a value of 150 animates the height from 0 to 150 px in 300 ms, and
        // COLLAPSE runs from 150 down to 0.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                // Each frame writes the height into the view's existing layout params and sets
                // them back, which asks for a new layout pass.
                layoutParams.height = value;
                viewGroup.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The callback also runs if the animation is cancelled, because Android calls
                // onAnimationEnd after a cancel.
                if (endListener != null) endListener.callBack();
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture does nothing, and the camera output file is left unused.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PHOTO_REQUEST_CODE: {
                if (mFilePathList == null)
                    mFilePathList = new ArrayList<>();
                mFilePathList.clear();
                // The picker returns the chosen paths under "select_result"; they are copied into
                // the reused buffer before uploading.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                mFilePathList.addAll(stringArrayListExtra);
                reactionToSubmitForPhoto(mFilePathList);
            }
            break;
            case CAMERA_REQUEST_CODE:
                // Uses the file created when the camera was opened; the returned intent is not
                // read.
                reactionToSubmitForCamera(mCameraOutputFile);
                break;
        }
    }

    /**
     * These four getters read values from the host activity. When the fragment sits in another
     * activity, they fall back to an empty string or 0.
     */
    private String getTitleId() {
        if (getActivity() instanceof FeedbackDetailActivity)
            return ((FeedbackDetailActivity) getActivity()).getTitleId();
        return "";
    }

    private String getIsRead() {
        if (getActivity() instanceof FeedbackDetailActivity)
            return ((FeedbackDetailActivity) getActivity()).getIsRead();
        return "";
    }

    private String getIsFinished() {
        if (getActivity() instanceof FeedbackDetailActivity)
            return ((FeedbackDetailActivity) getActivity()).getIsFinished();
        return "";
    }

    private int getDirectionFrom() {
        if (getActivity() instanceof FeedbackDetailActivity)
            return ((FeedbackDetailActivity) getActivity()).getDirectionFrom();
        return 0;
    }

    /**
     * 单位换算
     */
    private int dip2dp(@IntegerRes int resId) {
        // Reads an integer resource as a dp value and converts it to pixels for the screen
        // density, truncating the result; for example, 50 at density 2.75 gives 137.5, stored as
        // 137.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                getResources().getInteger(resId),
                getContext().getResources().getDisplayMetrics());
    }

    /**
     * Direction of a height animation: EXPAND grows from 0 to the target height, and COLLAPSE
     * shrinks from the target to 0.
     */
    private enum MovementType {
        EXPAND,
        COLLAPSE
    }

    /**
     * The bar layouts: operator bar shown, first reply row open, both reply rows open, and solved
     * with the operator bar collapsed.
     */
    private enum BottomBarStatus {
        INITIALIZATION,
        INPUT,
        FULL_INPUT,
        SOLVED
    }

    /**
     * Called when an animation ends; it is used either to start the next step of a chain or to
     * store the new bar state.
     */
    private interface AnimatorEndListener {
        void callBack();
    }
}
