/*
 * Shows one after-sale service order that is awaiting handling, reading the ids, state and token
 * it needs from the hosting PendingDetailActivity. onLoading starts three independent loads: the
 * order detail, the order-detail footer and the memo footer. When the detail arrives, it is kept
 * in mPendingDetailModel and bound to the text views, and both footers are loaded again with the
 * fetched values. Both footers are panels of a SpinnerLayout filter bar; tapping a phone number in
 * one goes through a CALL_PHONE request with code 41, whose result lands in the annotated
 * handlers. Marking the order solved needs confirmation, posts an AfterSaleOrderSubmitEvent and
 * finishes the activity.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.AfterSaleOrderSubmitEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleRemarkListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchPendingDetailParam;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailAdviceActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailProductListActivity;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.HintUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PendingDetailFragment extends BaseAsyncFragment {

    /**
     * Stored as the indicator view's tag to record which direction the next click animates.
     */
    private enum ReviewRemarkShowType {EXPAND, COLLAPSE}

    private static final String TAG = "PendingDetail";
    /**
     * Length in milliseconds of the remark slide animation.
     */
    private static final int MOVE_DURATION = 260;


    /**
     * Cover whose top margin is animated between 0 and the remark block's height to show or hide
     * the remark.
     */
    @BindView(R.id.linear_pending_detail_review_cover)
    LinearLayout mLinearReviewCover;
    @BindView(R.id.tv_pending_detail_service_id)
    TextView mTvServiceId;
    @BindView(R.id.tv_pending_detail_order_state)
    TextView mTvState;
    @BindView(R.id.tv_pending_detail_review_type)
    TextView mTvReviewType;
    @BindView(R.id.tv_pending_detail_review_result)
    TextView mTvReviewResult;
    @BindView(R.id.tv_pending_detail_review_remark_content)
    TextView mTvReviewRemarkContent;
    @BindView(R.id.tv_pending_detail_register_type)
    TextView mTvRegType;
    @BindView(R.id.tv_pending_detail_pack)
    TextView mTvPack;
    @BindView(R.id.tv_pending_detail_func)
    TextView mTvfunc;
    @BindView(R.id.tv_pending_detail_invoice)
    TextView mTvInvoice;
    @BindView(R.id.tv_pending_detail_feature)
    TextView mTvFeature;
    @BindView(R.id.tv_pending_detail_memo)
    TextView mTvMemo;
    @BindView(R.id.rl_pending_detail_commodity_info)
    RelativeLayout mRelativeCommodityInfo;
    @BindView(R.id.btn_pending_detail_mess)
    Button mBtnMess;
    @BindView(R.id.btn_pending_detail_solve)
    Button mBtnSolve;
    @BindView(R.id.tv_pending_detail_review_remark_indicator)
    TextView mTvOperateReview;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mFilterBar;
    @BindView(R.id.linear_pending_detail_review_remark)
    LinearLayout mLinearReviewRemark;
    @BindView(R.id.container_pending_detail_review_remark_indicator)
    FrameLayout mContainerReviewRemark;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;

    /**
     * Null until the detail request succeeds; the commodity click handler and getApplicationId
     * check it before use.
     */
    private PendingDetailModel mPendingDetailModel;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private Dialog mDialog;
    private MaterialDialog mLoadingDialog;

    /**
     * The memo footer load runs here with the activity's ids, and again once the detail arrives.
     */
    @Override
    protected void onLoading() {
        fetchPendingDetailInfo();
        fetchServiceOrderDetailData();
        fetchServiceOrderMemoData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_detail;
    }

    @Override
    protected void initInternal(View root, Bundle savedInstanceState) {
        initFilterBarLayout();
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String tel) {
                mServiceOrderDetailFilterFooter.submitPhoneNumber(PendingDetailFragment.this, tel);
                // The number must be stored before the permission request, because the grant
                // handler reads mTelephoneNumber to build the dial URI.
                mTelephoneNumber = tel;
                // Code 41 must match the @PermissionGrant and @PermissionDenied handlers below and
                // the proxy's switch, or the result is dropped.
                MPermissions.requestPermissions(PendingDetailFragment.this, 41, Manifest.permission.CALL_PHONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }


    private void initFilterBarLayout() {
        // Footer index 0 is the order-detail panel and index 1 is the memo panel; both slide in,
        // and a touch outside closes them.
        mFilterBar.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.setCanceledOnTouchOutside(true);
    }

    private void fetchPendingDetailInfo() {
        FetchPendingDetailParam requestedParam = getRequestedParams();
        DataLayer.getInstance().getAfterSaleService()
                .fetchPendingDetailInfo(requestedParam)
                .compose(RxJavaHelper.<PendingDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<PendingDetailModel>() {
                    @Override
                    public void call(PendingDetailModel pendingDetailModel) {
                        // The model is kept before the memos reload, so getApplicationId can fall
                        // back to the model's application id when the activity supplied none.
                        mPendingDetailModel = pendingDetailModel;
                        bindData(pendingDetailModel);
                        fetchServiceOrderMemoData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; the model stays null and the views are not
                        // filled.
                        throwable.printStackTrace();
                    }
                });
    }


    private void fetchServiceOrderDetailData() {
        FetchServiceOrderDetailParams fetchServiceOrderDetailParams = getFetchServiceOrderDetailParams();
        // This first order-detail load uses only the values passed by the host activity; bindData
        // loads the footer again with the fetched service and application ids.
        mServiceOrderDetailFilterFooter.work(PendingDetailFragment.this, fetchServiceOrderDetailParams, getProductName());
    }

    /**
     * Number last tapped in the order-detail footer; it is read when CALL_PHONE is granted.
     */
    private String mTelephoneNumber;

    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        // ACTION_DIAL with a tel: URI opens a dialer with the number filled in, without placing
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelephoneNumber));
        // resolveActivity returns null when no app handles the intent, and starting it then would
        // throw ActivityNotFoundException, so nothing happens. getActivity is null once the
        // fragment is detached.
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        // Runs when CALL_PHONE is denied for request code 41.
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }


    private void fetchServiceOrderMemoData() {
        // getApplicationId falls back to the loaded model, so the call made after the detail loads
        // can send an application id that the first call lacked.
        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    private FetchPendingDetailParam getRequestedParams() {
        // If the host is not a PendingDetailActivity, an empty param object is sent.
        if (getActivity() instanceof PendingDetailActivity) {
            PendingDetailActivity pendingDetailActivity = (PendingDetailActivity) getActivity();
            String serviceId = pendingDetailActivity.getServiceId();
            String encodedToken = pendingDetailActivity.getToken();
            return new FetchPendingDetailParam(serviceId, encodedToken);
        }
        return new FetchPendingDetailParam();
    }

    private void bindData(PendingDetailModel mPendingDetailModel) {
        // A null model leaves every view untouched.
        if (mPendingDetailModel == null)
            return;

        String applicationId = mPendingDetailModel.getApplicationId();
        String serviceId = mPendingDetailModel.getServiceId();
        String state = mPendingDetailModel.getState();
        String reviewType = mPendingDetailModel.getReviewType();
        String reviewResult = mPendingDetailModel.getReviewResult();
        String reviewRemark = mPendingDetailModel.getReviewRemark();
        String registerType = mPendingDetailModel.getRegisterType();
        String pack = mPendingDetailModel.getPack();
        String func = mPendingDetailModel.getFunc();
        String invoiceTypeName = mPendingDetailModel.getInvoiceTypeName();
        String feature = mPendingDetailModel.getFeature();
        String remark = mPendingDetailModel.getRemark();

        // Hands the original order id to the host activity; it is ignored under any other host.
        setOriginOrderId(mPendingDetailModel.getOriginOrderId());


        mTvServiceId.setText(serviceId);
        mTvState.setText(state);
        mTvReviewType.setText(reviewType);
        mTvReviewResult.setText(reviewResult);
        mTvReviewRemarkContent.setText(reviewRemark);
        mTvRegType.setText(registerType);
        mTvPack.setText(pack);
        mTvfunc.setText(func);
        mTvInvoice.setText(invoiceTypeName);
        mTvFeature.setText(feature);
        mTvMemo.setText(remark);
        // Reloads the order-detail footer with the fetched ids plus the activity's state, token
        // and product name.
        mServiceOrderDetailFilterFooter.work(this, serviceId, applicationId, getServiceState(), getToken(), getProductName());
    }

    private FetchServiceOrderDetailParams getFetchServiceOrderDetailParams() {
        FetchServiceOrderDetailParams params = new FetchServiceOrderDetailParams();
        // Without a PendingDetailActivity host, the params keep their defaults.
        if (getActivity() instanceof PendingDetailActivity) {
            PendingDetailActivity pendingDetailActivity = (PendingDetailActivity) getActivity();
            String serviceId = pendingDetailActivity.getServiceId();
            String applicationId = pendingDetailActivity.getApplicationId();
            String serviceState = pendingDetailActivity.getServiceState();
            String token = pendingDetailActivity.getToken();

            params.setServiceid(serviceId);
            params.setApplicationid(applicationId);
            params.setServicestate(serviceState);
            params.setToken(token);
        }
        return params;
    }

    @OnClick(R.id.rl_pending_detail_commodity_info)
    public void onCommodityInfoClick(View view) {
        // Taps before the detail has loaded are ignored, because the product list comes from the
        // model.
        if (mPendingDetailModel == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("intent_key_pending_detail_product_list", mPendingDetailModel.getCommoditylist());
        ActivityManager.getInstance().startActivity(getActivity(), PendingDetailProductListActivity.class, args);
    }

    @OnClick(R.id.btn_pending_detail_mess)
    public void onMessClick(View view) {
        Bundle args = new Bundle();
        // The ids use the same fallbacks as the memo footer load.
        args.putSerializable("intent_key_pending_detail_serviceid", getServiceId());
        args.putSerializable("intent_key_pending_detail_applicationid", getApplicationId());
        ActivityManager.getInstance().startActivity(getActivity(), PendingDetailAdviceActivity.class, args);
    }

    @OnClick(R.id.btn_pending_detail_solve)
    public void onSolveClick(View view) {
        // Only the dialog's confirm button triggers solveOrder.
        showDialog("该服务单是否标记为已解决？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                solveOrder();
            }
        });
    }

    private void showDialog(String hint, final View.OnClickListener onClickListener) {
        // Each call builds a new Dialog and overwrites mDialog, and both button listeners dismiss
        // whatever mDialog refers to when they are clicked.
        mDialog = new Dialog(getContext());
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wait_to_receive_part1, null);
        final TextView tvContent = (TextView) rootView.findViewById(R.id.tv_dialog_wait_to_receive_content);
        final TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_dialog_wait_to_receive_cancel);
        final TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_dialog_wait_to_receive_confirm);
        mDialog.setContentView(rootView);

        tvContent.setText(hint);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismissal, so solveOrder starts while the dialog is
                // still showing.
                onClickListener.onClick(v);
                mDialog.dismiss();
            }
        });

        // Touches outside the dialog don't close it; the buttons do.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

    }

    private void solveOrder() {
        FetchAfterSaleRemarkListParams params = getSolveServiceParams();

        DataLayer.getInstance().getAfterSaleService()
                .sloveService(params)
                .compose(RxJavaHelper.<Void>getNetRequestTransformer(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // On success, subscribers receive an AfterSaleOrderSubmitEvent and the
                        // host activity is finished. If the fragment is already detached, only the
                        // toast shows.
                        HintUtils.showShortToast(getContext(), "操作成功");
                        if (getActivity() != null) {
                            RxBus.getDefault().post(new AfterSaleOrderSubmitEvent());
                            ActivityManager.getInstance().finishActivity(getActivity());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The failure toast appends the exception's message.
                        HintUtils.showShortToast(getContext(), "操作失败, " + throwable.getMessage());
                    }
                });
    }

    private FetchAfterSaleRemarkListParams getSolveServiceParams() {
        FetchAfterSaleRemarkListParams params = new FetchAfterSaleRemarkListParams();
        // Without a PendingDetailActivity host, the ids stay unset.
        if (getActivity() instanceof PendingDetailActivity) {
            PendingDetailActivity activity = (PendingDetailActivity) getActivity();
            params.setApplicationId(activity.getApplicationId());
            params.setServiceId(activity.getServiceId());
        }
        return params;
    }

    @OnClick(R.id.tv_pending_detail_review_remark_indicator)
    public void onOperateReviewClick(View view) {
        // h is the remark block's measured height, the distance the cover's top margin travels.
        final int h = mLinearReviewRemark.getHeight();
        // The height is zero before layout or when the block takes no space, so there is no
        // distance to animate.
        if (h <= 0) {
            return;
        }

        getReviewAnimator(view, h).start();


    }

    // The view's tag holds the action for the next click; no tag means expand.
    @NonNull
    private AnimatorSet getReviewAnimator(final View view, int h) {
        // For tag EXPAND or no tag, the margin runs 0 to h with deceleration and the content fades
        // in; for COLLAPSE, it runs h to 0 with acceleration and the content fades out. For
        // example, h = 120 with no tag moves the margin from 0 to 120 over 260 ms.
        Object tag = view.getTag();

        ValueAnimator va;
        ObjectAnimator oa;
        if (tag instanceof ReviewRemarkShowType) {
            ReviewRemarkShowType type = (ReviewRemarkShowType) tag;
            switch (type) {
                case EXPAND:
                    va = ValueAnimator.ofInt(0, h);
                    DecelerateInterpolator interpolator = new DecelerateInterpolator();
                    va.setInterpolator(interpolator);
                    // The indicator text changes when the animator is built, before it runs, to
                    // the label for the opposite action.
                    mTvOperateReview.setText("点击收起");
                    oa = ObjectAnimator.ofFloat(mTvReviewRemarkContent, "alpha", 0f, 1f);
                    oa.setInterpolator(interpolator);
                    break;
                default:
                    va = ValueAnimator.ofInt(h, 0);
                    AccelerateInterpolator ai = new AccelerateInterpolator();
                    va.setInterpolator(ai);
                    mTvOperateReview.setText("点击查看更多");
                    oa = ObjectAnimator.ofFloat(mTvReviewRemarkContent, "alpha", 1f, 0f);
                    oa.setInterpolator(ai);
            }
        } else {
            va = ValueAnimator.ofInt(0, h);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            va.setInterpolator(interpolator);
            oa = ObjectAnimator.ofFloat(mTvReviewRemarkContent, "alpha", 0f, 1f);
            mTvOperateReview.setText("点击收起");
            oa.setInterpolator(interpolator);
        }
        //2设置动画时间
        va.setDuration(MOVE_DURATION);
        // The cast needs the cover's parent to supply margin-capable layout params, or it throws
        // ClassCastException. Only va gets MOVE_DURATION, while oa keeps the animator's default
        // duration.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLinearReviewCover.getLayoutParams();
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The tag flips only when the slide ends: no tag or EXPAND becomes COLLAPSE, and
                // COLLAPSE becomes EXPAND. A click during the animation still sees the old tag and
                // starts the same direction again.
                Object tag = view.getTag();
                if (tag instanceof ReviewRemarkShowType) {
                    ReviewRemarkShowType type = (ReviewRemarkShowType) tag;
                    switch (type) {
                        case EXPAND:
                            view.setTag(ReviewRemarkShowType.COLLAPSE);
                            break;
                        default:
                            view.setTag(ReviewRemarkShowType.EXPAND);
                    }
                } else {
                    view.setTag(ReviewRemarkShowType.COLLAPSE);
                }

            }
        });
        //3.1更新操作，用动画值作为遮盖层的上边距
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Calling setLayoutParams requests a new layout; changing the field alone would
                // not move the cover on screen.
                marginLayoutParams.topMargin = (Integer) animation.getAnimatedValue();
                mLinearReviewCover.setLayoutParams(marginLayoutParams);
            }
        });

        //9.组合动画
        AnimatorSet as = new AnimatorSet();
        // The slide and the fade start together.
        as.play(va).with(oa);
        return as;
    }


    /**
     * This getter and the next three return an empty string when the host is not a
     * PendingDetailActivity.
     */
    private String getProductName() {
        if (getActivity() instanceof PendingDetailActivity) {
            return ((PendingDetailActivity) getActivity()).getProductName();
        }
        return "";
    }

    /**
     * Does nothing under any other host activity.
     */
    private void setOriginOrderId(String originOrderId) {
        if (getActivity() instanceof PendingDetailActivity) {
            ((PendingDetailActivity) getActivity()).setOriginOrderId(originOrderId);
        }
    }

    private String getToken() {
        if (getActivity() instanceof PendingDetailActivity) {
            return ((PendingDetailActivity) getActivity()).getToken();
        }
        return "";
    }

    private String getServiceState() {
        if (getActivity() instanceof PendingDetailActivity) {
            return ((PendingDetailActivity) getActivity()).getServiceState();
        }
        return "";
    }

    private String getServiceId() {
        if (getActivity() instanceof PendingDetailActivity) {
            return ((PendingDetailActivity) getActivity()).getServiceId();
        }
        return "";
    }

    /**
     * Prefers a non-empty id from the activity, then the loaded model's id, then an empty string.
     */
    private String getApplicationId() {
        if (getActivity() instanceof PendingDetailActivity) {
            String applicationId = ((PendingDetailActivity) getActivity()).getApplicationId();
            if (!TextUtils.isEmpty((applicationId))) {
                return applicationId;
            }
        }
        return mPendingDetailModel != null ? mPendingDetailModel.getApplicationId() : "";
    }
}
