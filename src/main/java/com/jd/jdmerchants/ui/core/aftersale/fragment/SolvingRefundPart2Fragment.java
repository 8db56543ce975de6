/*
 * Runs the second step of a negotiated refund, where the merchant picks a refund type, refund and
 * balance reasons, the bank, province, city and branch bank, and enters account details. On load
 * it fetches the reason dictionary and the first bank level, while initInternal copies order and
 * customer data from the host activity into one shared SubmitSolvingRefundParams. Each
 * wheel-picker choice writes its id into that object, and an address choice also fetches the next
 * level, so bank, province, city and branch bank unlock in that order. All pickers share one
 * lazily built PopupWindow whose confirm listener is replaced on each show, and submit sends the
 * filled object.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchRefundAddressParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitSolvingRefundParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.RefundAddressInfo;
import com.jd.jdmerchants.model.response.aftersale.model.BalanceReasonModel;
import com.jd.jdmerchants.model.response.aftersale.model.RefundAddressModel;
import com.jd.jdmerchants.model.response.aftersale.model.RefundReasonModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart1Response;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart2Response;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundTypeModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart2Activity;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.functions.Action1;

/**
 * 协商退款第二步（退款信息填写部分）
 */
public class SolvingRefundPart2Fragment extends BaseAsyncFragment {
    /**
     * Wraps the bank-card block; reactionToChangeRefundType shows or hides it by the chosen refund
     * type id.
     */
    @BindView(R.id.container_solving_refund_part2_all)
    LinearLayout mContainerAll;
    @BindView(R.id.container_solving_refund_part2_bank)
    RelativeLayout mContainerBank;
    @BindView(R.id.container_solving_replace_branch_bank)
    RelativeLayout mContainerBranchBank;
    @BindView(R.id.container_solving_replace_city)
    RelativeLayout mContainerCity;
    @BindView(R.id.container_solving_replace_province)
    RelativeLayout mContainerProvince;
    @BindView(R.id.container_solving_refund_part2_return_type)
    RelativeLayout mContainerReturnType;
    @BindView(R.id.container_solving_refund_part2_return_reason)
    RelativeLayout mContainerReturnReason;
    @BindView(R.id.container_solving_refund_part2_balance_reason)
    RelativeLayout mContainerBalanceReason;
    /**
     * Holds the province, city and branch rows; it is visible only for the offline refund type.
     */
    @BindView(R.id.container_solving_refund_part2_address)
    LinearLayout mContainerAddress;

    @BindView(R.id.tv_solving_refund_part2_bank_content)
    TextView mTvBankContent;
    @BindView(R.id.tv_solving_replace_part2_province)
    TextView mTvProvince;
    /**
     * The indicator labels for province, city and branch bank switch to the black font colour only
     * once data for that level has arrived.
     */
    @BindView(R.id.tv_solving_replace_province_indicator)
    TextView mTvProvinceIndicator;
    @BindView(R.id.tv_solving_replace_part2_city)
    TextView mTvCity;
    @BindView(R.id.tv_solving_replace_city_indicator)
    TextView mTvCityIndicator;
    @BindView(R.id.tv_solving_replace_branch_bank)
    TextView mTvBranchBank;
    @BindView(R.id.tv_solving_replace_branch_bank_indicator)
    TextView mTvBranchBankIndicator;
    @BindView(R.id.tv_solving_refund_part2_total_payment)
    TextView mTvTotalPayment;
    @BindView(R.id.tv_solving_refund_part2_return_type)
    TextView mTvReturnType;
    @BindView(R.id.tv_solving_refund_part2_return_reason)
    TextView mTvReturnReason;
    @BindView(R.id.tv_solving_refund_part2_balance_reason)
    TextView mTvBalanceReason;
    @BindView(R.id.tv_solving_refund_part2_notice_msg)
    TextView mTvNoticeMsg;

    @BindView(R.id.iv_solving_replace_2_province_arrow)
    ImageView mIvProvinceArrow;
    @BindView(R.id.iv_solving_replace_2_city_arrow)
    ImageView mIvCityArrow;
    @BindView(R.id.iv_solving_replace_branch_bank_arrow)
    ImageView mIvBranchBankArrow;

    /**
     * Account name and card number are trimmed and copied into the submit params when the submit
     * button is pressed.
     */
    @BindView(R.id.ed_solving_refund_part2_account_name)
    EditText mEdAccountName;
    @BindView(R.id.ed_solving_refund_part2_card_id)
    EditText mEdCardId;
    @BindView(R.id.ed_solving_refund_part2_memo)
    EditText mEdMemo;

    @BindView(R.id.btn_solving_refund_part2_submit)
    Button mBtnSubmit;

    /**
     * Delay in milliseconds before the notice animation starts after the refund type row is shown.
     */
    public static final int NOTICE_DELAY_MILLIS = 500;
    /**
     * Time in milliseconds the notice stays open between the end of the enter animation and the
     * start of the exit animation.
     */
    private static final int NOTICE_DELAY_DURATION = 1800;
    private static final String REFUND_TYPE_CARD = "2";//退至银行卡
    private static final String REFUND_TYPE_COMPANY = "3";//线下退款
    private static final String TAG = "SolvingRefundPart2";
    /**
     * Taken from the host activity in initInternal; picker indexes for the refund type map into
     * this list to find the refund id.
     */
    private List<SolvingRefundTypeModel> mRefundTypeList;
    private Animator mNoticeAnimator;
    /**
     * Display titles fed to the wheel picker; each title list is kept index-aligned with its model
     * list so a picked position maps back to a model id.
     */
    private List<String> mRefundReasonTitleList = new ArrayList<>();
    private List<String> mBalanceReasonTitleList = new ArrayList<>();
    private List<String> mRefundTypeTitleList = new ArrayList<>();
    /**
     * Set from the dictionary response; null until fetchPart2EnumData succeeds, so the reason
     * handlers guard against it.
     */
    private List<RefundReasonModel> mRefundReasonList;
    private List<BalanceReasonModel> mBalanceReasonList;
    /**
     * Single popup reused by every picker; built on first use by getOptionsPopupWindow and
     * dismissed in onDestroy.
     */
    private PopupWindow mPopupWindow;
    /**
     * Keyed by the FetchRefundAddressParams level constants; each entry holds the options fetched
     * for that level and the option last confirmed there.
     */
    private Map<String, AddressItemBean> mAddressMap = new ConcurrentHashMap<>();
    /**
     * Inflated content of the popup; it exists only after getOptionsPopupWindow has run, so
     * callers must get the popup before looking up views in it.
     */
    private View mContentView;
    /**
     * Accumulates every field sent on submit; initInternal fills the fixed order data and the
     * pickers and text fields fill the rest.
     */
    private SubmitSolvingRefundParams mSolvingRefundParams = new SubmitSolvingRefundParams();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_refund_part2;
    }

    /**
     * Starts two independent requests: the reason dictionary, and the bank list, which is the top
     * address level and so is requested with an empty parent id.
     */
    @Override
    protected void onLoading() {
        //请求数据字典
        fetchPart2EnumData();
        //初始化第一级地址数据
        fetchRefundAddressInfo(FetchRefundAddressParams.BANK, "");
    }

    /**
     * Reads the refund types and copies order data from the host activity; both rely on
     * getActivity() being a SolvingRefundPart2Activity, otherwise empty fallbacks are used.
     */
    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        //渲染退款类型数据
        mRefundTypeList = getRefundTypeList();
        //初始化提交参数
        initializeSubmitSolvingRefundParams();
    }

    /**
     * 设置支付信息，聚宝盆 & 是否有实收
     */
    private void setupTotalPayment(SolvingRefundPart1Response part1Response) {
        // Builds the suffix from the host's flags, which count as set only when equal to "1". With
        // total "100" and both flags set the text reads "¥100( 聚宝盆 有实收 )"; with only isPaid it
        // reads "¥100( 有实收 )"; with neither it reads "¥100".
        StringBuilder payment = new StringBuilder();
        boolean isRefund = "1".equals(getIsRefund());
        boolean isPaid = "1".equals(getIsPaid());
        if (isRefund || isPaid) {
            payment.append("( ");
        }
        if (isRefund) {
            payment.append("聚宝盆 ");
        }
        if (isPaid) {
            payment.append("有实收");
        }
        if (isRefund || isPaid) {
            payment.append(" )");
        }
        mTvTotalPayment.setText("¥" + part1Response.getTotalPayment() + payment.toString());
    }

    /**
     * 初始化SubmitSolvingRefundParams的大部分属性
     */
    private void initializeSubmitSolvingRefundParams() {
        // Only a null from the host activity skips this block; the fallback getter returns an
        // empty response object, which still passes the check.
        SolvingRefundPart1Response part1Response = getSolvingRefundPart1Response();
        if (part1Response != null) {
            mSolvingRefundParams.setGoodsDetailList(part1Response.getGoodsDetailModelList());
            mSolvingRefundParams.setRefundDeductionModelList(part1Response.getRefundDeductionModelList());
            mSolvingRefundParams.setIsPaid(part1Response.getIsPaid());
            mSolvingRefundParams.setLastSkuInorderintval(part1Response.getLastSkuInOrderInterval());
            mSolvingRefundParams.setOrderId(part1Response.getOrderNo());
            mSolvingRefundParams.setPickFreight(part1Response.getShowPickFreight());
            mSolvingRefundParams.setRefundAmountOld(part1Response.getRefundTotal());
            mSolvingRefundParams.setInvoiceStatus(part1Response.getInvoiceStatus());
            mSolvingRefundParams.setOtherMoneyList(part1Response.getOtherMoneyList());
            mSolvingRefundParams.setTotal(part1Response.getTotalPayment());
            mSolvingRefundParams.setServiceId(part1Response.getServiceId());
            // The payment line is only rendered here, so it stays unset when the part-one response
            // is null.
            setupTotalPayment(part1Response);
        }
        // Customer and ware fields come from the process detail, separately from the order data
        // above, so either source can be missing without affecting the other.
        SolvingProcessDetailModel processDetailModel = getSolvingProcessDetail();
        if (processDetailModel != null) {
            mSolvingRefundParams.setCustomerName(processDetailModel.getCustomerName());
            mSolvingRefundParams.setCustomerId(processDetailModel.getCustomerPin());
            mSolvingRefundParams.setOriginOrderId(processDetailModel.getSrcOrderId());
            mSolvingRefundParams.setPhoneNumber(processDetailModel.getCustomerMobilePhone());
            mSolvingRefundParams.setWareName(processDetailModel.getWareName());
            mSolvingRefundParams.setWareId(processDetailModel.getSkuId());
            mSolvingRefundParams.setSrcwareid(processDetailModel.getSrcWareId());
            mSolvingRefundParams.setOrganizationId(processDetailModel.getCompanyId());
            mSolvingRefundParams.setRemark(processDetailModel.getQuestionDesc());
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the popup before the view goes away also fires its dismiss listener, which
        // restores the window alpha; the running notice animator is cancelled so it stops driving
        // the view.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mNoticeAnimator != null && mNoticeAnimator.isRunning()) {
            mNoticeAnimator.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.container_solving_refund_part2_return_reason)
    void onReturnReasonClick() {//点击退款原因，弹出一个pop供用户选择
        // The title list stays empty until the dictionary request succeeds, so tapping before then
        // does nothing.
        if (mRefundReasonTitleList == null || mRefundReasonTitleList.isEmpty()) return;
        showOptionsPopupWindow(mRefundReasonTitleList, mTvReturnReason);
    }

    @OnClick(R.id.container_solving_refund_part2_balance_reason)
    void onBalanceReasonClick() {//点击balance退款原因，弹出一个pop供用户选择
        if (mBalanceReasonTitleList == null || mBalanceReasonTitleList.isEmpty()) return;
        showOptionsPopupWindow(mBalanceReasonTitleList, mTvBalanceReason);
    }

    @OnClick(R.id.container_solving_refund_part2_return_type)
    void onReturnTypeClick() {//点击退款类型，弹出一个pop供用户选择
        if (mRefundTypeTitleList == null || mRefundTypeTitleList.isEmpty()) return;
        showOptionsPopupWindow(mRefundTypeTitleList, mTvReturnType);
    }

    @OnClick(R.id.container_solving_refund_part2_bank)
    void onBankClick() {//点击银行，弹出一个pop供用户选择
        // Picking a bank again restarts the chain, so the text of every lower level is reset to
        // the prompt.
        mTvProvince.setText("请选择...");
        mTvCity.setText("请选择...");
        mTvBranchBank.setText("请选择...");
        showAddressOptionsPopupWindow(FetchRefundAddressParams.BANK, mTvBankContent);
    }

    @OnClick(R.id.container_solving_replace_province)
    void onProvinceClick() {//点击开户省份
        // Changing the province invalidates the city and branch bank shown below it, so their text
        // is reset.
        mTvCity.setText("请选择..");
        mTvBranchBank.setText("请选择..");
        showAddressOptionsPopupWindow(FetchRefundAddressParams.PROVINCE, mTvProvince);
    }

    @OnClick(R.id.container_solving_replace_city)
    void onCityClick() {//点击开户城市
        mTvBranchBank.setText("请选择..");
        showAddressOptionsPopupWindow(FetchRefundAddressParams.CITY, mTvCity);
    }

    @OnClick(R.id.container_solving_replace_branch_bank)
    void onBranchBank() {//点击选择开户支行
        showAddressOptionsPopupWindow(FetchRefundAddressParams.BRANCH_BANK, mTvBranchBank);
    }

    @OnClick(R.id.btn_solving_refund_part2_submit)
    void onSubmitRefund() {//点击提交申请
        // The check also fills memo, address and card fields into the params, so it must run
        // before the request is built.
        if (!isSubmitSolvingRefundParamsValid()) return;
        DataLayer.getInstance().getAfterSaleService().submitSolvingRefund(mSolvingRefundParams)
                .compose(RxJavaHelper.<String>getNetRequestTransformer(this))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        HintUtils.showShortToast(getContext(), "退款成功");
                        // On success all three screens of the refund flow are closed, returning
                        // the user past the detail screen.
                        ActivityManager.getInstance().finishActivity(SolvingRefundPart2Activity.class);
                        ActivityManager.getInstance().finishActivity(SolvingRefundPart1Activity.class);
                        ActivityManager.getInstance().finishActivity(SolvingProcessDetailActivity.class);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // Failure leaves the form and its params intact, so the user can resubmit.
                        HintUtils.showErrorMessage(getContext(), throwable);
                    }
                });

    }

    private boolean isSubmitSolvingRefundParamsValid() {//设置备注、地址参数信息和用户名、卡号信息
        mSolvingRefundParams.setRefundRemark(mEdMemo.getText().toString());
        List<RefundAddressModel> refundAddressModelList = new ArrayList<>();
        //添加退款地址信息
        for (String key : mAddressMap.keySet()) {
            // Levels that were fetched but never confirmed have no selected model and are skipped,
            // so the list holds at most one entry per level, in the map's iteration order.
            RefundAddressModel selectedModel = mAddressMap.get(key).getSelectedAddressModel();
            if (selectedModel != null) {
                refundAddressModelList.add(selectedModel);
            }
        }
        mSolvingRefundParams.setRefundAddressParamList(refundAddressModelList);
        //银行卡等信息
        String accountName = mEdAccountName.getText().toString().trim();
        String CardId = mEdCardId.getText().toString().trim();
        mSolvingRefundParams.setCardName(accountName);
        mSolvingRefundParams.setCardNo(CardId);
        // Reaching here always returns true, so submission proceeds with whatever the fields
        // contain.
        return true;
    }

    /**
     * 设置退款方式是否显示，根据用户之前选择的退款方式和是否有实收确定
     */
    private void setupReturnTypeShow() {
        // The type id comes from the process detail, and isPaid from the host activity.
        String typeId = getReturnTypeId();
        String isPaid = getIsPaid();
        // The type row appears only when no refund type was chosen earlier and there is actual
        // payment ("1"); in every other case it stays hidden.
        if (TextUtils.isEmpty(typeId) && "1".equals(isPaid)) {//用户没有选择退款方式，但是有实收显示退款方式多选
            mContainerReturnType.setVisibility(View.VISIBLE);
            // Posting on the row delays the notice by NOTICE_DELAY_MILLIS so it starts after the
            // row has become visible.
            mContainerReturnType.postDelayed(new Runnable() {
                @Override
                public void run() {//延时显示提醒窗口
                    showNoticeMsg(mTvNoticeMsg);
                }
            }, NOTICE_DELAY_MILLIS);
            // Titles are built from the same host list that initInternal stored, so index i in the
            // picker matches mRefundTypeList.get(i).
            for (SolvingRefundTypeModel model : getRefundTypeList()) {
                mRefundTypeTitleList.add(model.getRefundName());
            }
        } else {//不显示退款方式选择
            mContainerReturnType.setVisibility(View.GONE);
        }
        // When a type was already chosen it is sent as is with flag "0"; otherwise flag "1" is
        // sent and the type is left for the picker to set.
        if (!TextUtils.isEmpty(typeId)) {
            mSolvingRefundParams.setRefundType(typeId);//设置退款类型
            mSolvingRefundParams.setIfSuppreFundType("0");
        } else {//用户未选择过退款类型
            mSolvingRefundParams.setIfSuppreFundType("1");
        }
    }

    /**
     * 获取协商退款第二步信息数据字典
     */
    private void fetchPart2EnumData() {
        // Only the success path binds data; on error the reason and type pickers keep empty lists
        // and their rows stay inert.
        DataLayer.getInstance().getAfterSaleService().fetchSolvingRefundPart2Info()
                .compose(RxJavaHelper.<SolvingRefundPart2Response>getNetRequestTransformer(this))
                .subscribe(new Action1<SolvingRefundPart2Response>() {
                    @Override
                    public void call(SolvingRefundPart2Response part2Response) {
                        bindPart2Data(part2Response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindPart2Data(SolvingRefundPart2Response part2Response) {
        // The type row setup also waits for this response, so a null response leaves the type row
        // in its layout default state.
        if (part2Response == null) return;
        setupReturnTypeShow();//设置退款方式显示
        mBalanceReasonList = part2Response.getBalanceReasonList();
        if (mBalanceReasonList != null) {
            // Titles are appended in model order, keeping position i of the title list aligned
            // with position i of mBalanceReasonList.
            for (BalanceReasonModel item : mBalanceReasonList) {
                mBalanceReasonTitleList.add(item.getBalanceReasonName());
            }
        }
        mRefundReasonList = part2Response.getRefundReasonList();
        if (mRefundReasonList != null) {
            for (RefundReasonModel item : mRefundReasonList) {
                mRefundReasonTitleList.add(item.getReturnReasonName());
            }
        }
    }

    /**
     * 获取用于联动的省市级别的数据
     */
    private void fetchRefundAddressInfo(final String level, final String parentId) {
        // level selects which list is asked for and parentId is the id confirmed at the level
        // above; the first call passes the BANK level with an empty parent.
        FetchRefundAddressParams params = new FetchRefundAddressParams(level, parentId);
        DataLayer.getInstance().getAfterSaleService().fetchSolvingRefundAddressInfo(params)
                .compose(RxJavaHelper.<RefundAddressInfo>getNetShortTransformer(this))
                .subscribe(new Action1<RefundAddressInfo>() {
                    @Override
                    public void call(RefundAddressInfo addressInfo) {
                        // An empty or null result leaves the map without this level, so its row
                        // stays locked and its picker does not open.
                        if (addressInfo == null) return;
                        List<RefundAddressModel> dataList = addressInfo.getDataList();
                        if (dataList == null || dataList.isEmpty()) return;
                        // A new bean replaces any earlier one for this level, dropping the
                        // selection made there before.
                        mAddressMap.put(level, new AddressItemBean(dataList));
                        // There is no BANK case because the bank row is usable from the start;
                        // each other level is unlocked by colouring its label and showing its
                        // value and arrow.
                        switch (level) {
                            case FetchRefundAddressParams.PROVINCE:
                                mTvProvinceIndicator.setTextColor(getResources().getColor(R.color.font_black));
                                mTvProvince.setVisibility(View.VISIBLE);
                                mIvProvinceArrow.setVisibility(View.VISIBLE);
                                break;
                            case FetchRefundAddressParams.CITY:
                                mTvCityIndicator.setTextColor(getResources().getColor(R.color.font_black));
                                mTvCity.setVisibility(View.VISIBLE);
                                mIvCityArrow.setVisibility(View.VISIBLE);
                                break;
                            case FetchRefundAddressParams.BRANCH_BANK:
                                mTvBranchBankIndicator.setTextColor(getResources().getColor(R.color.font_black));
                                mTvBranchBank.setVisibility(View.VISIBLE);
                                mIvBranchBankArrow.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void showOptionsPopupWindow(List<String> data, TextView tv) {//弹出选项列表Pop 确认后处理相关逻辑
        // Getting the popup first is required, because it inflates mContentView on first use.
        final PopupWindow popupWindow = getOptionsPopupWindow();
        final WheelPicker wheelPicker = (WheelPicker) mContentView.findViewById(R.id.wheel_popup_options_picker);
        // The wheel gets the caller's title list, whose positions match the model list behind it.
        wheelPicker.setData(data);
        final List<String> dataList = data;
        final TextView tvOptions = tv;
        TextView tvConfirm = (TextView) mContentView.findViewById(R.id.tv_popup_options_picker_confirm);
        // The listener is replaced on every show, so it always captures the current list and
        // target TextView.
        tvConfirm.setOnClickListener(new View.OnClickListener() {//确定按钮
            @Override
            public void onClick(View v) {
                int index = wheelPicker.getCurrentItemPosition();
                // The label is updated only for an in-range index, while the handlers below check
                // their own bounds before writing any id.
                if (index >= 0 && dataList.size() > index) {//防止越界
                    String title = dataList.get(index);//设置选择数据
                    tvOptions.setText(title);//由于选项数据存在源，所以根据id来映射相应的选项的id进行设置相关的参数
                }
                // The target view's id decides which params field the chosen position feeds.
                switch (tvOptions.getId()) {//处理选项变更产生的相关功能
                    case R.id.tv_solving_refund_part2_return_reason://处理退货原因选择的变化
                        setupReturnReasonParams(index);
                        break;
                    case R.id.tv_solving_refund_part2_return_type://处理退款方式事件
                        reactionToChangeRefundType(index);
                        break;
                    case R.id.tv_solving_refund_part2_balance_reason: //处理balance原因
                        reactionToChangeBalanceReason(index);
                        break;
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {//关闭popupWindow
                    mPopupWindow.dismiss();
                }
            }
        });
        // The popup is shared, so any instance still on screen is closed before it is shown again
        // for this picker.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Dims the host window behind the popup; the dismiss listener set in getOptionsPopupWindow
        // restores it to 1.0.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(tvOptions, Gravity.BOTTOM, 0, 0);
    }

    private void reactionToChangeBalanceReason(int index) {
        // Maps the picked position to the balance reason id; an out-of-range index or a missing
        // list leaves the previous value.
        if (mBalanceReasonList != null && mBalanceReasonList.size() > index && index >= 0) {
            String balanceReasonId = mBalanceReasonList.get(index).getBalanceReasonId();
            mSolvingRefundParams.setBalanceReason(balanceReasonId);
        }
    }

    private void setupReturnReasonParams(int index) {
        // Maps the picked position to the refund reason id; an out-of-range index or a missing
        // list leaves the previous value.
        if (mRefundReasonList != null && mRefundReasonList.size() > index && index >= 0) {//设置相关服务id
            String reasonId = mRefundReasonList.get(index).getReturnReasonId();
            mSolvingRefundParams.setReturnReason(reasonId);
        }
    }

    /**
     * Holds one address level: the options fetched for it and the option the user confirmed.
     */
    class AddressItemBean {
        private List<RefundAddressModel> refundAddressList;
        private RefundAddressModel selectedAddressModel;

        public AddressItemBean(List<RefundAddressModel> refundAddressList) {
            this.refundAddressList = refundAddressList;
        }

        public AddressItemBean(List<RefundAddressModel> refundAddressList, RefundAddressModel selectedAddressModel) {
            this.refundAddressList = refundAddressList;
            this.selectedAddressModel = selectedAddressModel;
        }

        public List<RefundAddressModel> getRefundAddressList() {
            return refundAddressList;
        }

        public void setRefundAddressList(List<RefundAddressModel> refundAddressList) {
            this.refundAddressList = refundAddressList;
        }

        public RefundAddressModel getSelectedAddressModel() {
            return selectedAddressModel;
        }

        public void setSelectedAddressModel(RefundAddressModel selectedAddressModel) {
            this.selectedAddressModel = selectedAddressModel;
        }
    }

    /**
     * Address picker: shows the options stored for level, and on confirm records the selection and
     * requests the next level with the chosen id as parent.
     */
    private void showAddressOptionsPopupWindow(final String level, final TextView tvOptions) {
        final PopupWindow popupWindow = getOptionsPopupWindow();
        final WheelPicker wheelPicker = (WheelPicker) mContentView.findViewById(R.id.wheel_popup_options_picker);
        final List<String> dataList = getAddressTitleList(level);//将实体对象转换为字符串列表
        // Returns before showing when the level has no data yet, so a row stays inert until the
        // level above has been confirmed and its fetch succeeded.
        if (dataList == null || dataList.isEmpty()) return;
        wheelPicker.setData(dataList);
        TextView tvConfirm = (TextView) mContentView.findViewById(R.id.tv_popup_options_picker_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {//确定按钮
            @Override
            public void onClick(View v) {
                int index = wheelPicker.getCurrentItemPosition();
                if (index >= 0 && dataList.size() > index) {//防止越界
                    String title = dataList.get(index);//设置选择数据
                    tvOptions.setText(title);
                    // The bean is read again at confirm time, since a fetch may have replaced it
                    // while the popup was open.
                    AddressItemBean itemBean = mAddressMap.get(level);//根据选择的选项映射相应的实体对象
                    if (itemBean != null) {//处理地址的相关事件
                        // Titles were built from this same list, so the wheel position indexes it
                        // directly.
                        RefundAddressModel selectedModel = itemBean.getRefundAddressList().get(index);
                        itemBean.setSelectedAddressModel(selectedModel);
                        String selectedId = selectedModel.getAddressId();
                        // Each level fetches the one below: BANK leads to PROVINCE, PROVINCE to
                        // CITY, CITY to BRANCH_BANK, and BRANCH_BANK is the last level, so nothing
                        // is fetched after it.
                        switch (level) {//请求下一级地址数据
                            case FetchRefundAddressParams.BANK:
                                fetchRefundAddressInfo(FetchRefundAddressParams.PROVINCE, selectedId);
                                break;
                            case FetchRefundAddressParams.PROVINCE:
                                fetchRefundAddressInfo(FetchRefundAddressParams.CITY, selectedId);
                                break;
                            case FetchRefundAddressParams.CITY:
                                fetchRefundAddressInfo(FetchRefundAddressParams.BRANCH_BANK, selectedId);
                                break;
                        }
                    }
                }
                if (mPopupWindow != null && mPopupWindow.isShowing()) {//关闭popupWindow
                    mPopupWindow.dismiss();
                }
            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(tvOptions, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns an empty list, never null, when the level is missing or has no models; names keep
     * the model order so positions match.
     */
    private List<String> getAddressTitleList(String level) {
        List<String> dataList = new ArrayList<>();
        AddressItemBean itemBean = mAddressMap.get(level);
        if (itemBean != null) {
            List<RefundAddressModel> refundAddressModelList = itemBean.getRefundAddressList();
            if (refundAddressModelList != null) {
                for (RefundAddressModel item : refundAddressModelList) {
                    dataList.add(item.getAddressName());
                }
            }
        }
        return dataList;
    }

    /**
     * 获得PopUpWindow
     */
    private PopupWindow getOptionsPopupWindow() {
        // Lazily created once and then reused, together with the content view inflated below.
        if (mPopupWindow != null) return mPopupWindow;
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        // A background drawable is set together with focusable so the popup handles touches and
        // the back key correctly.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // Every path that dismisses the popup passes through here, so the background always
        // returns to full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.item_popup_options_picker, null);
        // Tapping the area outside the picker panel acts as cancel and closes without applying a
        // choice.
        final FrameLayout container=(FrameLayout) mContentView.findViewById(R.id.container_popup_options_picker_cancel);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {//关闭popupWindow
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.setContentView(mContentView);
        return mPopupWindow;
    }

    /**
     * Stores the refund id at the picked position, then shows the form for it.
     */
    private void reactionToChangeRefundType(int index) {
        if (mRefundTypeList != null && index < mRefundTypeList.size() && index >= 0) {
            String refundId = mRefundTypeList.get(index).getRefundId();
            mSolvingRefundParams.setRefundType(refundId);
            // Type "2" (bank card) shows the card fields but hides the address rows; type "3"
            // (offline) shows both; any other id hides the whole block.
            switch (refundId) {
                case REFUND_TYPE_CARD:// 退至银行卡处理
                    mContainerAll.setVisibility(View.VISIBLE);
                    mContainerAddress.setVisibility(View.GONE);
                    break;
                case REFUND_TYPE_COMPANY:// 线下退款处理
                    mContainerAll.setVisibility(View.VISIBLE);
                    mContainerAddress.setVisibility(View.VISIBLE);
                    break;
                default: //其它退款方式不显示银行卡等信息
                    mContainerAll.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Changes the alpha of the host activity's whole window; it does nothing once the fragment is
     * detached.
     */
    private void setBackgroundAlpha(float alpha) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Plays the enter animator, then after NOTICE_DELAY_DURATION the exit animator, both targeting
     * the same view.
     */
    private void showNoticeMsg(final View view) {//显示退款提醒动画，起初view隐藏的，经过动画张开然后延时之后隐藏
        Context context = getContext();
        // A detached fragment has no context to load animators from, so the notice is skipped.
        if (context == null) return;
        // Kept in a field so onDestroy can cancel it if it is still running.
        mNoticeAnimator = AnimatorInflater.loadAnimator(context, R.animator.top_enter_solving_refund);
        final Animator exitAnimator = AnimatorInflater.loadAnimator(context, R.animator.top_exit_solving_refund);
        mNoticeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The exit is posted on the view itself, so it runs on the UI thread 1800 ms after
                // the enter animation ends.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitAnimator.setTarget(view);
                        exitAnimator.start();
                    }
                }, NOTICE_DELAY_DURATION);
            }
        });
        mNoticeAnimator.setTarget(view);
        mNoticeAnimator.start();
    }

    /**
     * Gets the refund type list from the host activity; another host yields an empty list, so no
     * type can be picked.
     */
    private List<SolvingRefundTypeModel> getRefundTypeList() {
        return getActivity() instanceof SolvingRefundPart2Activity ? ((SolvingRefundPart2Activity) getActivity()).getRefundTypeList() : new ArrayList<SolvingRefundTypeModel>();
    }

    private String getReturnTypeId() {
        SolvingProcessDetailModel processDetailModel = getSolvingProcessDetail();
        return processDetailModel != null ? processDetailModel.getReturnTypeId() : "";
    }

    /**
     * Another host yields "", which setupTotalPayment and setupReturnTypeShow treat as not paid.
     */
    private String getIsPaid() {
        return getActivity() instanceof SolvingRefundPart2Activity ? ((SolvingRefundPart2Activity) getActivity()).getIsPaid() : "";
    }

    private String getIsRefund() {
        return getActivity() instanceof SolvingRefundPart2Activity ? ((SolvingRefundPart2Activity) getActivity()).getIsRefund() : "";
    }

    /**
     * Another host yields an empty response rather than null, so
     * initializeSubmitSolvingRefundParams still copies its default values.
     */
    private SolvingRefundPart1Response getSolvingRefundPart1Response() {
        return getActivity() instanceof SolvingRefundPart2Activity ? ((SolvingRefundPart2Activity) getActivity()).getSolvingRefundPart1Response() : new SolvingRefundPart1Response();
    }

    private SolvingProcessDetailModel getSolvingProcessDetail() {
        return getActivity() instanceof SolvingRefundPart2Activity ? ((SolvingRefundPart2Activity) getActivity()).getSolvingProcessDetail() : new SolvingProcessDetailModel();
    }

}
