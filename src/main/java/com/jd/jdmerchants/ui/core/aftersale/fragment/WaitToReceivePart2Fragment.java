/*
 * Drives the second step of confirming receipt of an after-sale return and submits it. On creation
 * it copies identifiers and delivery details from the host WaitToReceivePart2Activity into the
 * views and into mConfirmParams. mConfirmParams is the request body that every later choice writes
 * into, and it survives instance-state saves. onLoading starts three independent loads. Only
 * fetchPart2Data feeds the five option pickers, which share one PopupWindow and do nothing until
 * that load arrives. The goods-list button fetches packages and shows a selection dialog, whose
 * confirm button validates mConfirmParams and posts it.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveConfirmParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceivePackageParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.WaitToReceiveGoodsPart2ListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.WaitToReceivePackageListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.FeatureModel;
import com.jd.jdmerchants.model.response.aftersale.model.FunctionModel;
import com.jd.jdmerchants.model.response.aftersale.model.PackageModel;
import com.jd.jdmerchants.model.response.aftersale.model.RegisterModel;
import com.jd.jdmerchants.model.response.aftersale.model.RegisterReasonModel;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceiveGoodsModel;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceivePackageModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceiveHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart2Activity;
import com.jd.jdmerchants.ui.core.aftersale.adapter.PackageReceiveGoodsAdapter;
import com.jd.jdmerchants.ui.core.aftersale.adapter.WaitToReceiveOptionsAdapter;
import com.jd.jdmerchants.ui.core.aftersale.event.WaitToReceiveHomeRefreshEvent;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.HintUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WaitToReceivePart2Fragment extends BaseAsyncFragment {


    @BindView(R.id.tv_wait_to_receive_service_id)
    TextView mTvServiceId;

    @BindView(R.id.tv_wait_to_receive_state)
    TextView mTvState;

    @BindView(R.id.tv_wait_to_receive_review_type)
    TextView mTvReviewType;

    @BindView(R.id.tv_wait_to_receive_review_result)
    TextView mTvReviewResult;

    /**
     * Its current height is the distance used by the remark animation. A height of zero or less
     * makes onOperateReviewClick do nothing.
     */
    @BindView(R.id.linear_wait_to_receive_review_remark)
    LinearLayout mLinearReviewRemark;

    /**
     * The top margin of this cover is animated between 0 and the remark height to show or hide the
     * remark.
     */
    @BindView(R.id.linear_wait_to_receive_review_cover)
    LinearLayout mLinearReviewCover;

    @BindView(R.id.tv_wait_to_receive_review_remark_content)
    TextView mTvReviewRemarkContent;

    /**
     * These three editable fields are prefilled from the host's model. They are read back only
     * when the goods-list button or the dialog's confirm is clicked, so edits made before that are
     * what get submitted.
     */
    @BindView(R.id.ed_wait_to_receive_delivery_id)
    EditText mEdDeliveryId;

    @BindView(R.id.ed_wait_to_receive_company_name)
    EditText mEdCompanyName;

    @BindView(R.id.ed_wait_to_receive_delivery_fee)
    EditText mEdDeliveryFee;

    @BindView(R.id.btn_wait_to_receive_2_goods_list)
    Button mBtnGoodsList;

    @BindView(R.id.tv_wait_to_receive_2_register_type)
    TextView mTvRegisterType;

    @BindView(R.id.tv_wait_to_receive_2_package)
    TextView mTvPackage;

    @BindView(R.id.tv_wait_to_receive_2_function)
    TextView mTvFunction;

    @BindView(R.id.tv_wait_to_receive_2_invoice)
    TextView mTvInvoice;

    @BindView(R.id.tv_wait_to_receive_2_register_reason)
    TextView mTvRegisterReason;

    @BindView(R.id.tv_wait_to_receive_2_feature)
    TextView mTvFeature;

    /**
     * Writes "1" or "0" into isAttachment through the listener set in initializeShow.
     */
    @BindView(R.id.switch_wait_to_receive_2_attachment)
    ToggleButton mToggleAttachment;

    /**
     * The five containers are click targets, each opening the shared option popup for one field of
     * mConfirmParams.
     */
    @BindView(R.id.container_wait_to_receive_2_package)
    RelativeLayout mContainerPackage;

    @BindView(R.id.container_wait_to_receive_2_function)
    RelativeLayout mContainerFunction;

    @BindView(R.id.container_wait_to_receive_2_invoice)
    RelativeLayout mContainerInvoice;

    @BindView(R.id.container_wait_to_receive_2_register_reason)
    RelativeLayout mContainerRegisterReason;

    @BindView(R.id.container_wait_to_receive_2_feature)
    RelativeLayout mContainerFeature;

    /**
     * Its tag holds the ReviewRemarkShowType that the next click will perform; getReviewAnimator
     * reads it and flips it when the animation ends.
     */
    @BindView(R.id.tv_wait_to_receive_review_remark_indicator)
    TextView mTvOperateReview;

    @BindView(R.id.container_wait_to_receive_review_remark_indicator)
    FrameLayout mContainerReviewRemark;

    @BindView(R.id.root_wait_to_receive_2)
    RelativeLayout mRootLayout;

    /**
     * Hosts the two footers registered in initFilterBarLayout at indices 0 and 1.
     */
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mFilterBar;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;


    /**
     * Stays null until fetchPart2Data succeeds, and stays null if that request fails. Every option
     * click handler returns early while it is null.
     */
    private WaitToReceiveGoodsPart2ListWrapper mWaitToReceiveGoodsPart2ListWrapper;
    /**
     * Built fresh here, but replaced by the saved copy when a bundle is present in initInternal.
     * It is written to by the toggle, the pickers, the goods-list button and confirmGoodsDelivery.
     */
    private WaitToReceiveConfirmParams mConfirmParams = new WaitToReceiveConfirmParams();
    /**
     * Set in initConfirmParams from the host's model and used as the key of the package-list
     * request.
     */
    private String mServiceId;
    /**
     * Unsubscribed in onDestroyView together with anything it holds.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Replaced with a new dialog on every successful package-list fetch, and dismissed in
     * onDestroyView if still showing.
     */
    private Dialog mGoodsListDialog;

    /**
     * Duration, in milliseconds, of the remark margin animation.
     */
    public static final int MOVE_DURATION = 260;

    /**
     * The last package list fetched. The same model objects are handed to the dialog, whose
     * select-all row and adapter set their selected flags, and confirmGoodsDelivery reads those
     * flags.
     */
    private List<WaitToReceivePackageModel> mAllReceiveGoodsList;
    /**
     * Rebuilt in place on each confirm, and this same list instance is set into mConfirmParams as
     * the product list.
     */
    private List<WaitToReceivePackageModel> mSelectedReceiveGoodsList = new ArrayList<>();
    private PackageReceiveGoodsAdapter mReceiveGoodsAdapter;

    /**
     * A single popup window is created lazily and reused by all five pickers. Each picker replaces
     * the adapter's item listener before showing it.
     */
    private PopupWindow mPopupWindow;
    private WaitToReceiveOptionsAdapter mOptionsAdapter;
    private MaterialDialog mLoadingDialog;
    /**
     * The value names the action that the next click on the remark indicator performs. An
     * indicator with no tag behaves as EXPAND.
     */
    private enum ReviewRemarkShowType {
        EXPAND,COLLAPSE;
    }
    /**
     * Order matters here. The saved params are restored first, then initializeShow overwrites the
     * service id, application id, memo, register type id and isAttachment, while the picker
     * choices from the saved copy are kept.
     */
    @Override
    protected void initInternal(View view, Bundle bundle) {
        if (bundle != null) {
            mConfirmParams = (WaitToReceiveConfirmParams) bundle.getSerializable("state_key_wait_to_receive_confirm_params");
        }

        initializeShow();

        initFilterBarLayout();
        // The detail footer reports a phone click. The footer records the number, and the dial
        // itself waits for the CALL_PHONE permission result.
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String phoneNumber) {
                mServiceOrderDetailFilterFooter.submitPhoneNumber(WaitToReceivePart2Fragment.this, phoneNumber);
                // Stored before the permission request because
                // requestCallIphonePermissionOnSuccess, reached later through the permission
                // callback, builds the tel: URI from this field.
                mTelephoneNumber = phoneNumber;
                MPermissions.requestPermissions(WaitToReceivePart2Fragment.this,REQUEST_CALL_IPHONE,Manifest.permission.CALL_PHONE);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that initInternal reads back.
        outState.putSerializable("state_key_wait_to_receive_confirm_params", mConfirmParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_to_receive_part2;
    }

    @Override
    protected void onLoading() {
        // The three requests run independently and none waits for another. Only this one supplies
        // the lists that the option pickers need.
        fetchPart2Data();
        fetchServiceOrderDetailData();
        fetchServiceOrderMemoData();
    }

    @Override
    public void onDestroyView() {
        // The goods dialog and pending subscriptions are released before the view goes away, so
        // neither keeps referring to views that no longer exist.
        if (mGoodsListDialog != null && mGoodsListDialog.isShowing()) {
            mGoodsListDialog.dismiss();
        }

        if(mCompositeSubscription != null){
            mCompositeSubscription.unsubscribe();
        }

        super.onDestroyView();
    }

    private void initFilterBarLayout() {
        // Both footers slide in translate mode, and touching outside the bar closes an open
        // footer.
        mFilterBar.addFooterView(0,mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.addFooterView(1,mServiceOrderMemoFilterFooter,FooterMode.MODE_TRANSLATE);
        mFilterBar.setCanceledOnTouchOutside(true);

    }

    private void initializeShow() {
        WaitToReceiveGoodsModel waitToReceiveGoodsModel = getWaitToReceiveGoodsModel();

        initConfirmParams(waitToReceiveGoodsModel);

        // Checked maps to "1" and unchecked to "0". Until the user toggles, the value set in
        // initConfirmParams stands.
        mToggleAttachment.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isChecked) {
                if (isChecked) {
                    mConfirmParams.setIsAttachment("1");
                } else {
                    mConfirmParams.setIsAttachment("0");
                }
            }
        });

        // Runs after initConfirmParams, which dereferences the model directly, whereas this method
        // tolerates a null model.
        bindDataFromPart1Fragment(waitToReceiveGoodsModel);
    }


    // initialize the post data
    private void initConfirmParams(WaitToReceiveGoodsModel waitToReceiveGoodsModel) {
        // The service id, application id and memo come from the host's model, but the register
        // type id is read from the activity itself. isAttachment starts at "0", so the non-empty
        // check in isConfirmParamsValid passes even if the toggle is never used.
        String applicationId = waitToReceiveGoodsModel.getApplicationId();
        String serviceMemoInfo = waitToReceiveGoodsModel.getServiceMemoInfo();

        mServiceId = waitToReceiveGoodsModel.getServiceId();
        mConfirmParams.setServiceId(mServiceId);
        mConfirmParams.setApplicationId(applicationId);
        mConfirmParams.setServiceMemoInfo(serviceMemoInfo);
        mConfirmParams.setIsAttachment("0");
        mConfirmParams.setRegisterTypeId(getRegisterTypeId());

    }


    private void fetchPart2Data() {
        // The result is only stored. Errors are printed and leave
        // mWaitToReceiveGoodsPart2ListWrapper null, so the option pickers stay inert.
        DataLayer.getInstance().getAfterSaleService().fetchReceiveGoodsInfoNext()
                .compose(RxJavaHelper.<WaitToReceiveGoodsPart2ListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<WaitToReceiveGoodsPart2ListWrapper>() {
                    @Override
                    public void call(WaitToReceiveGoodsPart2ListWrapper waitToReceiveGoodsPart2ListWrapper) {
                        mWaitToReceiveGoodsPart2ListWrapper = waitToReceiveGoodsPart2ListWrapper;

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void fetchDataAndShowPackageDialog() {
        WaitToReceivePackageParams waitToReceivePackageParams = new WaitToReceivePackageParams(mServiceId);
        // The loading dialog opens when the subscription first requests data and closes on either
        // completion or error, so a failed fetch does not leave it showing.
        DataLayer.getInstance().getAfterSaleService().fetchReceiveGoodsPackageList(waitToReceivePackageParams)
                .compose(RxJavaHelper.<WaitToReceivePackageListWrapper>getNetShortTransformer(this))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        showLoadingDialog();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        closeLoadingDialog();
                    }
                })
                .subscribe(new Action1<WaitToReceivePackageListWrapper>() {
                    @Override
                    public void call(WaitToReceivePackageListWrapper waitToReceivePackageListWrapper) {
                        if (waitToReceivePackageListWrapper == null) {
                            return;
                        }

                        // The list is stored before the dialog is built, so confirmGoodsDelivery
                        // later reads the same objects whose selected flags the dialog changes.
                        mAllReceiveGoodsList = waitToReceivePackageListWrapper.getDataList();
                        bindPackageData(mAllReceiveGoodsList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindPackageData(List<WaitToReceivePackageModel> waitToReceivePackageModelList) {
        // A null data list shows nothing. Otherwise a new dialog replaces the field and is shown.
        if (waitToReceivePackageModelList == null) {
            return;
        }

        mGoodsListDialog = getGoodsListDialog(waitToReceivePackageModelList);
        mGoodsListDialog.show();
    }

    private WaitToReceiveGoodsModel getWaitToReceiveGoodsModel() {
        // When the fragment sits in any other activity, an empty model is returned. Inside
        // WaitToReceivePart2Activity, that activity's value is returned as is.
        WaitToReceiveGoodsModel waitToReceiveGoodsModel = new WaitToReceiveGoodsModel();
        if (getActivity() instanceof WaitToReceivePart2Activity) {
            WaitToReceivePart2Activity waitToReceivePart2Activity = (WaitToReceivePart2Activity) getActivity();
            waitToReceiveGoodsModel = waitToReceivePart2Activity.getWaitToReceiveGoodsModel();
        }
        return waitToReceiveGoodsModel;
    }

    private void bindDataFromPart1Fragment(WaitToReceiveGoodsModel waitToReceiveGoodsModel) {
        // A null model leaves every view with its layout defaults.
        if (waitToReceiveGoodsModel == null) {
            return;
        }

        String serviceId = waitToReceiveGoodsModel.getServiceId();
        String state = waitToReceiveGoodsModel.getState();
        String reviewType = waitToReceiveGoodsModel.getReviewType();
        String reviewResult = waitToReceiveGoodsModel.getReviewResult();
        String reviewRemark = waitToReceiveGoodsModel.getReviewRemark();

        mTvServiceId.setText(serviceId);
        mTvState.setText(state);
        mTvReviewType.setText(reviewType);
        mTvReviewResult.setText(reviewResult);
        mTvReviewRemarkContent.setText(reviewRemark);


        String deliveryNo = waitToReceiveGoodsModel.getDeliveryNo();
        String deliveryCompany = waitToReceiveGoodsModel.getDeliveryCompany();
        String deliveryFee = waitToReceiveGoodsModel.getDeliveryFee();

        mEdDeliveryId.setText(deliveryNo);
        mEdCompanyName.setText(deliveryCompany);
        mEdDeliveryFee.setText(deliveryFee);

        String registerType = waitToReceiveGoodsModel.getRegisterType();
        mTvRegisterType.setText(registerType);
    }

    private void fetchServiceOrderDetailData() {
        // The footer receives this fragment, the identifiers taken from the host activity, and the
        // product name.
        FetchServiceOrderDetailParams fetchServiceOrderDetailParams = getFetchServiceOrderDetailParams();
        mServiceOrderDetailFilterFooter.work(this,fetchServiceOrderDetailParams,getProductName());
    }

    private String mTelephoneNumber;
    /**
     * Must equal the code in the permission request above and in both annotations; the permission
     * proxy matches on 41.
     */
    private static final int REQUEST_CALL_IPHONE = 41;

    /**
     * Opens the dialer with the stored number instead of placing the call. It is skipped when the
     * fragment is detached or no installed app handles ACTION_DIAL, since starting an unresolved
     * intent would throw ActivityNotFoundException.
     */
    @PermissionGrant(REQUEST_CALL_IPHONE)
    public void requestCallIphonePermissionOnSuccess(){
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + mTelephoneNumber));
        if(getActivity() != null){
            if(intent.resolveActivity(getActivity().getPackageManager()) != null){
                startActivity(intent);
            }
        }
    }

    /**
     * Called through the permission proxy when CALL_PHONE is refused, and shows the inherited
     * denied-permission dialog with the call-phone message.
     */
    @PermissionDenied(REQUEST_CALL_IPHONE)
    public void requestCameraPermissionOnFailure(){
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }



    private void fetchServiceOrderMemoData() {
        // Both ids come from the host activity and are "" when hosted elsewhere.
        mServiceOrderMemoFilterFooter.work(getServiceId(),getApplicationId());
    }

    private FetchServiceOrderDetailParams getFetchServiceOrderDetailParams() {
        // Outside WaitToReceivePart2Activity, an empty params object is returned with none of its
        // four fields set.
        FetchServiceOrderDetailParams fetchServiceOrderDetailParams = new FetchServiceOrderDetailParams();
        if (getActivity() instanceof WaitToReceivePart2Activity) {
            WaitToReceivePart2Activity waitToReceivePart2Activity = (WaitToReceivePart2Activity) getActivity();
            String serviceId = waitToReceivePart2Activity.getServiceId();
            String applicationId = waitToReceivePart2Activity.getApplicationId();
            String serviceState = waitToReceivePart2Activity.getServiceState();
            String token = waitToReceivePart2Activity.getToken();

            fetchServiceOrderDetailParams.setServiceid(serviceId);
            fetchServiceOrderDetailParams.setApplicationid(applicationId);
            fetchServiceOrderDetailParams.setServicestate(serviceState);
            fetchServiceOrderDetailParams.setToken(token);

        }

        return fetchServiceOrderDetailParams;
    }

    /**
     * This getter and the three after it share one pattern. Each reads one value from
     * WaitToReceivePart2Activity and falls back to "" in any other host.
     */
    private String getRegisterTypeId() {
        String registerTypeId = "";
        if (getActivity() instanceof WaitToReceivePart2Activity) {
            WaitToReceivePart2Activity waitToReceivePart2Activity = (WaitToReceivePart2Activity) getActivity();
            registerTypeId = waitToReceivePart2Activity.getRegisterTypeId();
        }

        return registerTypeId;
    }

    private String getApplicationId() {
        String applicationId = "";
        if (getActivity() instanceof WaitToReceivePart2Activity) {
            WaitToReceivePart2Activity waitToReceivePart2Activity = (WaitToReceivePart2Activity) getActivity();
            applicationId = waitToReceivePart2Activity.getApplicationId();
        }

        return applicationId;
    }

    private String getServiceId() {
        String serviceId = "";
        if (getActivity() instanceof WaitToReceivePart2Activity) {
            WaitToReceivePart2Activity waitToReceivePart2Activity = (WaitToReceivePart2Activity) getActivity();
            serviceId = waitToReceivePart2Activity.getServiceId();
        }

        return serviceId;
    }

    private String getProductName(){
        String productName = "";
        if(getActivity() instanceof WaitToReceivePart2Activity){
            WaitToReceivePart2Activity waitToReceivePart2Activity = (WaitToReceivePart2Activity) getActivity();
            productName = waitToReceivePart2Activity.getProductName();
        }

        return productName;
    }

    @OnClick(R.id.tv_wait_to_receive_review_remark_indicator)
    public void onOperateReviewClick(View view) {
        // The height of the remark container is used directly. Zero or less, for example before
        // layout, means no animation and no tag change.
        int measuredHeight = mLinearReviewRemark.getHeight();
        if (measuredHeight <= 0) {
            return;
        }

        AnimatorSet animatorSet = getReviewAnimator(view, measuredHeight);

        animatorSet.start();
    }

    @NonNull
    private AnimatorSet getReviewAnimator(View view, int measuredHeight) {
        ValueAnimator valueAnimator;
        ObjectAnimator objectAnimator;
        Object tag = view.getTag();
        if(tag instanceof ReviewRemarkShowType){
            ReviewRemarkShowType reviewRemarkShowType = (ReviewRemarkShowType) tag;

            switch (reviewRemarkShowType){
                case EXPAND:
                    valueAnimator = ValueAnimator.ofInt(0,measuredHeight);

                    DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                    valueAnimator.setInterpolator(decelerateInterpolator);

                    mTvOperateReview.setText("点击收起");

                    objectAnimator = ObjectAnimator.ofFloat(mTvReviewRemarkContent,"alpha",0.0f,1.0f);
                    objectAnimator.setInterpolator(decelerateInterpolator);
                    break;
                case COLLAPSE:
                default:
                    valueAnimator = ValueAnimator.ofInt(measuredHeight,0);
                    AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                    valueAnimator.setInterpolator(accelerateInterpolator);
                    mTvOperateReview.setText("点击查看更多");
                    objectAnimator = ObjectAnimator.ofFloat(mTvReviewRemarkContent,"alpha",1.0f,0.0f);
                    objectAnimator.setInterpolator(accelerateInterpolator);
                    break;
            }
        }else{
            valueAnimator = ValueAnimator.ofInt(0,measuredHeight);
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
            valueAnimator.setInterpolator(decelerateInterpolator);
            objectAnimator = ObjectAnimator.ofFloat(mTvReviewRemarkContent,"alpha",0.0f,1.0f);
            mTvOperateReview.setText("点击收起");
            objectAnimator.setInterpolator(decelerateInterpolator);
        }



        // Only the margin animator is given MOVE_DURATION; the fade keeps the duration
        // ObjectAnimator has by default.
        valueAnimator.setDuration(MOVE_DURATION);
        // The cast requires the cover's parent to supply margin layout params. The same params
        // object is mutated on every frame below.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLinearReviewCover.getLayoutParams();

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Object tag = view.getTag();
                if(tag instanceof ReviewRemarkShowType){
                    ReviewRemarkShowType reviewRemarkShowType = (ReviewRemarkShowType) tag;
                    switch (reviewRemarkShowType){
                        case EXPAND:
                            view.setTag(ReviewRemarkShowType.COLLAPSE);
                            break;
                        case COLLAPSE:
                        default:
                            view.setTag(ReviewRemarkShowType.EXPAND);
                            break;
                    }
                }else{
                    view.setTag(ReviewRemarkShowType.COLLAPSE);
                }

            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reassigning the params after changing topMargin makes the cover lay itself out
                // again at the new offset on each frame.
                marginLayoutParams.topMargin = (int) animation.getAnimatedValue();
                mLinearReviewCover.setLayoutParams(marginLayoutParams);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();

        // Both animators start together, so the slide and the fade run in parallel.
        animatorSet.play(valueAnimator).with(objectAnimator);
        return animatorSet;
    }

    @OnClick(R.id.btn_wait_to_receive_2_goods_list)
    public void onShowGoodsListClick(View view) {
        // The trimmed company and delivery number are copied now, before the fetch. The fee is not
        // read here but in confirmGoodsDelivery, untrimmed.
        String deliveryCompany = mEdCompanyName.getText().toString().trim();
        String deliveryId = mEdDeliveryId.getText().toString().trim();

        mConfirmParams.setDeliveryCompany(deliveryCompany);
        mConfirmParams.setDeliveryNo(deliveryId);

        fetchDataAndShowPackageDialog();
    }

    @OnClick(R.id.container_wait_to_receive_2_package)
    public void onPackageClick() {
        // Does nothing if fetchPart2Data has not completed, since the wrapper is still null then.
        if (mWaitToReceiveGoodsPart2ListWrapper == null) {
            return;
        }
        // The PackageModel list is copied element by element into a List<IOption> because the
        // generic list types are not assignable. The copy is made only on the first open and
        // reused afterwards.
        List<PackageModel> packageModelList = mWaitToReceiveGoodsPart2ListWrapper.getPackageModelList();

        if(mPackageOptionList == null){
            mPackageOptionList = new ArrayList<>();
            for(PackageModel packageModel : packageModelList){
                mPackageOptionList.add(packageModel);
            }
        }

        // The shared popup is reloaded with this list, and its single item listener is replaced so
        // that a choice here fills the package label and packageId.
        final PopupWindow popupWindow = getOptionsPopupWindow(mPackageOptionList);
        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String desc, String value) {
                mTvPackage.setText(desc);
                mConfirmParams.setPackageId(value);
                popupWindow.dismiss();
            }
        });

        // Dims the window to half alpha; the popup's dismiss listener restores it to 1 however the
        // popup closes.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.container_wait_to_receive_2_function)
    public void onFunctionClick(View view) {
        if (mWaitToReceiveGoodsPart2ListWrapper == null) {
            return;
        }
        // Same flow as the package picker. The choice sets the function label and productFunc.
        List<FunctionModel> functionModelList = mWaitToReceiveGoodsPart2ListWrapper.getFunctionModelList();
        if(mFunctionOptionList == null){
            mFunctionOptionList = new ArrayList<>();
            for(FunctionModel functionModel : functionModelList){
                mFunctionOptionList.add(functionModel);
            }
        }

        final PopupWindow popupWindow = getOptionsPopupWindow(mFunctionOptionList);
        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String desc, String value) {
                mTvFunction.setText(desc);
                mConfirmParams.setProductFunc(value);
                popupWindow.dismiss();
            }
        });
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.container_wait_to_receive_2_invoice)
    public void onInvoiceClick(View view) {
        if (mWaitToReceiveGoodsPart2ListWrapper == null) {
            return;
        }
        // Same flow as the package picker. The choice sets the invoice label and the register
        // field of the params.
        List<RegisterModel> registerModelList = mWaitToReceiveGoodsPart2ListWrapper.getRegisterModelList();
        if(mInvoiceOptionList == null){
            mInvoiceOptionList = new ArrayList<>();
            for(RegisterModel registerModel : registerModelList){
                mInvoiceOptionList.add(registerModel);
            }
        }
        final PopupWindow popupWindow = getOptionsPopupWindow(mInvoiceOptionList);
        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String desc, String value) {
                mTvInvoice.setText(desc);
                mConfirmParams.setRegister(value);
                popupWindow.dismiss();
            }
        });

        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.container_wait_to_receive_2_register_reason)
    public void onRegisterReasonClick(View view) {
        if (mWaitToReceiveGoodsPart2ListWrapper == null) {
            return;
        }
        // Same flow as the package picker. The choice sets the register-reason label and
        // registerReason.
        List<RegisterReasonModel> registerReasonModelList = mWaitToReceiveGoodsPart2ListWrapper.getRegisterReasonModelList();

        if(mRegisterReasonOptionList == null){
            mRegisterReasonOptionList = new ArrayList<>();
            for(RegisterReasonModel registerReasonModel : registerReasonModelList){
                mRegisterReasonOptionList.add(registerReasonModel);
            }
        }

        final PopupWindow popupWindow = getOptionsPopupWindow(mRegisterReasonOptionList);
        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String desc, String value) {
                mTvRegisterReason.setText(desc);
                mConfirmParams.setRegisterReason(value);
                popupWindow.dismiss();
            }
        });

        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.container_wait_to_receive_2_feature)
    public void onFeatureClick(View view) {
        if (mWaitToReceiveGoodsPart2ListWrapper == null) {
            return;
        }
        // Same flow as the package picker. The choice sets the feature label and feature.
        List<FeatureModel> featureModelList = mWaitToReceiveGoodsPart2ListWrapper.getFeatureModelList();

        if(mFeatureOptionsList == null){
            mFeatureOptionsList = new ArrayList<>();
            for(FeatureModel featureModel : featureModelList){
                mFeatureOptionsList.add(featureModel);
            }
        }
        final PopupWindow popupWindow = getOptionsPopupWindow(mFeatureOptionsList);

        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String desc, String value) {
                mTvFeature.setText(desc);
                mConfirmParams.setFeature(value);
                popupWindow.dismiss();
            }
        });

        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Each list stays null until its picker is first opened, then holds the options copied from
     * the part-2 wrapper at that moment.
     */
    private List<IOption> mPackageOptionList ;
    private List<IOption> mFunctionOptionList ;
    private List<IOption> mInvoiceOptionList ;
    private List<IOption> mRegisterReasonOptionList ;
    private List<IOption> mFeatureOptionsList;
    private Dialog getGoodsListDialog(final List<WaitToReceivePackageModel> packageModelList) {
        // The dialog is cancelable with back and by touching outside. Content and listeners are
        // wired by initDialogView before it is returned.
        Dialog dialog = new Dialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_wait_to_receive_goods, null);
        initDialogView(view, packageModelList);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择商品");
        return dialog;
    }


    private void initDialogView(View view, final List<WaitToReceivePackageModel> packageModelList) {
        // The select-all icon's tag is its state: null means the next click selects all, and any
        // non-null value (an empty string is used) means the next click clears all.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_item_wait_to_receive_all_selected);
        final ImageView imgSelectedIcon = (ImageView) view.findViewById(R.id.img_dialog_wait_to_receive_select);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean shouldSelected;
                if (imgSelectedIcon.getTag() == null) {
                    shouldSelected = true;
                    imgSelectedIcon.setImageResource(R.drawable.ic_dialog_select_01);
                    imgSelectedIcon.setTag("");
                } else {
                    shouldSelected = false;
                    imgSelectedIcon.setImageResource(R.drawable.ic_dialog_select_00);
                    imgSelectedIcon.setTag(null);
                }

                // The flags are set on the shared model objects themselves, which is what
                // confirmGoodsDelivery later reads. The adapter is then refreshed to redraw the
                // rows.
                for (WaitToReceivePackageModel waitToReceivePackageModel : packageModelList) {
                    waitToReceivePackageModel.setSelected(shouldSelected);
                }
                if (mReceiveGoodsAdapter != null) {
                    mReceiveGoodsAdapter.notifyDataSetChanged();
                }

            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_wait_to_receive_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // A new adapter is built for each dialog and receives the select-all icon alongside the
        // models.
        mReceiveGoodsAdapter = new PackageReceiveGoodsAdapter(packageModelList, imgSelectedIcon);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mReceiveGoodsAdapter);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_item_wait_to_receive_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, and the current selected flags stay on the
                // models.
                if (mGoodsListDialog != null) {
                    mGoodsListDialog.dismiss();
                }

            }
        });

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_item_wait_to_receive_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // confirmGoodsDelivery runs before the dismiss, so it reads the flags and fee
                // while the dialog's state is intact. The dialog closes whether or not validation
                // passes.
                confirmGoodsDelivery();
                if (mGoodsListDialog != null && mGoodsListDialog.isShowing()) {
                    mGoodsListDialog.dismiss();
                }
            }
        });
    }

    private PopupWindow getOptionsPopupWindow(final List<IOption> optionList) {
        // Built only once. The first list passed seeds the adapter, and every call, including the
        // first, pushes the given list through notifyOptionsData.
        if(mPopupWindow == null){
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置可被外部点击取消
            mPopupWindow.setOutsideTouchable(true);
            // 设置透明图层
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            // 弹出动画
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            // Any dismissal, whether by item click, outside touch or back, restores full window
            // alpha.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });

            // The popup's content is a plain white RecyclerView created in code rather than
            // inflated.
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setBackgroundResource(android.R.color.white);

            ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            mOptionsAdapter = new WaitToReceiveOptionsAdapter(optionList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mOptionsAdapter);
            mPopupWindow.setContentView(recyclerView);
        }
        mOptionsAdapter.notifyOptionsData(optionList);
        return mPopupWindow;
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha attribute of the host window: 0.5f dims the screen behind a popup and
        // 1 restores it. Nothing happens when detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    private void confirmGoodsDelivery() {
        // The fee is read untrimmed from its field at confirm time.
        if (mConfirmParams == null) {
            return;
        }

        String deliveryFee = mEdDeliveryFee.getText().toString();
        mConfirmParams.setDeliveryFee(deliveryFee);

        // Rebuilds the selection from the models' flags; for example, three packages with two
        // checked give a list of two. When no package list has been fetched, the list is left as
        // it was.
        if (mAllReceiveGoodsList != null && mSelectedReceiveGoodsList != null) {
            mSelectedReceiveGoodsList.clear();
            for (WaitToReceivePackageModel waitToReceivePackageModel : mAllReceiveGoodsList) {
                if (waitToReceivePackageModel.isSelected()) {
                    mSelectedReceiveGoodsList.add(waitToReceivePackageModel);
                }
            }
        }

        mConfirmParams.setProductList(mSelectedReceiveGoodsList);

        // Validation failure stops here without a request; some failures show a toast and some are
        // silent.
        boolean isConfirmParamsValid = isConfirmParamsValid();
        if (!isConfirmParamsValid) {
            return;
        }

        // Success shows a toast, posts a refresh event on RxBus and opens
        // WaitToReceiveHomeActivity with a fixed home-state value. Failure prints the error and
        // shows a toast. The loading dialog brackets the request as in
        // fetchDataAndShowPackageDialog.
        DataLayer.getInstance().getAfterSaleService().confirmReceiveGoodsDelivery(mConfirmParams)
                .compose(RxJavaHelper.<Void>getNetShortTransformer(this))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        showLoadingDialog();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        closeLoadingDialog();
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Toast.makeText(getContext(), "确认成功", Toast.LENGTH_SHORT).show();

                        //刷新待收货列表数据
                        RxBus.getInstance().send(new WaitToReceiveHomeRefreshEvent());

                        // 跳转到待收货首页
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_key_home_state", "10002");
                        ActivityManager.getInstance().startActivity(getContext(),WaitToReceiveHomeActivity.class,bundle);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Toast.makeText(getContext(), "确认失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }
    /**
     * Checks run in order and the first empty field returns false. The application id, service id
     * and fee fail silently. Package, function, register, reason, feature and attachment each show
     * a toast. Finally at least one selected product is required, again silently. Example:
     * everything filled but no product checked returns false with no message.
     */
    private boolean isConfirmParamsValid() {
        if (TextUtils.isEmpty(mConfirmParams.getApplicationId())) {
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getServiceId())) {
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getDeliveryFee())) {
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getPackageId())) {
            HintUtils.showShortToast(getContext(), "产品包装");
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getProductFunc())) {
            HintUtils.showShortToast(getContext(), "请选择主场品功能");
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getRegister())) {
            HintUtils.showShortToast(getContext(), "请选择发表登记");
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getRegisterReason())) {
            HintUtils.showShortToast(getContext(), "请选择登记原因");
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getFeature())) {
            HintUtils.showShortToast(getContext(), "请选择主商品外观");
            return false;
        }

        if (TextUtils.isEmpty(mConfirmParams.getIsAttachment())) {
            HintUtils.showShortToast(getContext(), "请选择附件／赠品");
            return false;
        }


        List<WaitToReceivePackageModel> productList = mConfirmParams.getProductList();

        return productList != null && productList.size() > 0;
    }

    private void showLoadingDialog() {
        // Each call builds a new indeterminate dialog and overwrites the field. Outside touches do
        // not close it, and nothing is shown while detached.
        Context context = getContext();
        if(context != null){
            mLoadingDialog = new MaterialDialog.Builder(context)
                    .content("正在处理...")
                    .progress(true, 0)
                    .build();
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }

    }

    private void closeLoadingDialog() {
        // Only the dialog most recently stored in the field is dismissed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
