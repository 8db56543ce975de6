/*
 * Shows the processing details of one after-sale service and lets the merchant act on it. Loading
 * fetches the detail model, then posts it to the UI thread to set button and tip visibility and
 * fill the text views, while a chained second request fetches the refund flag that decides whether
 * the refuse button opens the refund flow or a hint dialog. Service id, token, state, product name
 * and application id come from the hosting SolvingProcessDetailActivity, with empty strings as the
 * fallback. A phone click in the detail footer requests CALL_PHONE under code 41, and the
 * permission proxy calls back into the dial or denial method. The review remark panel expands and
 * collapses by animating a cover's top margin, with its next direction kept in the clicked view's
 * tag.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchIsRefundParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SolvingHomeInfoParams;
import com.jd.jdmerchants.model.response.aftersale.model.IsRefundModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingReplaceInfoActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingUpgradeActivity;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SolvingProcessDetailFragment extends BaseAsyncFragment {

    private static final String TAG = "SolvingProcessDetailFragment";

    @BindView(R.id.tv_solving_process_detail_service_id)
    TextView mTvServiceId;
    @BindView(R.id.tv_solving_process_detail_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_solving_process_detail_bar_code)
    TextView mTvBarCode;
    @BindView(R.id.tv_solving_process_detail_feature)
    TextView mTvFeature;
    @BindView(R.id.tv_solving_process_detail_is_attachment)
    TextView mTvAttachment;
    @BindView(R.id.tv_solving_process_detail_register_reason)
    TextView mTvRegisterReason;
    @BindView(R.id.tv_solving_process_detail_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.tv_solving_process_detail_function)
    TextView mTvFunction;
    @BindView(R.id.tv_solving_process_detail_register_type)
    TextView mTvRegisterType;
    @BindView(R.id.tv_solving_process_detail_review_type)
    TextView mTvReviewType;
    @BindView(R.id.tv_solving_process_detail_receive_remark)
    TextView mTvReceiveRemark;
    @BindView(R.id.tv_solving_process_detail_order_state)
    TextView mTvOrderState;
    @BindView(R.id.tv_solving_process_detail_delivery_id)
    TextView mTvDeliveryId;
    @BindView(R.id.tv_solving_process_detail_delivery_fee)
    TextView mTvDeliveryFee;
    @BindView(R.id.tv_solving_process_detail_jd_remark)
    TextView mTvJDRemark;
    @BindView(R.id.tv_solving_process_detail_jd_tip_content)
    TextView mTvJDTipContent;

    @BindView(R.id.tv_solving_process_detail_review_result)
    TextView mTvReviewResult;
    @BindView(R.id.tv_solving_process_detail_review_remark_content)
    TextView mTvReviewRemarkContent;

    @BindView(R.id.tv_process_solving_detail_package_name)
    TextView mTvPackageName;

    @BindView(R.id.btn_solving_process_detail_upgrade_goods)
    Button mBtnUpgradeGoods;
    @BindView(R.id.btn_solving_process_detail_exchange_goods)
    Button mBtnExchangeGoods;
    @BindView(R.id.btn_solving_process_detail_refuse_goods)
    Button mBtnRefuseGoods;

    @BindView(R.id.linear_solving_process_detail_review_cover)
    LinearLayout mLinearReviewCover;
    @BindView(R.id.linear_wait_to_receive_review_remark)
    LinearLayout mLinearReviewRemark;
    @BindView(R.id.tv_wait_to_receive_review_remark_indicator)
    TextView mTvOperateReview;

    @BindView(R.id.container_solving_process_detail_bottom_operation)
    LinearLayout mContainerBottomOperation;
    @BindView(R.id.container_solving_process_detail_review_remark_indicator)
    FrameLayout mContainerReviewRemark;
    @BindView(R.id.container_solving_process_detail_jd_tip)
    RelativeLayout mContainerJDTip;

    /**
     * These three ids come from the online package's R class rather than the imported one.
     */
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mSpinnerLayout;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;

    /**
     * Null until the first detail request delivers; it is then written on the UI thread and handed
     * as a serializable extra to each of the three action screens.
     */
    private SolvingProcessDetailModel mSolvingProcessDetail;
    /**
     * Written by the footer phone click just before the permission request, so the grant callback
     * dials this number.
     */
    private String mTelephoneNumber;
    /**
     * Built lazily on the first hint and reused afterwards; onDestroyView dismisses it if it is
     * still showing.
     */
    private AlertDialog mAlertHintDialog;
    /**
     * Stays empty until the chained refund request delivers, so until then, or if that request
     * fails, the refuse button only shows the hint dialog.
     */
    private String mIsRefund = "";  //  "1" 时可进入退货流程
    /**
     * Filled from the detail model in bindData; getApplicationId returns it only when the activity
     * supplies no application id.
     */
    private String mApplicationId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_process_detail;
    }

    @Override
    protected void onLoading() {
        fetchProcessDetailData();
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initShow();
    }

    private void initShow() {
        initFilterBarLayout();
        initClickListener();
    }

    /**
     * The detail footer is registered at index 0 and the memo footer at index 1, both in translate
     * mode.
     */
    private void initFilterBarLayout() {
        mSpinnerLayout.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mSpinnerLayout.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mSpinnerLayout.setCanceledOnTouchOutside(true);             //  点击外部区域自动收起
    }

    /**
     * Held as the indicator view's tag to give the direction of the next toggle; a view with no
     * tag yet is treated as EXPAND.
     */
    private enum ReviewRemarkShowType {
        EXPAND,
        COLLAPSE
    }

    /**
     * Called from bindData only after mApplicationId is set, so getApplicationId can fall back to
     * the model's id when the activity has none.
     */
    private void fetchFooterViewData() {
        mServiceOrderDetailFilterFooter.work(this, getServiceId(), getApplicationId(), getServiceState(), getToken(), getProductName());
        //  需要applicationID
        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call; nothing
     * starts when the fragment is detached or no app resolves the intent.
     */
    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess(){
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelephoneNumber));
        if(getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null){
            startActivity(intent);
        }
    }

    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure(){
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }

    /**
     * Each button drops further clicks for 800 ms after the first one it passes, so a quick double
     * tap launches a screen only once.
     */
    private void initClickListener(){
        RxView.clicks(mBtnRefuseGoods)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only the exact string "1" opens the refund flow; empty, null or any
                        // other value shows the hint.
                        if("1".equals(mIsRefund)){
                            Bundle bundle = new Bundle();
                            bundle.putString("intent_key_solving_process_detail_is_refund", mIsRefund);
                            bundle.putString("intent_key_solving_process_detail_token", getToken());
                            bundle.putString("intent_key_solving_process_detail_service_state", getServiceState());
                            bundle.putString("intent_key_solving_process_product_name", getProductName());
                            bundle.putSerializable("intent_key_solving_process_home_detail", mSolvingProcessDetail);
                            ActivityManager.getInstance().startActivity(
                                    getContext(),
                                    SolvingRefundPart1Activity.class,
                                    bundle);
                        }else{
                            showHintDialog();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        // Carries the same extras as the refund route minus the refund flag.
        RxView.clicks(mBtnExchangeGoods)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_key_solving_process_detail_service_state", getServiceState());
                        bundle.putString("intent_key_solving_process_product_name", getProductName());
                        bundle.putString("intent_key_solving_process_detail_token", getToken());
                        bundle.putSerializable("intent_key_solving_process_home_detail", mSolvingProcessDetail);
                        ActivityManager.getInstance().startActivity(
                                getContext(),
                                SolvingReplaceInfoActivity.class,
                                bundle);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        // Carries the same extras as the exchange route but opens the upgrade screen.
        RxView.clicks(mBtnUpgradeGoods)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_key_solving_process_detail_service_state", getServiceState());
                        bundle.putString("intent_key_solving_process_product_name", getProductName());
                        bundle.putString("intent_key_solving_process_detail_token", getToken());
                        bundle.putSerializable("intent_key_solving_process_home_detail", mSolvingProcessDetail);
                        ActivityManager.getInstance().startActivity(
                                getContext(),
                                SolvingUpgradeActivity.class,
                                bundle);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        // Each phone click submits the number through the footer, stores it, then asks for
        // CALL_PHONE under code 41; that code must match the @PermissionGrant and
        // @PermissionDenied methods and the proxy.
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NonNull String phoneNumber) {

                mServiceOrderDetailFilterFooter.submitPhoneNumber(SolvingProcessDetailFragment.this, phoneNumber);
                mTelephoneNumber = phoneNumber;
                MPermissions.requestPermissions(SolvingProcessDetailFragment.this,
                        41,
                        "android.permission.CALL_PHONE");
            }
        });
    }

    /**
     * Later calls reuse the dialog created on the first call instead of building a new one.
     */
    private void showHintDialog(){
        if(mAlertHintDialog == null){
            mAlertHintDialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("请点击升级京东处理")
                    .setCancelable(true)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }

        mAlertHintDialog.show();
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when the view is destroyed would leak its window, so it is
        // dismissed before the base teardown.
        if(mAlertHintDialog != null && mAlertHintDialog.isShowing()){
            mAlertHintDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * The detail request runs on the io scheduler; flatMap uses each detail model to start the
     * refund-flag request, and only that second result reaches the main-thread subscriber.
     */
    private void fetchProcessDetailData() {
        SolvingHomeInfoParams params = new SolvingHomeInfoParams(getServiceId(), getToken());
        DataLayer.getInstance().getAfterSaleService()
                .fetchSolvingProcessDetailInfo(params)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<SolvingProcessDetailModel, Observable<IsRefundModel>>() {
                    @Override
                    public Observable<IsRefundModel> call(final SolvingProcessDetailModel detailModel) {
                        // flatMap runs off the main thread, so view work is posted to the refuse
                        // button's handler; the null check skips UI binding when that button is
                        // not bound.
                        if (mBtnRefuseGoods != null) {
                            mBtnRefuseGoods.post(new Runnable() {
                                @Override
                                public void run() {
                                    mSolvingProcessDetail = detailModel;
                                    // Visibility goes first, then data; both run in the same
                                    // posted runnable, so the user never sees one without the
                                    // other.
                                    setupViewVisibility(detailModel);
                                    bindData(detailModel);

                                }
                            });
                        }
                        // Built from the fresh model, so the refund check targets the same
                        // service, order and ware just fetched.
                        FetchIsRefundParams params1 = getFetchIsRefundParams(detailModel);
                        return DataLayer.getInstance().getAfterSaleService()
                                .fetchIsRefundInfo(params1)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxJavaHelper.<IsRefundModel>getNetSeriesTransformer(this))
                .subscribe(new Action1<IsRefundModel>() {
                    @Override
                    public void call(IsRefundModel isRefundModel) {
                        // Any failure in either request ends in the error action below, which only
                        // prints the trace and leaves mIsRefund unchanged.
                        mIsRefund = isRefundModel.getIsRefund();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindData(SolvingProcessDetailModel detailModel) {
        // A null model leaves every view as it was and issues no footer requests.
        if(detailModel == null){
            return ;
        }

        //  设置原商城订单ID
        setOriginOrderId(detailModel.getSrcOrderId());

        mApplicationId = detailModel.getApplicationId();

        bindHeaderInfo(detailModel);

        mTvJDRemark.setText(detailModel.getJdRemark());
        String jdTip = detailModel.getJdTip();

        // An empty tip keeps the old text; the container is already hidden by setupJDTipState in
        // that case.
        if (!TextUtils.isEmpty(jdTip)) {
            mTvJDTipContent.setText(jdTip);
        }
        bindDeliveryInfo(detailModel);
        bindPackageInfo(detailModel);           //  包裹信息

        // Footer requests start last, once mApplicationId holds the model's value.
        fetchFooterViewData();                  //  footer view    发起请求
    }

    /**
     * Runs before bindData in the posted runnable and reads the model without a null check.
     */
    private void setupViewVisibility(SolvingProcessDetailModel detailModel) {
        setupJDTipState(detailModel.getJdTip());
        setupBottomBtnState(detailModel);
    }

    private void setupJDTipState(String jdTip) {
        if (TextUtils.isEmpty(jdTip)) {
            mContainerJDTip.setVisibility(View.GONE);
        } else {
            mContainerJDTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each button is shown or hidden from model flags, so repeated loads reset visibility fully.
     */
    private void setupBottomBtnState(SolvingProcessDetailModel detailModel) {

        //  是否能升级京东处理
        if("1".equals(detailModel.getIsUpToJD())){
            mBtnUpgradeGoods.setVisibility(View.VISIBLE);
        }else {
            mBtnUpgradeGoods.setVisibility(View.GONE);
        }

        //  是否能质保换新
        String isDirect = detailModel.getIsDirect();
        String isShowReplaceBtn = detailModel.getIsShowReplaceBtn();
        // Exchange shows only when isDirect is not "1" and isShowReplaceBtn is neither empty nor
        // "0". For example, isDirect "0" with isShowReplaceBtn "2" shows the button, while
        // isDirect "1" hides it whatever the other flag holds.
        boolean isReplace = (!"1".equals(isDirect) && (! TextUtils.isEmpty(isShowReplaceBtn) && !"0".equals(isShowReplaceBtn)));

        mBtnExchangeGoods.setVisibility(isReplace ? View.VISIBLE : View.GONE);

        //  是否能退货
        if("1".equals(detailModel.getIsShowRefundBtn())){
            mBtnRefuseGoods.setVisibility(View.VISIBLE);
        }else{
            mBtnRefuseGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Copies six identifiers from the detail model into the request; no field is checked, so null
     * values pass through as they are.
     */
    private FetchIsRefundParams getFetchIsRefundParams(SolvingProcessDetailModel detailModel){
        FetchIsRefundParams fetchParams = new FetchIsRefundParams();

        fetchParams.setServiceId(detailModel.getServiceId());
        fetchParams.setOrderId(detailModel.getOrderId());
        fetchParams.setOrginOrderid(detailModel.getSrcOrderId());
        fetchParams.setSrcWareId(detailModel.getSrcWareId());
        fetchParams.setSrcWareUUID(detailModel.getSrcWareUUID());
        fetchParams.setSkuId(detailModel.getSkuId());

        return fetchParams;
    }

    private void setupDeliveryState(SolvingProcessDetailModel detailModel) {
        String companyName = detailModel.getCompanyName();
        if (!TextUtils.isEmpty(detailModel.getDeliveryId())) {
            mTvDeliveryId.setEnabled(false);
        } else {
            mTvDeliveryId.setEnabled(true);
        }
        if (!TextUtils.isEmpty(companyName)) {
            mTvCompanyName.setEnabled(false);
        } else {
            mTvCompanyName.setEnabled(true);
        }
    }

    private void bindDeliveryInfo(SolvingProcessDetailModel detailModel) {
        mTvDeliveryId.setText(detailModel.getDeliveryId());
        mTvCompanyName.setText(detailModel.getCompanyName());
        mTvDeliveryFee.setText(detailModel.getFee());
    }

    private void bindHeaderInfo(SolvingProcessDetailModel detailModel) {

        mTvServiceId.setText(detailModel.getServiceId());
        mTvOrderState.setText(detailModel.getState());

        mTvReviewType.setText(detailModel.getReviewType());
        mTvReviewResult.setText(detailModel.getReviewResult());
        mTvReviewRemarkContent.setText(detailModel.getReviewRemark());
    }

    private void bindPackageInfo(SolvingProcessDetailModel detailModel) {
        mTvRegisterType.setText(detailModel.getRegisterType());
        mTvPackageName.setText(detailModel.getPackageName());
        mTvFunction.setText(detailModel.getFunc());
        mTvInvoiceType.setText(detailModel.getInvoiceTypeName());
        mTvRegisterReason.setText(detailModel.getRegisterReason());
        mTvAttachment.setText(detailModel.getIsAttachment());
        mTvFeature.setText(detailModel.getFeature());
        mTvBarCode.setText(detailModel.getBarcode());
        mTvReceiveRemark.setText(detailModel.getRemark());
    }

    /**
     * A height of 0 or less, for a panel not yet laid out or gone, ignores the click, because
     * there would be no distance to animate.
     */
    @OnClick(R.id.container_solving_process_detail_review_remark_indicator)
    public void onReviewRemarkClick(View v) {
        int height = mLinearReviewRemark.getHeight();
        if (height <= 0) {
            return;
        }

        AnimatorSet reviewAnimator = getReviewAnimator(v, height);
        reviewAnimator.start();
    }

    @NonNull
    private AnimatorSet getReviewAnimator(final View v, int height) {
        ValueAnimator valueAnimator;
        ObjectAnimator contentAnimator;
        Object tag = v.getTag();
        if (tag instanceof ReviewRemarkShowType) {
            ReviewRemarkShowType viewTag = (ReviewRemarkShowType) tag;
            switch (viewTag) {
                case EXPAND:
                    valueAnimator = ValueAnimator.ofInt(0, height);
                    DecelerateInterpolator interpolator = new DecelerateInterpolator();
                    valueAnimator.setInterpolator(interpolator);

                    mTvOperateReview.setText("点击收起");
                    contentAnimator = ObjectAnimator.ofFloat(mTvReviewRemarkContent,
                            "alpha", 0, 1);
                    contentAnimator.setInterpolator(interpolator);
                    break;
                // The only other value is COLLAPSE, so the default branch collapses.
                default:
                    valueAnimator = ValueAnimator.ofInt(height, 0);
                    AccelerateInterpolator interpolator1 = new AccelerateInterpolator();
                    valueAnimator.setInterpolator(interpolator1);

                    mTvOperateReview.setText("点击查看更多");
                    contentAnimator = ObjectAnimator.ofFloat(mTvReviewRemarkContent,
                            "alpha", 1, 0);
                    contentAnimator.setInterpolator(interpolator1);

            }
        } else {
            // First click, with no tag set yet, behaves exactly like EXPAND.
            valueAnimator = ValueAnimator.ofInt(0, height);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            valueAnimator.setInterpolator(interpolator);

            contentAnimator = ObjectAnimator.ofFloat(mTvReviewRemarkContent,
                    "alpha", 0, 1);
            mTvOperateReview.setText("点击收起");
            contentAnimator.setInterpolator(interpolator);
        }

        valueAnimator.setDuration(260L);
        // The cover's layout params must be margin params or this cast throws; the same object is
        // mutated on every frame.
        final ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) mLinearReviewCover.getLayoutParams());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The tag flips only once the animation ends, so each completed toggle reverses
                // the next one; no tag becomes COLLAPSE since the first click expanded.
                Object tag = v.getTag();
                if (tag instanceof ReviewRemarkShowType){
                    switch ((ReviewRemarkShowType) tag) {
                        case EXPAND:
                            v.setTag(ReviewRemarkShowType.COLLAPSE);
                            break;
                        default:
                            v.setTag(ReviewRemarkShowType.EXPAND);
                    }
                }else{
                    v.setTag(ReviewRemarkShowType.COLLAPSE);
                }

            }

        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                 int currentValue = (int) animation.getAnimatedValue();
                // Writing topMargin alone has no effect until the params are set back on the view,
                // which triggers the relayout for this frame.
                marginLayoutParams.topMargin = currentValue;
                mLinearReviewCover.setLayoutParams(marginLayoutParams);
            }
        });
        AnimatorSet set = new AnimatorSet();
        // Only the margin animator has a set duration; the fade keeps the animator default of 300
        // ms, so it ends a little after the margin move.
        set.play(valueAnimator).with(contentAnimator);
        return set;
    }

    private String getServiceId() {
        // When the fragment is detached, getActivity is null and the instanceof fails, so this
        // returns an empty string like the other getters below.
        if (getActivity() instanceof SolvingProcessDetailActivity) {
            return ((SolvingProcessDetailActivity) getActivity()).getServiceId();
        }
        return "";
    }

    private String getToken(){
        if (getActivity() instanceof SolvingProcessDetailActivity) {
            return ((SolvingProcessDetailActivity) getActivity()).getToken();
        }
        return "";
    }

    private String getApplicationId(){
        // The activity's id wins when non-empty; otherwise the model's id is used. Before bindData
        // runs, that fallback is still the empty string.
        if(getActivity() instanceof SolvingProcessDetailActivity){
            String applicationId = ((SolvingProcessDetailActivity) getActivity()).getApplicationId();
            if(!TextUtils.isEmpty(applicationId)){
                return applicationId;
            }else{
                return mApplicationId;
            }
        }else{
            return "";
        }
    }

    private String getServiceState(){
        if(getActivity() instanceof SolvingProcessDetailActivity){
            return ((SolvingProcessDetailActivity) getActivity()).getServiceState();
        }

        return "";
    }

    public String getProductName(){
        if (getActivity() instanceof SolvingProcessDetailActivity) {
            return ((SolvingProcessDetailActivity) getActivity()).getProductName();
        }
        return "";
    }

    /**
     * Forwards the id to the hosting activity and is a no-op under any other host or while
     * detached.
     */
    public void setOriginOrderId(String originOrderId){
        if(getActivity() instanceof SolvingProcessDetailActivity){
            ((SolvingProcessDetailActivity) getActivity()).setOriginOrderId(originOrderId);
        }
    }

}
