/*
 * Shows the first refund step of an after-sale service order, lets the user pick deduction amounts
 * and type a manual fee, and hands the result to the second step. On loading, one request fetches
 * the refund data, which is posted to the UI to fill the header and the discount and payment
 * lists. A second request then fetches the deduction options, which become
 * mDeductionContainerList. Deduction taps arrive over the event bus and open a shared options
 * popup; each pick, like each manual fee edit, reruns updateRefundFee, which writes the payable
 * total back into the stored response. The Next button packs every deduction into that response
 * and starts the second step, with identifiers read from the host activity.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDNetworkProtocolModel;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.SolvingRefundDeductionAdapter;
import com.jd.jdmerchants.list.adapter.aftersale.SolvingRefundDiscountAdapter;
import com.jd.jdmerchants.list.adapter.aftersale.SolvingRefundPaymentAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.SolvingRefundPart1Params;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionContainerModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionResponse;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionTitleModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionValueModel;
import com.jd.jdmerchants.model.response.aftersale.model.RefundDeductionModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundDiscountModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart1Response;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPaymentModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1DetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart2Activity;
import com.jd.jdmerchants.ui.core.aftersale.adapter.WaitToReceiveOptionsAdapter;
import com.jd.jdmerchants.ui.core.aftersale.event.RefundDeductionItemClickEvent;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.DecimalEditText;
import com.jd.jdmerchants.ui.widgets.NestedListView;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.FormatUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 售后处理第一页：退款部分
 */
public class SolvingRefundPart1Fragment extends BaseAsyncFragment {

    private static final String TAG = "SolvingRefundPart1";

    // 售后流程单的数据形式
    @BindView(R.id.rl_solving_refund_part1_order)
    LinearLayout mRlOrderInfo;

    @BindView(R.id.tv_solving_refund_part1_order_id)
    TextView mTvOrderId;

    @BindView(R.id.container_solving_refund_part1_origin_order)
    LinearLayout mContainerOriginOrder;

    @BindView(R.id.tv_solving_refund_part1_origin_order_id)
    TextView mTvOriginOrderId;

    @BindView(R.id.tv_solving_refund_part1_sku_id)
    TextView mTvSkuId;

    @BindView(R.id.container_solving_refund_part1_sku)
    LinearLayout mContainerSku;

    @BindView(R.id.tv_solving_refund_part1_origin_sku)
    TextView mTvOriginSku;

    @BindView(R.id.tv_solving_refund_part1_total_fee)
    TextView mTvTotalFee;


    // 金额内容的数据
    @BindView(R.id.lv_solving_refund_part1_discount)
    NestedListView mLvDiscount;

    @BindView(R.id.lv_solving_refund_part1_deduction)
    NestedListView mLvDeduction;

    @BindView(R.id.lv_solving_refund_part1_payment)
    NestedListView mLvPayment;

    @BindView(R.id.tv_solving_refund_part1_deduction_total_fee)
    TextView mTvDeductionTotalFee;

    @BindView(R.id.ed_solving_refund_part1_manual_fee)
    DecimalEditText mEdManuelFee;

    @BindView(R.id.btn_solving_refund_part1_next)
    Button mBtnNext;

    @BindView(R.id.tv_solving_refund_part1_memo)
    TextView mTvMemo;

    /**
     * Built once by getOptionsPopupWindow and reused for every deduction pick; mOptionsAdapter is
     * created at the same time, so the popup must be obtained before showPopupWindow sets the
     * adapter's listener.
     */
    private PopupWindow mPopupWindow;

    private WaitToReceiveOptionsAdapter mOptionsAdapter;

    /**
     * Set by bindListWrapperData, then changed in place by updateRefundFee and
     * setRefundDeductionInfo before it is serialized for the next screens; while it is null the
     * Next button does nothing.
     */
    private SolvingRefundPart1Response mRefundPart1Response;

    /**
     * One entry per deduction title, built in bindDeductionData; each entry keeps the option
     * chosen so far as its selected amount, which both the total and the submitted parameters
     * read.
     */
    private List<DeductionContainerModel> mDeductionContainerList;

    /**
     * Bus subscription for deduction taps, released in onDestroyView so events stop reaching views
     * that are gone.
     */
    private Subscription mSubscription;

    // 筛选栏及其底部弹出布局
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;

    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mSpinnerLayout;

    /**
     * Number from the last phone tap, kept so the grant callback for request 41 can dial it after
     * the asynchronous permission result.
     */
    private String mTelephoneNumber;

    /**
     * Sum of the payment list values, added to every deducted total by updateRefundFee; 0 when any
     * value failed to parse.
     */
    private float mServicePayment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_refund_part1;
    }

    @Override
    protected void onLoading() {
        // The base fragment's loading hook starts the chained refund and deduction requests.
        fetchRefundPart1Data();
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        // The bus subscription is made before the views are set up, so deduction taps are handled
        // as soon as the deduction list can send them.
        initRxBus();
        initShow();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes only a live subscription, before the base class tears the views down.
        if (null != mSubscription && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }


    private void initShow() {
        initFilterBarLayout();

        initHeaderItemShow();

        initManualFeeEditText();

        initClick();
    }

    private void initRxBus() {
        // Each event carries the tapped deduction model and the text view that shows its value;
        // both go to showPopupWindow, and bus errors are only printed.
        mSubscription = RxBus.getInstance().toSubscription(RefundDeductionItemClickEvent.class,
                new Action1<RefundDeductionItemClickEvent>() {
                    @Override
                    public void call(RefundDeductionItemClickEvent event) {
                        DeductionContainerModel selectedModel = event.getSelectedModel();
                        TextView tvDeduction = event.getTvDeduction();
                        showPopupWindow(tvDeduction, selectedModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Registers the two footers at positions 0 and 1 of the filter bar with the translate mode,
     * makes outside touches close them, and then loads their data.
     */
    private void initFilterBarLayout() {
        // 服务单详情
        mSpinnerLayout.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        // 备注
        mSpinnerLayout.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        // 设置点击外部区域取消
        mSpinnerLayout.setCanceledOnTouchOutside(true);
        // 填充数据
        fetchFooterViewData();
    }

    private void fetchFooterViewData() {
        // The ids, state, token and product name come from the host activity and are empty strings
        // when the host is not the part 1 activity.
        mServiceOrderDetailFilterFooter.work(this
                , getServiceId()
                , getApplicationId()
                , getServiceState()
                , getToken()
                , getProductName());
        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        // ACTION_DIAL opens a dialer with the saved number filled in; nothing starts if no app can
        // handle it or the fragment is detached.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelephoneNumber));
        // 确认系统中有可处理拨号的应用
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        // Runs when request 41 is refused and shows the permission-denied dialog with the
        // call-permission message.
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }

    /**
     * 弹出扣款选项列表
     */
    private void showPopupWindow(final TextView tvDeductionValue,
                                 final DeductionContainerModel selectedModel) {
        // A tap without a model opens nothing.
        if (null == selectedModel) {
            return;
        }
        List<DeductionValueModel> deductionValueModels = selectedModel.getDeductionValueList();
        // Fills the shared popup with this title's options and closes it if it is still open.
        final PopupWindow popupWindow = getOptionsPopupWindow(deductionValueModels);
        // The listener is replaced on each call, so it always refers to the text view and model of
        // the latest tap.
        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String option, String id) {
                // 设置textview选中值
                tvDeductionValue.setText(option);

                // 保存扣款模式选中的值
                if (mDeductionContainerList.contains(selectedModel)) {
                    // The lookup relies on equals, and the chosen option is written into the list
                    // entry, which updateRefundFee and setRefundDeductionInfo both read.
                    int i = mDeductionContainerList.indexOf(selectedModel);
                    DeductionContainerModel model = mDeductionContainerList.get(i);
                    if (null != model) {
                        model.setSelectedAmount(option);
                    }
                }

                // Recomputes the totals with the new pick before the popup closes.
                updateRefundFee();

                popupWindow.dismiss();
            }
        });
        // 弹出时背景变暗
        setBackgroundAlpha(0.5f);
        // The window was dimmed to half opacity just before; the popup's dismiss listener sets it
        // back to 1 however the popup closes.
        popupWindow.showAtLocation(tvDeductionValue, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 合计退款部分的内容
     */
    private synchronized void updateRefundFee() {
        // Adds up the deducted amount and subtracts it from the actual payment. For example, picks
        // "5" and "3", a manual fee of "2" and a payment sum of 10 give 20; with an actual payment
        // of "100", the total fee shows ¥ followed by the formatted 80.
        float totalDeduction = 0.0f;
        if (mDeductionContainerList != null) {
            // 计算扣款项部分的退款总额
            for (DeductionContainerModel containerModel : mDeductionContainerList) {
                String selectedAmount = containerModel.getSelectedAmount();
                float amount = FormatUtil.toFloat(selectedAmount);
                totalDeduction += amount;
            }
        }

        // 加上手动运费部分的待扣表值，再加上货款不需要退的部分
        String manualAmount = mEdManuelFee.getText().toString();
        float manualFee = FormatUtil.toFloat(manualAmount);

        float totalRefund = totalDeduction + manualFee + mServicePayment;

        mTvDeductionTotalFee.setText(FormatUtil.formatNumValueWithSeparator(totalRefund));

        // Before the first response is stored, only the deducted total is refreshed.
        if (null == mRefundPart1Response) {
            return;
        }

        // 设置退款总额
        String totalRefundAmount = mRefundPart1Response.getActualPayment();
        float actualRefund = FormatUtil.toFloat(totalRefundAmount);
        float totalPayment = actualRefund - totalRefund;
        // The same formatted text, separators included, is displayed and saved as the response's
        // total payment for the next step.
        String paymentStr = FormatUtil.formatNumValueWithSeparator(totalPayment);
        mTvTotalFee.setText("¥" + paymentStr);

        // 退款总额实际上就是应付金额，用于传递给下一页来提交数据
        mRefundPart1Response.setTotalPayment(paymentStr);
    }

    private void initManualFeeEditText() {
        // Recomputes on an editor action and again on every text change; returning false leaves
        // the editor's default action handling in place.
        mEdManuelFee.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                updateRefundFee();
                return false;
            }
        });

        mEdManuelFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so the totals follow the manual fee keystroke by
                // keystroke.
                updateRefundFee();
            }
        });
    }

    /**
     * 给点击按钮的事件
     */
    private void initClick() {
        // throttleFirst lets only the first tap in each 800 ms window through, so a quick double
        // tap opens one detail screen.
        RxView.clicks(mRlOrderInfo)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundle bundle = new Bundle();
                        // The response is passed as stored, so it is null when the user taps
                        // before the first request returns.
                        bundle.putSerializable("INTENT_EXTRA_SOLVING_REFUND_PARAMS", mRefundPart1Response);
                        ActivityManager.getInstance().startActivity(getContext()
                                , SolvingRefundPart1DetailActivity.class, bundle);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        RxView.clicks(mBtnNext)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Nothing opens until the first response is stored. The total and the
                        // deduction list are then rebuilt into that response right before it is
                        // serialized, so the next step gets the latest picks and manual fee.
                        if (null == mRefundPart1Response) {
                            return;
                        }
                        // 合计退款金额
                        updateRefundFee();
                        // 设置扣款参数的内容
                        setRefundDeductionInfo();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_key_solving_refund_part2",
                                mRefundPart1Response);
                        // The refund flag and the process detail model come from the host activity
                        // and travel along under their own keys.
                        bundle.putString("intent_key_solving_refund_is_refund", getIsRefund());
                        bundle.putSerializable("intent_key_solving_process_detail_model", getSolvingProcessDetailModel());
                        ActivityManager.getInstance().startActivity(getContext()
                                , SolvingRefundPart2Activity.class, bundle);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String telephoneNumber) {
                // The footer is given the number first; the number is then saved, because the
                // permission result arrives later through the proxy.
                mServiceOrderDetailFilterFooter.submitPhoneNumber(SolvingRefundPart1Fragment.this
                        , telephoneNumber);
                // 保存号码并申请拨号权限
                mTelephoneNumber = telephoneNumber;
                // Request code 41 must match the @PermissionGrant and @PermissionDenied
                // annotations and the proxy's switch, or the result is dropped.
                MPermissions.requestPermissions(SolvingRefundPart1Fragment.this, 41, "android.permission.CALL_PHONE");
            }
        });
    }

    /**
     * 设置退部分扣款的参数
     */
    private void setRefundDeductionInfo() {
        // An empty list stands in when deductions never loaded, so the loop below adds nothing.
        if (null == mDeductionContainerList) {
            mDeductionContainerList = new ArrayList<>();
        }
        // Built in a fixed order: the payment items, then one item per deduction title, then the
        // manual fee last.
        List<RefundDeductionModel> refundDeductionList = new ArrayList<>();
        if (mRefundPart1Response != null) {
            List<SolvingRefundPaymentModel> paymentModelList = mRefundPart1Response.getPaymentModelList();
            if (null != paymentModelList) {
                for (SolvingRefundPaymentModel paymentModel : paymentModelList) {
                    RefundDeductionModel refundDeductionModel = new RefundDeductionModel();
                    // Payment items copy their fee type, amount type and value straight from the
                    // response.
                    String paymentCutrefType = paymentModel.getPaymentCutrefType();
                    String paymentAmountType = paymentModel.getPaymentAmountType();
                    String paymentValue = paymentModel.getPaymentValue();
                    refundDeductionModel.setCutrefType(paymentCutrefType);
                    refundDeductionModel.setAmountType(paymentAmountType);
                    refundDeductionModel.setAmount(paymentValue);
                    refundDeductionList.add(refundDeductionModel);
                }
            }
        }

        // Each deduction takes its amount type and fee type from its title and its amount from the
        // option chosen so far.
        for (DeductionContainerModel model : mDeductionContainerList) {
            RefundDeductionModel refundDeductionModel = new RefundDeductionModel();
            DeductionTitleModel titleModel = model.getTitleModel();
            // 扣款模式
            String amountType = titleModel.getAmountType();
            // 费用类型
            String cutrefType = titleModel.getCutrefType();
            // 选择的扣款金额
            String selectedAmount = model.getSelectedAmount();
            refundDeductionModel.setCutrefType(cutrefType);
            refundDeductionModel.setAmountType(amountType);
            refundDeductionModel.setAmount(selectedAmount);

            refundDeductionList.add(refundDeductionModel);
        }

        // 手动运费参数
        // 扣款模式
        String manualAmountType = mRefundPart1Response.getManualAmountType();
        // 费用类型
        String manualCutrefType = mRefundPart1Response.getManualCutrefType();
        // 手动运费
        String manualAmount = mEdManuelFee.getText().toString();
        // The manual fee is always appended, using the raw edit text even when it is empty.
        refundDeductionList.add(new RefundDeductionModel(manualAmount, manualAmountType, manualCutrefType));

        // Replaces the list on each Next tap, so repeated taps don't pile up entries.
        mRefundPart1Response.setRefundDeductionModelList(refundDeductionList);
    }

    private void initHeaderItemShow() {
        // TextUtils.isEmpty is true for both null and "", and in either case the original order
        // and original item rows are hidden.
        if (TextUtils.isEmpty(getSrcWareId())) {
            // 为空时隐藏原订单和原商品信息
            mContainerOriginOrder.setVisibility(View.GONE);
            mContainerSku.setVisibility(View.GONE);
        } else {
            mContainerOriginOrder.setVisibility(View.VISIBLE);
            mContainerSku.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化优惠的列表的信息
     */
    private void initDiscountListView(List<SolvingRefundDiscountModel> discountModelList) {
        // A null list leaves the discount list without an adapter.
        if (null == discountModelList) {
            return;
        }
        BaseAdapter<SolvingRefundDiscountModel> discountAdapter = new SolvingRefundDiscountAdapter();
        discountAdapter.setFragment(this);
        discountAdapter.setData(discountModelList);
        mLvDiscount.setAdapter(discountAdapter);
    }

    /**
     * 初始化货款退款部分的列表的信息
     */
    private void initPaymentListView(List<SolvingRefundPaymentModel> paymentModelList) {
        // A null or empty list hides the payment section and leaves mServicePayment unchanged.
        if (null == paymentModelList || paymentModelList.size() == 0) {
            mLvPayment.setVisibility(View.GONE);
            return;
        }

        mLvPayment.setVisibility(View.VISIBLE);

        BaseAdapter<SolvingRefundPaymentModel> paymentAdapter = new SolvingRefundPaymentAdapter();
        paymentAdapter.setFragment(this);
        paymentAdapter.setData(paymentModelList);

        // Sums every payment value; for example "10.5" and "4.5" add 15.0. A null or non-numeric
        // value throws inside the loop, and the catch sets the whole sum to 0.
        try {
            for (SolvingRefundPaymentModel paymentModel : paymentModelList) {
                String paymentValue = paymentModel.getPaymentValue();
                float payment = Float.parseFloat(paymentValue);
                mServicePayment += payment;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mServicePayment = 0;
        }

        mLvPayment.setAdapter(paymentAdapter);
    }

    private void fetchRefundPart1Data() {
        // Built from the host activity's detail model; it stays empty when that model is missing.
        final SolvingRefundPart1Params params = getSolvingRefundPart1Params();

        DataLayer.getInstance().getAfterSaleService()
                .fetchSolvingRefundPart1List(params)
                .flatMap(new Func1<SolvingRefundPart1Response, Observable<DeductionResponse>>() {
                    @Override
                    public Observable<DeductionResponse> call(final SolvingRefundPart1Response wrapper) {
                        // View.post runs the binding on the UI thread whatever thread the flatMap
                        // function runs on. If the view is gone, the refund data is not bound, but
                        // the deduction request still goes out.
                        if (mRlOrderInfo != null) {
                            mRlOrderInfo.post(new Runnable() {
                                @Override
                                public void run() {
                                    setupDeductionShow(wrapper);

                                    bindListWrapperData(wrapper);
                                }
                            });
                        }
                        // The second request's result goes through the fragment's network
                        // transformer to bindDeductionData.
                        return DataLayer.getInstance().getAfterSaleService().fetchRefundDeductionInfo();
                    }
                })
                .compose(RxJavaHelper.<DeductionResponse>getNetRequestTransformer(this))
                .subscribe(new Action1<DeductionResponse>() {
                    @Override
                    public void call(DeductionResponse response) {
                        // Only the deduction response reaches here; the refund response was
                        // handled inside flatMap.
                        bindDeductionData(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only the protocol model error shows a toast; appending "" turns a null
                        // rtnmsg into the text "null" instead of failing.
                        if (throwable instanceof JDNetworkProtocolModel) {
                            JDNetworkProtocolModel jdNetworkProtocolModel = (JDNetworkProtocolModel) throwable;
                            Toast.makeText(getContext(), jdNetworkProtocolModel.rtnmsg+"", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void bindDeductionData(DeductionResponse deductionResponse) {
        if (null == deductionResponse) {
            return;
        }

        // The tag holds the showPickFreight flag stored by setupDeductionShow. A String other than
        // "1" stops the build, while a null or non-String tag lets it go on.
        Object tag = mLvDeduction.getTag();
        if (tag instanceof String && !"1".equals((String) tag)) {
            return;
        }

        List<DeductionTitleModel> titleModelList = deductionResponse.getDeductionTitleList();
        List<List<DeductionValueModel>> valueModelList = deductionResponse.getDeductionValueList();

        // Without titles, the existing list and adapter are left as they are.
        if (null == titleModelList || titleModelList.size() == 0) {
            return;
        }

        mDeductionContainerList = new ArrayList<>();

        int titleAmount = titleModelList.size();
        int valueAmount = valueModelList.size();
        // Title i is paired with value list i. With 3 titles and 2 value lists, the third entry
        // gets its title but no options and no pick.
        for (int i = 0; i < titleAmount; i++) {
            DeductionContainerModel containerModel = new DeductionContainerModel();
            DeductionTitleModel deductionTitleModel = titleModelList.get(i);
            if (i < valueAmount) {
                List<DeductionValueModel> deductionValueModelList = valueModelList.get(i);
                // 设置选中项
                for (DeductionValueModel deductionValueModel : deductionValueModelList) {
                    String isDefault = deductionValueModel.getIsDefault();
                    // The first option whose isDefault is "1" wins, and its fee name becomes the
                    // selected amount that updateRefundFee parses as a number.
                    if ("1".equals(isDefault)) {
                        String feeName = deductionValueModel.getFeeName();
                        containerModel.setSelectedAmount(feeName);
                        break;
                    }
                }
                containerModel.setDeductionValueList(deductionValueModelList);
            }
            containerModel.setTitleModel(deductionTitleModel);
            mDeductionContainerList.add(containerModel);
        }

        // The adapter is bound first, and then the totals are recomputed with the default picks.
        initDeductionList(mDeductionContainerList);

        // 按默认扣款金额重新合计
        updateRefundFee();
    }

    /**
     * 设置退款扣项部分的内容
     */
    private void initDeductionList(List<DeductionContainerModel> deductionList) {
        // An empty or null list keeps whatever adapter was already set.
        if (null == deductionList || deductionList.size() == 0) {
            return;
        }
        SolvingRefundDeductionAdapter deductionAdapter = new SolvingRefundDeductionAdapter();
        deductionAdapter.setFragment(this);
        deductionAdapter.setData(deductionList);
        mLvDeduction.setAdapter(deductionAdapter);
    }

    private SolvingRefundPart1Params getSolvingRefundPart1Params() {
        SolvingRefundPart1Params resultParams = new SolvingRefundPart1Params();

        // When the host is not the part 1 activity, the request is sent with empty parameters.
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            SolvingProcessDetailModel processDetailModel = part1Activity.getProcessHomeDetail();
            String canUseCornucopiAreFundflg = part1Activity.getIsRefund();

            if (null != processDetailModel) {
                //售后服务单ID
                resultParams.setServiceId(processDetailModel.getServiceId());
                //订单ID
                resultParams.setOrderId(processDetailModel.getOrderId());
                //是否退款标识
                resultParams.setCanUseCornucopiAreFundflg(canUseCornucopiAreFundflg);
                //商品ID
                resultParams.setSkuId(processDetailModel.getSkuId());
                //原订单ID
                resultParams.setOrigOrderId(processDetailModel.getSrcOrderId());
                //原始换货商品ID
                resultParams.setSrcWareId(processDetailModel.getSrcWareId());
                //原始换货商品行ID
                resultParams.setSrcWareUUID(processDetailModel.getSrcWareUUID());
                //退货类型
                resultParams.setReturnTypeId(processDetailModel.getReturnTypeId());
                //厂方直送
                resultParams.setDirectManuFacturers(processDetailModel.getIsDirect());
            }
        }

        return resultParams;
    }

    /**
     * 设置wrapper 的数据
     */
    private void bindListWrapperData(SolvingRefundPart1Response refundPart1Response) {
        // A null response changes nothing and leaves mRefundPart1Response as it was.
        if (null == refundPart1Response) {
            return;
        }

        // 保存到成员变量
        mRefundPart1Response = refundPart1Response;

        // 设置订单号
        mTvOrderId.setText(refundPart1Response.getOrderNo());

        // 原订单号
        mTvOriginOrderId.setText(getSrcOrderId());

        // 商品skuId
        mTvSkuId.setText(getSkuId());

        // origin sku 原始换货商品ID
        mTvOriginSku.setText(getSrcWareId());

        // 退款总金额
        String refundTotal = refundPart1Response.getRefundTotal();
        // Starts with the server's refund total; updateRefundFee replaces it with the computed
        // payable amount once deductions are bound.
        mTvTotalFee.setText("¥" + refundTotal);

        // 优惠部分的内容
        initDiscountListView(refundPart1Response.getDiscountList());

        // The deducted total starts from the server's expense value until updateRefundFee
        // recomputes it.
        String refundTotals = FormatUtil.formatNumValueWithSeparator(refundPart1Response.getExpense());
        mTvDeductionTotalFee.setText(refundTotals);

        // 货款部分的内容
        initPaymentListView(refundPart1Response.getPaymentModelList());
    }

    /**
     * 设置扣款部分内容的显示，1为显示，其他值默认不显示
     * showPickFreight
     * 是否显示取件费;1:显示，其他默认不显示
     */
    private void setupDeductionShow(SolvingRefundPart1Response refundPart1Response) {
        if (refundPart1Response == null) {
            return;
        }

        // The flag is stored on the list view so the later deduction callback can decide whether
        // to build entries at all.
        String showPickFreight = refundPart1Response.getShowPickFreight();
        mLvDeduction.setTag(showPickFreight);

        if ("1".equals(showPickFreight)) {
            mLvDeduction.setVisibility(View.VISIBLE);
        } else {
            mLvDeduction.setVisibility(View.GONE);
        }
    }

    private PopupWindow getOptionsPopupWindow(List<? extends IOption> dataList) {
        // Built only on the first call; later calls reuse the window, the RecyclerView and the
        // adapter.
        if (null == mPopupWindow) {
            mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set together with outside-touchable, so touches outside the
            // popup can dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setTouchable(true);
            //设置popWindow的显示和消失动画
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            // Undoes the 0.5 dimming set by showPopupWindow on every dismissal, including a
            // dismissal from an outside touch.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1);
                }
            });

            // 初始化popupWindow中的recyclerView
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setBackgroundResource(android.R.color.white);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
            // The adapter is created with the first option list; later lists reach it through
            // notifyOptionsData.
            mOptionsAdapter = new WaitToReceiveOptionsAdapter(dataList);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mOptionsAdapter);
            mPopupWindow.setContentView(recyclerView);
        }

        // Loads the current list on every call, then closes any open popup so the caller can show
        // it again at its anchor.
        mOptionsAdapter.notifyOptionsData(dataList);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        return mPopupWindow;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window; when the fragment is detached, nothing
        // changes.
        FragmentActivity activity = getActivity();
        if (null != activity) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * 获取售后服务单的srcWareId
     */
    private String getSrcWareId() {
        // Like the getters below, this returns "" unless the host is the part 1 activity, which
        // also covers a detached fragment, since instanceof is false for null.
        String srcWareId = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            srcWareId = part1Activity.getSrcWareId();
        }
        return srcWareId;
    }

    /**
     * 获取售后服务单的srcOrderId
     */
    private String getSrcOrderId() {
        String srcOrderId = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            srcOrderId = part1Activity.getSrcOrderId();
        }
        return srcOrderId;
    }


    /**
     * 获取售后服务单的skuId
     */
    private String getSkuId() {
        String skuId = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            skuId = part1Activity.getSkuId();
        }
        return skuId;
    }

    /**
     * 获取售后服务单的serviceID
     */
    private String getServiceId() {
        // Used both for the footers' data and for the memo footer; it is "" outside the part 1
        // activity.
        String serviceId = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            serviceId = part1Activity.getServiceId();
        }
        return serviceId;
    }

    /**
     * 获取售后服务单的 applicationId
     */
    private String getApplicationId() {
        String applicationId = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            applicationId = part1Activity.getApplicationId();
        }
        return applicationId;
    }

    /**
     * The token is only read for the detail footer's work call.
     */
    private String getToken() {
        String token = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            token = part1Activity.getToken();
        }
        return token;
    }

    private String getProductName() {
        String productName = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            productName = part1Activity.getProductName();
        }
        return productName;
    }

    private String getServiceState() {
        String serviceState = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            serviceState = part1Activity.getServiceState();
        }
        return serviceState;
    }

    /**
     * Sent to the second step as the refund flag; it is "" outside the part 1 activity.
     */
    private String getIsRefund() {
        String isRefund = "";
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            isRefund = part1Activity.getIsRefund();
        }
        return isRefund;
    }

    private SolvingProcessDetailModel getSolvingProcessDetailModel() {
        // A new empty model is the fallback when the host is another activity; otherwise the
        // activity's own model is returned.
        SolvingProcessDetailModel model = new SolvingProcessDetailModel();
        if (getActivity() instanceof SolvingRefundPart1Activity) {
            SolvingRefundPart1Activity part1Activity = (SolvingRefundPart1Activity) getActivity();
            model = part1Activity.getSolvingProcessDetailModel();
        }
        return model;
    }
}
