/*
 * Shows one vendor order's shipping form and submits its shipment. The VendorModel passed in the
 * arguments decides the mode: an order already delivered by JD shows its fixed carrier and
 * waybill; any other order lets the user pick a carrier, scan or type a waybill, set a package
 * count or enter a phone number. The order detail is fetched on start; it fills the header and
 * lower section and is kept in mVendorDetail, which sending and the express dialog later read.
 * Sending builds VendorShipDeliveryParams from the form, validates them, asks for confirmation and
 * then posts the delivery request.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.vendormanage.VendorDeliveryUpdateEvent;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorDetailParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipDeliveryParams;
import com.jd.jdmerchants.model.response.vendormanage.model.ShipModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorExpressModel;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.controller.BindingController;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.DeliveryCompanyDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.ExpressDetailDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorHintDialogFragment;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import java.util.List;

import rx.functions.Action1;

public class VendorDeliveryDetailFragment extends BaseAsyncFragment {

    private static final String TAG = "VendorDeliveryDetail";

    //包裹数最大张数
    private static final int MAX_PACKAGE_COUNT = 99;
    @BindView(R.id.tv_vendor_delivery_detail_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_vendor_delivery_detail_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.iv_vendor_delivery_detail_scanner)
    ImageView mIvScanner;
    @BindView(R.id.iv_vendor_delivery_detail_company_allow)
    ImageView mIvCompanyAllow;
    @BindView(R.id.tv_vendor_delivery_detail_delivery_company)
    TextView mTvDeliveryCompany;
    @BindView(R.id.container_vendor_delivery_company)
    LinearLayout mContainerDeliveryCompany;
    @BindView(R.id.tv_vendor_delivery_detail_delivery_describe)
    TextView mTvDeliveryDescribe;
    @BindView(R.id.container_vendor_delivery_detail_delivery_describe)
    LinearLayout mContainerDeliveryDescribe;
    @BindView(R.id.iv_vendor_delivery_detail_delivery_describe)
    ImageView mIvDeliveryDescribe;
    @BindView(R.id.ed_vendor_delivery_detail_delivery_code)
    EditText mEdDeliveryCode;
    @BindView(R.id.container_vendor_delivery_detail_scanner)
    LinearLayout mContainerScanner;
    @BindView(R.id.container_vendor_delivery_detail_code)
    LinearLayout mContainerDeliveryCode;
    @BindView(R.id.tv_vendor_delivery_package_count)
    TextView mTvPackageCount;
    @BindView(R.id.iv_vendor_delivery_package_minus)
    ImageView mIvMinus;
    @BindView(R.id.iv_vendor_delivery_package_plus)
    ImageView mIvPlus;
    @BindView(R.id.container_vendor_delivery_package_count)
    RelativeLayout mContainerPackageCount;
    @BindView(R.id.container_vendor_delivery_detail)
    LinearLayout mContainerDetail;
    @BindView(R.id.container_vendor_delivery_detail_send)
    FrameLayout mContainerSend;
    @BindView(R.id.tv_vendor_delivery_detail_send)
    TextView mTvSend;
    @BindView(R.id.container_vendor_delivery_detail_delivery_mobile)
    LinearLayout mContainerDeliveryMobile;
    @BindView(R.id.ed_vendor_delivery_detail_delivery_mobile)
    EditText mEdDeliveryMobile;
    /**
     * Read from the arguments in parseArguments; initShow, fetchDetailList and onSendClick all
     * rely on it, so it must be set before they run.
     */
    private VendorModel mVendorModel;
    /**
     * Null until fetchDetailList succeeds; it stays null after a failed fetch, which makes
     * onSendClick refuse to send an already delivered order.
     */
    private VendorDetail mVendorDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_delivery_detail;
    }

    @Override
    protected void onLoading() {

    }

    /**
     * Opens the carrier picker built from mVendorModel; the chosen VendorExpressModel is stored as
     * the carrier TextView's tag so that generateVendorDeliveryParams can read its id and name at
     * send time.
     */
    @OnClick(R.id.container_vendor_delivery_company)
    public void onDeliveryCompanyClick() {
        DeliveryCompanyDialogFragment fragment = DeliveryCompanyDialogFragment.newInstance(mVendorModel);
        fragment.setOnSelectedClickListener(new DeliveryCompanyDialogFragment.OnSelectedClickListener() {
            @Override
            public void onSelected(final DeliveryCompanyDialogFragment fragment, VendorExpressModel model) {
                // When any of these views is null, nothing changes and the dialog stays open.
                if (mTvDeliveryCompany != null && mEdDeliveryMobile != null && mContainerDeliveryMobile != null) {
                    fragment.dismiss();
                    String expressName = model.getExpressName();
                    //记录电话号码
                    String expressPhone = model.getExpressPhone();
                    mTvDeliveryCompany.setTag(model);
                    mTvDeliveryCompany.setText(expressName);
                    mEdDeliveryMobile.setText(expressPhone);
                    //显示电话号码
                    mContainerDeliveryMobile.setVisibility(View.VISIBLE);
                    reactionToSelectedExpressCompany(model);
                }
            }
        });
        fragment.show(getChildFragmentManager(), DeliveryCompanyDialogFragment.class.getSimpleName());
    }


    /**
     * Decrements only from 2 or more, so the count never drops below 1. Example: 2 becomes 1 and
     * the minus icon turns to its _00 image; 99 becomes 98 and both icons return to their _01
     * images, re-enabling the look of plus.
     */
    @OnClick(R.id.iv_vendor_delivery_package_minus)
    public void onPackageMinusClick() {
        int count = parsePackageCount(mTvPackageCount);
        if (count >= 2) {
            count--;
            if (count <= 1) {
                mIvMinus.setImageResource(R.drawable.ic_vendor_minus_00);
            } else if (count <= 98) {
                mIvMinus.setImageResource(R.drawable.ic_vendor_minus_01);
                mIvPlus.setImageResource(R.drawable.ic_vendor_plus_01);
            }
            mTvPackageCount.setText(String.valueOf(count));
        }

    }

    /**
     * Increments only up to 98, so the count never passes MAX_PACKAGE_COUNT. Example: 98 becomes
     * 99 and the plus icon turns to _00; an empty field parses as 0, becomes 1 and keeps minus at
     * _00; 1 becomes 2 and minus turns to _01.
     */
    @OnClick(R.id.iv_vendor_delivery_package_plus)
    public void onPackagePlusClick() {
        int count = parsePackageCount(mTvPackageCount);
        if (count <= 98) {
            count++;
            if (count >= MAX_PACKAGE_COUNT) {
                mIvPlus.setImageResource(R.drawable.ic_vendor_plus_00);
            } else if (count >= 2) {
                mIvMinus.setImageResource(R.drawable.ic_vendor_minus_01);
            } else {
                mIvMinus.setImageResource(R.drawable.ic_vendor_minus_00);
            }
            mTvPackageCount.setText(String.valueOf(count));
        }
    }

    /**
     * The package counter's number, 0 when its text is not one; the delivery list's rows use it too.
     */
    static int parsePackageCount(TextView count) {
        try {
            // The counter text is set to "" in the phone-only and waybill-only modes, so it parses
            // as 0 here.
            return Integer.parseInt(count.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Launches the QR scanner for a result; only a non-empty scan replaces the waybill field, so
     * cancelling keeps whatever was typed.
     */
    @OnClick(R.id.iv_vendor_delivery_detail_scanner)
    public void onScannerClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|68");
        ActivityManager.getInstance().startActivityForResult(getContext(), QrCodeActivity.class, new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    mEdDeliveryCode.setText(s);
                }
            }
        });
    }

    /**
     * The container is clickable only when setupDeliveryDescribe found at least one ShipModel; the
     * dialog receives the fetched detail.
     */
    @OnClick(R.id.container_vendor_delivery_detail_delivery_describe)
    public void onDeliveryDescribeClick(){
        ExpressDetailDialogFragment.newInstance(mVendorDetail)
                .show(getChildFragmentManager(),ExpressDetailDialogFragment.class.getSimpleName());
    }

    /**
     * Flow: guard, build params, validate, show confirm dialog, and send only from the dialog's
     * confirm button.
     */
    @OnClick(R.id.tv_vendor_delivery_detail_send)
    public void onSendClick() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|65");
        // An already delivered order takes its express id from mVendorDetail, so sending is
        // blocked until the detail fetch has succeeded.
        if (mVendorModel.hasAlreadyJdDelivery() && mVendorDetail == null) {
            HintUtils.showShortToast(getContext(), "获取数据失败，稍后再试");
            return;
        }
        String content = "确定此订单发货？";
        final VendorHintDialogFragment hintDialogFragment = VendorHintDialogFragment.newInstance(content);
        // The tag passed here is the VendorExpressModel set on selection or preselection, or null
        // when no carrier was ever chosen.
        final VendorShipDeliveryParams params = generateVendorDeliveryParams(mVendorModel, mTvDeliveryCompany.getTag(), mEdDeliveryCode, mTvPackageCount, mEdDeliveryMobile);
        if (checkVendorShipDeliveryParams(params, mVendorModel.hasAlreadyJdDelivery())) {
            hintDialogFragment.setOnConfirmClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    DataLayer.getInstance().getVendorManageService().delivery(params)
                            .compose(RxJavaHelper.<String>getNetRequestTransformer(VendorDeliveryDetailFragment.this)).doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            hintDialogFragment.dismiss();
                        }
                    }).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // On success the send button is hidden and the carrier and scanner
                            // controls are made unclickable so the order cannot be shipped twice
                            // from this screen; the detail activity is then finished and a
                            // VendorDeliveryUpdateEvent is posted on RxBus for listeners to
                            // refresh.
                            HintUtils.showShortToast(getContext(), "发货成功");
                            mContainerSend.setVisibility(View.GONE);
                            mIvScanner.setClickable(false);
                            mContainerDeliveryCompany.setClickable(false);
                            ActivityManager.getInstance().finishActivity(VendorOrderManageDetailActivity.class);
                            RxBus.getDefault().post(new VendorDeliveryUpdateEvent());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the dialog is already gone and the form is left as it
                            // was, so the user can press send again.
                            throwable.printStackTrace();
                            HintUtils.showErrorMessage(getContext(), throwable);
                        }
                    });
                }
            });
            hintDialogFragment.show(getChildFragmentManager(), VendorHintDialogFragment.class.getSimpleName());
        }
    }

    /**
     * The context argument is the carrier tag; when it is not a VendorExpressModel the id and name
     * stay "" and validation later stops with the select-carrier toast. The last parameter shadows
     * the field of the same name.
     */
    @NonNull
    private VendorShipDeliveryParams generateVendorDeliveryParams(VendorModel vendorModel, final Object context,
                                                                  EditText edDeliveryCode, TextView tvPackageCount, EditText mEdDeliveryMobile) {
        String orderNo = vendorModel.getOrderNo();
        String expressId = "";
        String expressName = "";
        String expressCode = ""; //快递单号
        // Already delivered orders ignore the form and reuse the stored carrier and waybill;
        // mVendorDetail is non-null here because onSendClick returned early otherwise.
        if (vendorModel.hasAlreadyJdDelivery()) {
            expressId = mVendorDetail.getSelectedExpressId();
            expressName = vendorModel.getSelectedExpressName();
            expressCode = vendorModel.getSelectedExpressCode();
        } else {
            if (context instanceof VendorExpressModel) {
                VendorExpressModel model = (VendorExpressModel) context;
                expressId = model.getExpressId();
                expressName = model.getExpressName();
            }
            if (edDeliveryCode != null) {
                expressCode = edDeliveryCode.getText().toString().trim();
            }
        }
        // Read even when the counter is hidden, so packNum may be "" or a leftover value in the
        // waybill and phone modes.
        String packNum = tvPackageCount.getText().toString();

        String mobile = "";
        // Only the express id "-103" sends a phone number; every other carrier sends an empty
        // mobile.
        if ("-103".equals(expressId)) {
            if (mEdDeliveryMobile != null) {
                mobile += mEdDeliveryMobile.getText().toString().trim();
            }
        }
        return new VendorShipDeliveryParams(orderNo, expressId, expressName, packNum, expressCode, mobile);
    }

    /**
     * 对VendorShipDeliveryParams参数校验
     *
     * @param params                 当前参数
     * @param hasAlreadyJdDelivery 已经京东配送，则无需校验
     */
    private boolean checkVendorShipDeliveryParams(VendorShipDeliveryParams params, boolean hasAlreadyJdDelivery) {
        if (hasAlreadyJdDelivery) { //已经京东配送，不需要快递单号以及派送员
            return true;
        }
        if (TextUtils.isEmpty(params.getExpressName())) {
            HintUtils.showShortToast(getContext(), "请选择承运商");
            return false;
        }
        String expressCode = params.getShipNo();
        boolean isMobileExpress = "-103".equals(params.getExpressId());
        // The "-103" carrier needs no waybill, since its code field is hidden.
        if (TextUtils.isEmpty(expressCode) && !isMobileExpress) {
            HintUtils.showShortToast(getContext(), "请输入运单号");
            return false;
        }

        String mobile = params.getExpressPhone();
        // matches() tests the whole string: a 1, a digit 3 to 9, any digit, then 4 to 8 more
        // digits, 7 to 11 digits in all. Example: "13812345678" (11 digits) passes; "12345678901"
        // fails on its second digit; "138123" fails with only 6 digits.
        if (isMobileExpress && !mobile.matches("1[3-9][0-9]\\d{4,8}")) {
            HintUtils.showShortToast(getContext(), "请输入正确的电话号码");
            return false;
        }


        return true;
    }


    /**
     * parseArguments must run first, because initShow and fetchDetailList both read mVendorModel.
     */
    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        StatisticsManager.sendPvStatistics(getContext(), "JDMDropShipDeliveryDetailViewController");
        parseArguments();
        initShow();
        fetchDetailList();
    }


    private void parseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVendorModel = (VendorModel) arguments.getSerializable("key_argument_vendor_model");
        }
    }

    /**
     * 配置订单基本信息显示
     */
    private void initShow() {
        if (mVendorModel != null) {

            // Already delivered: carrier and waybill come from the model and are locked, the
            // scanner is hidden and the package count shown.
            if (mVendorModel.hasAlreadyJdDelivery()) {
                //已经京东配送，直接填充显示
                mIvCompanyAllow.setVisibility(View.INVISIBLE);
                mContainerDeliveryCompany.setClickable(false);
                mContainerScanner.setVisibility(View.GONE);
                mContainerPackageCount.setVisibility(View.VISIBLE);
                String expressName = mVendorModel.getSelectedExpressName();
                mTvDeliveryCompany.setText(expressName);
                String expressCode = mVendorModel.getSelectedExpressCode();
                mEdDeliveryCode.setText(expressCode);
                
                mEdDeliveryCode.setFocusable(false);
            } else {
                // Not yet delivered: the counter is hidden first, then bindDeliveryCompany may
                // show it again if the preselected carrier has express id "2087", so these two
                // steps must stay in this order.
                mContainerDeliveryCompany.setClickable(true);
                mIvCompanyAllow.setVisibility(View.VISIBLE);
                mContainerScanner.setVisibility(View.VISIBLE);
                mContainerPackageCount.setVisibility(View.GONE);
                bindDeliveryCompany();//绘制配置承运商
                mEdDeliveryCode.setText("");
                mEdDeliveryCode.setFocusable(true);
            }
        } else {
            // Without a model the form shows the placeholder and empty waybill with no carrier
            // tag, so send validation would stop at the carrier check.
            mIvCompanyAllow.setVisibility(View.VISIBLE);
            mContainerScanner.setVisibility(View.VISIBLE);
            mContainerPackageCount.setVisibility(View.GONE);
            mTvDeliveryCompany.setText("请选择");
            mEdDeliveryCode.setText("");
        }

    }

    /**
     * 配置承运商显示，根据mVendorModel的承运商列表配置显示
     */
    private void bindDeliveryCompany() {
        // The first carrier in the model's list is preselected and stored as the tag, so the user
        // can send without opening the picker; an empty or null list leaves the tag unset.
        List<VendorExpressModel> models = mVendorModel.getVendorExpressModelList();
        if (models != null && models.size() >= 1) {
            VendorExpressModel model = models.get(0);
            reactionToSelectedExpressCompany(model);
            String expressName = model.getExpressName();
            mTvDeliveryCompany.setText(expressName);
            mTvDeliveryCompany.setTag(model);
        } else {
            mTvDeliveryCompany.setText("请选择");
        }
    }

    /**
     * 选中特定物流公司后触发的反应
     *
     * @param model 选中的物流公司
     */
    private void reactionToSelectedExpressCompany(VendorExpressModel model) {
        if (model == null) {
            return;
        }
        String expressId = model.getExpressId();
        boolean isPackageCountExpress = "2087".equals(expressId);
        boolean isMobileExpress = "-103".equals(expressId);
        if (isPackageCountExpress) {
            //配置为包裹张数和快递单号
            mContainerDeliveryCode.setVisibility(View.VISIBLE);
            mContainerPackageCount.setVisibility(View.VISIBLE);
            mContainerDeliveryMobile.setVisibility(View.GONE);
            // The counter starts from the model's stored package number rather than from 1.
            String packNum = mVendorModel.getSelectedPackNum();
            mTvPackageCount.setText(packNum);
            //控制默认加减符号

            try {
                // Only the minus icon is set here; the plus icon keeps whatever state it had. A
                // null or non-numeric packNum lands in the catch and leaves minus at its _01
                // image.
                int packNumCount = Integer.parseInt(packNum);
                if (packNumCount <= 1) {
                    mIvMinus.setImageResource(R.drawable.ic_vendor_minus_00);
                } else {
                    mIvMinus.setImageResource(R.drawable.ic_vendor_minus_01);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mIvMinus.setImageResource(R.drawable.ic_vendor_minus_01);
            }

        } else if (isMobileExpress) {
            //配置为仅输入电话
            mContainerDeliveryCode.setVisibility(View.GONE);
            mContainerPackageCount.setVisibility(View.GONE);
            mContainerDeliveryMobile.setVisibility(View.VISIBLE);
            // Waybill and counter are cleared so leftover values from an earlier carrier are not
            // sent.
            mEdDeliveryCode.setText("");
            mEdDeliveryMobile.requestFocus();
            mTvPackageCount.setText("");
        } else {
            //配置为快递单号
            mContainerDeliveryCode.setVisibility(View.VISIBLE);
            mContainerPackageCount.setVisibility(View.GONE);
            mContainerDeliveryMobile.setVisibility(View.GONE);
            // The counter is cleared because it is hidden in this mode; the waybill text is kept.
            mTvPackageCount.setText("");
        }
    }

    /**
     * 配置交付信息显示
     */
    private void setupDeliveryDescribe(List<ShipModel> models) {
        // Only the first ShipModel's express info is shown in the row; a null or empty list shows
        // the no-delivery string and disables the row so the detail dialog cannot open.
        boolean hasVendorDescribeList = models != null && !models.isEmpty();
        if (hasVendorDescribeList) {
            mContainerDeliveryDescribe.setClickable(true);
            mTvDeliveryDescribe.setText(models.get(0).getExpressInfo());
            mIvDeliveryDescribe.setVisibility(View.VISIBLE);
        } else {
            mTvDeliveryDescribe.setText(getResources().getText(R.string.vendor_manage_detail_no_delivery));
            mIvDeliveryDescribe.setVisibility(View.GONE);
            mContainerDeliveryDescribe.setClickable(false);
        }
    }

    /**
     * 请求订单详情数据
     */
    private void fetchDetailList() {
        // Assumes mVendorModel is set by parseArguments; the order number is the only request
        // parameter.
        String orderNo = mVendorModel.getOrderNo();
        VendorDetailParams params = new VendorDetailParams(orderNo);
        DataLayer.getInstance().getVendorManageService()
                .fetchVendorDetail(params)
                .compose(RxJavaHelper.<VendorDetail>getNetRequestTransformer(this))
                .subscribe(new Action1<VendorDetail>() {
                    @Override
                    public void call(VendorDetail vendorDetail) {
                        // Stored before binding so that the send and express-detail actions can
                        // use it.
                        mVendorDetail = vendorDetail;
                        bindData(vendorDetail);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On failure the header and lower section keep their layout defaults and
                        // mVendorDetail stays null.
                        HintUtils.showShortToast(getContext(), "获取数据失败，稍后再试");
                    }
                });
    }

    /**
     * 数据自详情请求中得到，绑定
     */
    private void bindData(VendorDetail vendorDetail) {
        //绑定上部
        bindTopData(vendorDetail);
        //绑定下部
        bindBottomData(vendorDetail);
    }

    private void bindTopData(VendorDetail vendorDetail) {
        // A null detail leaves the header untouched.
        if (vendorDetail == null) {
            return;
        }
        mTvOrderId.setText("订单号:   " + vendorDetail.getOrderId());
        mTvOrderStatus.setText(vendorDetail.getOrderStatus());
        setupDeliveryDescribe(vendorDetail.getShipModelList());
    }

    private void bindBottomData(VendorDetail vendorDetail) {
        // A new BindingController wraps mContainerDetail on each bind and fills it from the
        // detail.
        new BindingController(mContainerDetail).bindData(vendorDetail);
    }

}
