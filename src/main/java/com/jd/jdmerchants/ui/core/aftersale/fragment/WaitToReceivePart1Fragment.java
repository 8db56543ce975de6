/*
 * Fragment for the first step of receiving goods on an after-sale service order: on loading it
 * fetches the receive-goods record, fills text views, picks which action buttons show, and feeds
 * two filter-bar footers (order detail and memo). Ids, token, service state and product name are
 * read from the host when it is a WaitToReceivePart1Activity; otherwise empty values are used. The
 * confirm-receipt button needs a loaded model, while reject and give-up only need the service id.
 * A phone click in the detail footer saves the number and asks for CALL_PHONE with request code
 * 41, whose result the generated proxy routes back to the dial or denial handler.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleRemarkListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveGoodsParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveRefuseParams;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceiveGoodsModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.UserGiveUpOrderActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart2Activity;
import com.jd.jdmerchants.ui.core.aftersale.event.WaitToReceiveHomeRefreshEvent;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.HintUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WaitToReceivePart1Fragment extends BaseAsyncFragment {
    private static final String TAG = "WaitToReceivePart1";
    /**
     * Milliseconds the notice stays still between the end of the enter animation and the start of
     * the exit animation.
     */
    private static final int NOTICE_DELAY_DURATION = 1800;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @BindView(R.id.tv_wait_to_receive_service_id)
    TextView mTvServiceId;
    @BindView(R.id.tv_wait_to_receive_order_state)
    TextView mTvState;
    @BindView(R.id.tv_wait_to_receive_review_type)
    TextView mTvReviewType;
    @BindView(R.id.tv_wait_to_receive_review_result)
    TextView mTvReviewResult;
    @BindView(R.id.tv_wait_to_receive_review_remark_content)
    TextView mTvReviewRemarkContent;
    @BindView(R.id.ed_wait_to_receive_memo_info)
    EditText mEdMemoInfo;
    @BindView(R.id.tv_wait_to_receive_1_notice)
    TextView mTvNotice;
    @BindView(R.id.container_wait_to_receive_operation)
    LinearLayout mContainerOperation;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mFilterBar;

    @BindView(R.id.btn_wait_to_receive_2_receive_goods)
    Button mBtnReceiveGoods;
    @BindView(R.id.btn_wait_to_receive_2_refuse)
    Button mBtnReject;
    @BindView(R.id.btn_wait_to_receive_2_give_up)
    Button mBtnGiveUp;

    private MaterialDialog mLoadingDialog;

    /**
     * Set only by a successful fetchReceivePart1Info and null until then. While it is null the
     * confirm-receipt click does nothing and getApplicationId skips it.
     */
    private WaitToReceiveGoodsModel mWaitToReceiveGoodsModel;

    private Dialog mDialog;
    /**
     * Holds the number from the latest phone click, because the permission result arrives later
     * and the grant handler dials whatever is stored here.
     */
    private String mTelephoneNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_to_receive_part1;
    }

    @Override
    protected void initInternal(View root, Bundle savedInstanceState) {
        // The footers must be registered with the filter bar before they are used.
        initFilterBarLayout();

        // 给联系详情和联系买家设置点击事件
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NonNull String number) {
                mServiceOrderDetailFilterFooter.submitPhoneNumber(WaitToReceivePart1Fragment.this, number);
                // Saved before the permission request so the number is ready when the grant
                // callback fires.
                mTelephoneNumber = number;
                // 41 must match the proxy's REQUEST_CODE and the
                // @PermissionGrant/@PermissionDenied values below, or the result never reaches
                // this fragment.
                MPermissions.requestPermissions(WaitToReceivePart1Fragment.this, 41, Manifest.permission.CALL_PHONE);
            }
        });
    }

    @Override
    protected void onLoading() {
        // The three loads start together. Once the receive-goods record arrives,
        // bindReceiveGoodsData runs the detail footer again with the server's ids and reloads the
        // memo footer.
        fetchReceivePart1Info();
        fetchServiceOrderDetailData();
        fetchServiceOrderMemoData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initFilterBarLayout() {
        // Indices 0 and 1 set the order of the detail and memo footers in the filter bar, and both
        // use translate mode.
        mFilterBar.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mFilterBar.setCanceledOnTouchOutside(true);
    }

    /**
     * 请求获得待收货信息
     */
    private void fetchReceivePart1Info() {
        WaitToReceiveGoodsParams waitToReceiveGoodsParams = getWaitToReceiveGoodsParams();
        // The operation buttons are made invisible when the request starts. doOnTerminate shows
        // them again after either success or error. On error only the stack trace is printed and
        // any earlier model is kept.
        DataLayer.getInstance().getAfterSaleService().fetchReceiveGoodsInfo(waitToReceiveGoodsParams)
                .compose(RxJavaHelper.<WaitToReceiveGoodsModel>getNetRequestTransformer(this))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mContainerOperation.setVisibility(View.INVISIBLE);
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mContainerOperation.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe(new Action1<WaitToReceiveGoodsModel>() {
                    @Override
                    public void call(WaitToReceiveGoodsModel waitToReceive) {
                        // Stored first so the click handlers and getApplicationId can read it.
                        mWaitToReceiveGoodsModel = waitToReceive;
                        bindReceiveGoodsData(waitToReceive);
                        setupViewVisibility(waitToReceive);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 初始化各个view的显示和隐藏
     */
    private void setupViewVisibility(WaitToReceiveGoodsModel waitToReceive) {
        // Each flag shows its button only when it equals "1"; null or any other value hides it.
        // Calling equals on the literal keeps a null flag from throwing.
        String isReject = waitToReceive.getIsReject();
        String isDelivery = waitToReceive.getIsDelivery();
        String isShowRefuseBtn = waitToReceive.getIsShowRefuseBtn();

        setupRejectBtnShow(isReject);
        setupReceiveGoodsBtnShow(isDelivery);
        setupRefuseBtnShow(isShowRefuseBtn);

        // When isDelivery is anything but "1", including null, the receive button is hidden and
        // the animated notice runs instead.
        if (!"1".equals(isDelivery)) {
            showNoticeMsg();
        }
    }

    /**
     * 请求获得商品信息
     */
    private void fetchServiceOrderDetailData() {
        FetchServiceOrderDetailParams requestParams = getFetchServiceOrderDetailParams();
        // First detail load, built only from host-activity values. It runs before the server
        // record is known.
        mServiceOrderDetailFilterFooter.work(this, requestParams, getProductName());
    }

    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + mTelephoneNumber));
        // Skips when the fragment is detached or no app handles dialing, since startActivity would
        // otherwise throw ActivityNotFoundException.
        if (getActivity() != null && intent.resolveActivity(
                getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        // Reached through the proxy when CALL_PHONE is denied for request code 41.
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }

    /**
     * 请求获得服务订单备注信息
     */
    private void fetchServiceOrderMemoData() {
        // Called twice per load: on the first call the application id may come only from the host.
        // After the model is stored, getApplicationId can fall back to the model's id.
        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    /**
     * 请求获得待收货第一步信息参数实体
     */
    private WaitToReceiveGoodsParams getWaitToReceiveGoodsParams() {
        // Any other host gets default-constructed params.
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            WaitToReceivePart1Activity activity = (WaitToReceivePart1Activity) getActivity();
            String serviceid = activity.getServiceId();
            String token = activity.getToken();
            return new WaitToReceiveGoodsParams(serviceid, token);
        }
        return new WaitToReceiveGoodsParams();
    }

    /**
     * 填充待收货第一步信息
     */
    private void bindReceiveGoodsData(WaitToReceiveGoodsModel waitToReceive) {
        // Guards against a null emission so no view is touched.
        if (waitToReceive == null) {
            return;
        }
        String applicationid = waitToReceive.getApplicationId();
        String serviceid = waitToReceive.getServiceId();
        String state = waitToReceive.getState();

        // 填充订单审核信息
        String reviewType = waitToReceive.getReviewType();
        String reviewResult = waitToReceive.getReviewResult();
        String reviewRemark = waitToReceive.getReviewRemark();
        // Passes the origin order id up to the host activity, if it is the part-1 activity.
        setOriginOrderId(waitToReceive.getOriginOrderId());

        // After the text views are filled, the detail footer is rerun with the server's service
        // and application ids plus host state, token and product name. Then the memo footer is
        // reloaded.
        mTvServiceId.setText(serviceid);
        mTvState.setText(state);
        mTvReviewType.setText(reviewType);
        mTvReviewResult.setText(reviewResult);
        mTvReviewRemarkContent.setText(reviewRemark);
        // 设置订单详情主页数据
        mServiceOrderDetailFilterFooter.work(
                this, serviceid, applicationid, getServiceState(), getToken(), getProductName());
        // 设置订单备注数据
        fetchServiceOrderMemoData();
    }

    private void setupRejectBtnShow(String isReject) {
        if ("1".equals(isReject)) {
            mBtnReject.setVisibility(View.VISIBLE);
        } else {
            mBtnReject.setVisibility(View.GONE);
        }
    }

    private void setupReceiveGoodsBtnShow(String isDelivery) {
        if ("1".equals(isDelivery)) {
            mBtnReceiveGoods.setVisibility(View.VISIBLE);
        } else {
            mBtnReceiveGoods.setVisibility(View.GONE);
        }
    }

    private void setupRefuseBtnShow(String isShowRefuseBtn) {
        if ("1".equals(isShowRefuseBtn)) {
            mBtnGiveUp.setVisibility(View.VISIBLE);
        } else {
            mBtnGiveUp.setVisibility(View.GONE);
        }
    }

    private String getToken() {
        // Empty string when the host is not the part-1 activity.
        String token = "";
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            token = ((WaitToReceivePart1Activity) getActivity()).getToken();
        }
        return token;
    }

    private FetchAfterSaleRemarkListParams getFetchAfterSaleRemarkListParams() {
        FetchAfterSaleRemarkListParams fetchAfterSaleRemarkListParams =
                new FetchAfterSaleRemarkListParams();
        // Fields stay at their defaults when the host is not the part-1 activity.
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            WaitToReceivePart1Activity activity = (WaitToReceivePart1Activity) getActivity();
            fetchAfterSaleRemarkListParams.setApplicationId(activity.getApplicationId());
            fetchAfterSaleRemarkListParams.setServiceId(activity.getServiceId());
        }
        return fetchAfterSaleRemarkListParams;
    }

    private FetchServiceOrderDetailParams getFetchServiceOrderDetailParams() {
        FetchServiceOrderDetailParams requestParams = new FetchServiceOrderDetailParams();

        // Copies service id, application id, service state and token from the host. Otherwise the
        // params stay default-constructed.
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            WaitToReceivePart1Activity activity = (WaitToReceivePart1Activity) getActivity();

            String serviceId = activity.getServiceId();
            String applicationId = activity.getApplicationId();
            String serviceState = activity.getServiceState();
            String token = activity.getToken();
            requestParams.setServiceid(serviceId);
            requestParams.setApplicationid(applicationId);
            requestParams.setServicestate(serviceState);
            requestParams.setToken(token);
        }
        return requestParams;
    }

    private String getServiceState() {
        String serviceState = "";
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            serviceState = ((WaitToReceivePart1Activity) getActivity()).getServiceState();
        }
        return serviceState;
    }

    /**
     * 显示提示信息
     */
    private void showNoticeMsg() {
        // The notice slides in, holds for NOTICE_DELAY_DURATION, then slides out. The two
        // animators are loaded fresh on each call.
        final Animator enterAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.top_enter_wait_receive);
        final Animator exitAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.top_exit_wait_receive);
        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The 1800 ms delay starts only when the enter animation ends. Total on-screen
                // time is the enter duration plus 1800 ms plus the exit duration.
                mTvNotice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (exitAnimator != null) {
                            exitAnimator.setTarget(mTvNotice);
                            exitAnimator.start();
                        }
                    }
                }, NOTICE_DELAY_DURATION);
            }
        });
        enterAnimator.setTarget(mTvNotice);
        enterAnimator.start();
    }

    /**
     * “确认收货”按钮点击,并跳转到WaitToReceivePart2Activity界面
     */
    @OnClick(R.id.btn_wait_to_receive_2_receive_goods)
    public void onReceiveGoodsClick(View view) {
        // Without a loaded record there is nothing to pass on, so the click is ignored.
        if (mWaitToReceiveGoodsModel == null) {
            return;
        }
        // 合并查询json数据和输入的备注数据
        String remark = mEdMemoInfo.getText().toString();
        mWaitToReceiveGoodsModel.setServiceMemoInfo(remark);

        Bundle bundle = new Bundle();

        // The model goes in as Serializable. Token, state and product name come from the host and
        // are empty for any other host.
        bundle.putSerializable("key_intent_wait_to_receive_2_model",
                mWaitToReceiveGoodsModel);
        bundle.putString("intent_key_service_order_log_token",
                getToken());
        bundle.putString("intent_key_search_service_state",
                getServiceState());
        bundle.putString("intent_key_service_order_detail_product_name",
                getProductName());
        ActivityManager.getInstance().startActivity(getContext(),
                WaitToReceivePart2Activity.class, bundle);
    }

    /**
     * “驳回”按钮点击
     */
    @OnClick(R.id.btn_wait_to_receive_2_refuse)
    public void onRefuseClick(View view) {
        // Rejection is sent only after the user confirms in the dialog.
        showDialog("您是否确认驳回订单至待审核？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuseOrder();
                    }
                });
    }

    /**
     * “用户放弃”按钮点击，跳转到UserGiveUpOrderActivity界面
     */
    @OnClick(R.id.btn_wait_to_receive_2_give_up)
    public void onGiveUpClick(View view) {
        Bundle bundle = new Bundle();
        // Only the service id is passed, empty when the host is not the part-1 activity.
        bundle.putString("intent_key_service_order_log_service_id",
                getServiceId());
        ActivityManager.getInstance().startActivity(getContext(),
                UserGiveUpOrderActivity.class, bundle);
    }

    private void showDialog(String content, final View.OnClickListener onClickListener) {
        // A new dialog replaces mDialog on each call, and reactionBackPressed only sees the latest
        // one.
        mDialog = new Dialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wait_to_receive_part1, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_dialog_wait_to_receive_content);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_dialog_wait_to_receive_cancel);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_dialog_wait_to_receive_confirm);
        mDialog.setContentView(contentView);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismissal. refuseOrder is asynchronous, so the dialog
                // closes without waiting for the request.
                onClickListener.onClick(v);
                mDialog.dismiss();
            }
        });
        // A touch outside does not close the dialog; its cancel or confirm buttons do.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 待收货第一步的驳回按钮，用来驳回订单至待审核
     */
    private void refuseOrder() {
        WaitToReceiveRefuseParams waitToReceiveRefuseParams = getWaitToReceiveRefuseParams();
        // On success the fragment shows a toast, posts WaitToReceiveHomeRefreshEvent on RxBus and
        // finishes the host if still attached. On failure the toast appends the throwable's
        // message, which reads "null" when the message is null.
        DataLayer.getInstance().getAfterSaleService().checkReceiveGoodsReject(waitToReceiveRefuseParams)
                .compose(RxJavaHelper.<Void>getNetRequestTransformer(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HintUtils.showShortToast(getContext(), "驳回成功");
                        RxBus.getInstance().send(new WaitToReceiveHomeRefreshEvent());
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "驳回失败, " + throwable.getMessage());
                    }
                });
    }

    /**
     * “驳回”按钮请求的参数
     */
    private WaitToReceiveRefuseParams getWaitToReceiveRefuseParams() {
        // Only the service id is set, and only when the host is the part-1 activity.
        WaitToReceiveRefuseParams params = new WaitToReceiveRefuseParams();
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            params.setServiceid(((WaitToReceivePart1Activity) getActivity()).getServiceId());
        }
        return params;
    }

    private String getServiceId() {
        // Empty string for any other host.
        String serviceId = "";
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            serviceId = ((WaitToReceivePart1Activity) getActivity()).getServiceId();
        }
        return serviceId;
    }

    private String getApplicationId() {
        // Prefers the host's id when non-empty, then the model's id, then "". For example, a host
        // id of "" with a loaded model whose id is "A1" returns "A1". Before the model loads it
        // returns "".
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            String applicationId = ((WaitToReceivePart1Activity) getActivity()).getApplicationId();
            if (!TextUtils.isEmpty(applicationId)) {
                return applicationId;
            }
        }

        if (mWaitToReceiveGoodsModel != null) {
            return mWaitToReceiveGoodsModel.getApplicationId();
        }
        return "";
    }

    private String getProductName() {
        String productName = "";
        // Empty string for any other host.
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            productName = ((WaitToReceivePart1Activity) getActivity()).getProductName();
        }
        return productName;
    }

    private void setOriginOrderId(String originOrderId) {
        if (getActivity() instanceof WaitToReceivePart1Activity) {
            ((WaitToReceivePart1Activity) getActivity()).setOriginOrderId(originOrderId);
        }
    }

    private void showLoadingDialog() {
        // The dialog is built only while a context exists. closeLoadingDialog dismisses it only if
        // it is showing.
        Context context = getContext();
        if (context != null) {
            mLoadingDialog = new MaterialDialog.Builder(context)
                    .content("正在处理...")
                    .progress(true, 0)
                    .build();
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();
        }
    }

    private void closeLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public boolean reactionBackPressed() {
        // The open dialog takes the back press first, then an open filter bar. True means the
        // press was handled here; false leaves it to the caller.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            return true;
        } else if (mFilterBar != null && mFilterBar.isShowing()) {
            mFilterBar.back();
            return true;
        }
        return false;
    }
}
