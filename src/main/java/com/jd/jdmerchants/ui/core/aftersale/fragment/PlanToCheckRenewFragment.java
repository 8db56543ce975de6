/*
 * Form for a plan-to-check after-sale operation that fills itself from API data in
 * fillFormWithApiData, or from a previously saved model in fillFormWithCachedData. On save it
 * validates every field, runs a chain of checks, then caches an ASOperationForSubmitRenewModel
 * through the after-sale service, keyed by getParams(). The customer address levels live in
 * mCustomerAddressModel from the base class, while text views show their names, and validation
 * looks at both. When the API data calls for a pickup fee, fetchPickupFeeList loads fee options,
 * builds a picker and records the chosen id in pickUpFeeId, which the save then requires.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitRenewModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionValueModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckProductListActivity;

import java.util.ArrayList;

public class PlanToCheckRenewFragment
        extends BasePlanToCheckOperationFragment<ASOperationForSubmitRenewModel> {

    @BindView(R.id.tv_account_id_value)
    TextView tvAccount;

    @BindView(R.id.tv_order_id_value)
    TextView tvOrderId;

    @BindView(R.id.tv_aftersale_address_value)
    TextView tvAftersaleAddressValue;

    @BindView(R.id.tv_city_value)
    TextView tvCityValue;

    @BindView(R.id.tv_street_value)
    TextView tvStreetValue;

    @BindView(R.id.et_address_value)
    EditText etAddressValue;

    @BindView(R.id.et_customer_name_value)
    EditText etCustomerNameValue;

    @BindView(R.id.et_customer_phone_value)
    EditText etCustomerPhoneValue;

    @BindView(R.id.tv_invoice_no_value)
    TextView tvInvoiceNoValue;

    @BindView(R.id.et_memo_value)
    EditText etMemoValue;

    @BindView(R.id.tBtn_invoice_switch)
    ToggleButton tBtnInvoiceSwitch;

    @BindView(R.id.tBtn_package_switch)
    ToggleButton tBtnPackageSwitch;

    @BindView(R.id.tBtn_report_switch)
    ToggleButton tBtnReportSwitch;

    @BindView(R.id.et_remark_value)
    EditText etRemarkValue;

    @BindView(R.id.et_ins_value)
    EditText etInsValue;

    @BindView(R.id.rl_pickup_fee)
    RelativeLayout rlPickupFee;

    @BindView(R.id.tv_pickup_fee_name)
    TextView tvPickupFeeName;

    @BindView(R.id.tv_pickup_fee_value)
    TextView tvPickupFeeValue;

    @BindView(R.id.rl_aftersale_address)
    RelativeLayout rlAftersaleAddress;

    @BindView(R.id.rl_city)
    RelativeLayout rlCity;

    @BindView(R.id.rl_street)
    RelativeLayout rlStreet;

    /**
     * Built in fetchPickupFeeList once fee options arrive and null until then, so
     * showPickUpFeeList does nothing before a successful fetch.
     */
    AlertView pickUpFeeDialog;

    /**
     * Set true when a fee fetch starts and false when the API data shows no pickup fee; while
     * true, saving requires pickUpFeeId and adds a deduction entry to the model.
     */
    private boolean showPickUpFee = false;

    /**
     * Id of the chosen pickup fee, set from the default option, from the picker or from cached
     * data; an empty string means none is chosen.
     */
    private String pickUpFeeId = "";

    /**
     * Runs the checks in a fixed order and shows only the first failing message. Selection fields
     * are judged by their label text as well as by the address model, and the check chain starts
     * only when every check passes.
     */
    @Override
    public void onCacheDataBtnClicked() {
        // The label and the model are tested separately, so a missing district in either one fails
        // the save.
        if (tvCityValue.getText().equals("请选择")
                || mCustomerAddressModel.getDistrictAddress() == null) {
            showErrorViewWithMask("客户省市区地址未选择！");
        } else if (tvStreetValue.getText().equals("请选择")
                || mCustomerAddressModel.getStreetAddress() == null) {
            showErrorViewWithMask("客户街道地址未选择！");
        } else if (tvAftersaleAddressValue.getText().equals("请选择")) {
            showErrorViewWithMask("售后地址未选择！");
        } else if (TextUtils.isEmpty(etAddressValue.getText())) {
            showErrorViewWithMask("请填写客户详细地址！");
        } else if (etAddressValue.getText().length() > 500) {
            showErrorViewWithMask("客户详细地址长度不能超过500个汉字！");
        } else if (TextUtils.isEmpty(etCustomerNameValue.getText())) {
            showErrorViewWithMask("请填写客户名称！");
        } else if (TextUtils.isEmpty(etCustomerPhoneValue.getText())) {
            showErrorViewWithMask("请填写客户手机！");
        } else if (etCustomerPhoneValue.getText().length() > 11) {
            showErrorViewWithMask("客户手机号码长度不合法！");
        } else if (TextUtils.isEmpty(etMemoValue.getText())) {
            showErrorViewWithMask("请填写取件备注！");
        } else if (etMemoValue.getText().length() > 500) {
            showErrorViewWithMask("取件备注不能超过500个字符");
        } else if (TextUtils.isEmpty(etRemarkValue.getText())) {
            showErrorViewWithMask("请填写审核意见！");
        } else if (etRemarkValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("审核意见不能超过500个字符");
        } else if (TextUtils.isEmpty(etInsValue.getText())) {
            showErrorViewWithMask("请填写申请说明！");
        } else if (etInsValue.getText().toString().length() > 500) {
            showErrorViewWithMask("申请说明不能超过500个字符");
        } else if (showPickUpFee && TextUtils.isEmpty(pickUpFeeId)) {
            showErrorViewWithMask("请先选择误购取件费！");
        } else {
            // Each check runs the next one once it passes; caching happens last
            checkGiftProduct(() -> checkReplaceableProduct(() -> checkJdDelivery(() ->
                    checkInventoryStatus(this::continueCacheData))));
        }
    }

    /**
     * Builds the cache model from the form and stores it. It is reached only as the last step of
     * the check chain started by onCacheDataBtnClicked.
     */
    private void continueCacheData() {
        ASOperationForSubmitRenewModel savedModel = new ASOperationForSubmitRenewModel();
        savedModel.setName(etCustomerNameValue.getText().toString());
        savedModel.setPhone(etCustomerPhoneValue.getText().toString());
        savedModel.setAddressName(tvCityValue.getText().toString());
        savedModel.setCustomerAddress(mCustomerAddressModel.toAddressList());
        savedModel.setStreet(tvStreetValue.getText().toString());
        savedModel.setAddressDetail(etAddressValue.getText().toString());
        savedModel.setServiceAddressName(tvAftersaleAddressValue.getText().toString());
        // Looks up the API service address whose name equals the label text. When none matches,
        // the save stops with an error and nothing is cached.
        ASOperationExistsInfoModel.ServiceAddress selectedAddress = CollectionUtil.findMemberFromList(getApiData().getServiceAddressList(),
                serviceAddress -> serviceAddress.getServiceAddressName().equals(savedModel.getServiceAddressName()));
        if (selectedAddress == null) {
            showErrorViewWithMask("售后地址未选择！");
            return;
        }
        savedModel.setServiceAddressId(selectedAddress.getServiceAddressId());
        savedModel.setInvoiceNum(tvInvoiceNoValue.getText().toString());
        savedModel.setIsNeedPack(tBtnPackageSwitch.getToggleStatus());
        savedModel.setIsNeedInvoice(tBtnInvoiceSwitch.getToggleStatus());
        savedModel.setIsNeedCheckReport(tBtnReportSwitch.getToggleStatus());
        savedModel.setRemark(etRemarkValue.getText().toString().trim());
        savedModel.setMemo(etMemoValue.getText().toString());
        savedModel.setIns(etInsValue.getText().toString());
        // Product fields come from the base model, not from the form.
        savedModel.setSkuId(getModel().getSkuId());
        savedModel.setSkuName(getModel().getSkuName());
        savedModel.setServiceTotal(getModel().getServiceTotal());
        // A chosen fee is stored as one deduction group holding one entry, with pickUpFeeId passed
        // as both constructor arguments; fillFormWithCachedData reads it back from position
        // [0][0].
        if (showPickUpFee) {
            savedModel.setHasPickfreight("1");
            savedModel.setPickUpFeeName(tvPickupFeeValue.getText().toString());
            savedModel.setDeductionlist(new ArrayList<>());
            savedModel.getDeductionlist().add(new ArrayList<>());
            savedModel.getDeductionlist().get(0).add(new ASOperationForSubmitRenewModel.DeductionInfo(pickUpFeeId, pickUpFeeId));
        } else {
            savedModel.setHasPickfreight("0");
            savedModel.setPickUpFeeName("");
            savedModel.setDeductionlist(null);
        }
        // The gift list comes from the base class's selectedGiftList, not from this form.
        savedModel.setGiftList(selectedGiftList);

        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(
                getParams(), savedModel);

        showSaveSuccessDialog();
    }

    /**
     * Loads fee titles and options from the after-sale service. On success it shows the fee row,
     * labels it with the first title and builds a picker over the first option list. An empty
     * response or an error shows a dialog and closes the activity.
     */
    private void fetchPickupFeeList(boolean fillFormWithData) {
        // Set before the request, so a save attempted during loading already requires a fee.
        showPickUpFee = true;

        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchRefundDeductionInfo()
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(deductionResponse -> {
                    // Both lists must be non-empty, and only index 0 of each is used afterwards.
                    if(deductionResponse != null && !CollectionUtil.isEmpty(deductionResponse.getDeductionTitleList())
                            && !CollectionUtil.isEmpty(deductionResponse.getDeductionValueList())){
                        rlPickupFee.setVisibility(View.VISIBLE);

                        tvPickupFeeName.setText(deductionResponse.getDeductionTitleList().get(0)
                                .getDeductionName());

                        // When fillFormWithData is false, tvPickupFeeValue and pickUpFeeId keep
                        // their current values, for example ones restored from cached data. When
                        // it is true, the first option whose isDefault is "1" is preselected.
                        if(fillFormWithData){
                            for(DeductionValueModel valueModel : deductionResponse
                                    .getDeductionValueList().get(0)){
                                if(valueModel.getIsDefault().equals("1")){
                                    tvPickupFeeValue.setText(valueModel.getFeeName());
                                    pickUpFeeId = valueModel.getFeeId();
                                    break;
                                }
                            }
                        }

                        // The picker lists the fee names of the first option list in order, so a
                        // clicked position indexes that same list for both the name and the id.
                        pickUpFeeDialog = new AlertView("误购取件费", null, "取消",
                                null,
                                CollectionUtil.getAttributeArrayFromList(
                                        deductionResponse.getDeductionValueList().get(0),
                                        DeductionValueModel::getFeeName),
                                getActivity(),
                                AlertView.Style.ActionSheet, (o, position) -> {
                            // Cancel keeps the previous choice, and the dialog is dismissed either
                            // way.
                            if(position != AlertView.CANCEL_POSITION){
                                tvPickupFeeValue.setText(deductionResponse
                                        .getDeductionValueList().get(0).get(position).getFeeName());
                                pickUpFeeId = deductionResponse
                                        .getDeductionValueList().get(0).get(position).getFeeId();
                            }

                            pickUpFeeDialog.dismiss();
                        });

                    }else{
                        showInfoDialogAndCloseActivity("错误", "获取误购取件费信息失败，请检查网络后再试!");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showInfoDialogAndCloseActivity("错误", "获取误购取件费信息异常，请检查网络后再试!");
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_renew;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadingData() {

    }

    /**
     * Restores the form from a saved model: address levels 0 to 3 go into mCustomerAddressModel,
     * then the texts and toggles are set. The fee is restored only when the saved flag is "1",
     * reading the id from the entry that continueCacheData wrote at [0][0].
     */
    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitRenewModel cachedData) {
        mCustomerAddressModel.setProvinceAddress(
                cachedData.getCustomerAddressWithLevel(0));
        mCustomerAddressModel.setCityAddress(
                cachedData.getCustomerAddressWithLevel(1));
        mCustomerAddressModel.setDistrictAddress(
                cachedData.getCustomerAddressWithLevel(2));
        mCustomerAddressModel.setStreetAddress(
                cachedData.getCustomerAddressWithLevel(3));
        etCustomerNameValue.setText(cachedData.getName());
        etCustomerPhoneValue.setText(cachedData.getPhone());
        tvCityValue.setText(cachedData.getAddressName());
        tvStreetValue.setText(cachedData.getStreet());
        etAddressValue.setText(cachedData.getAddressDetail());
        tvAftersaleAddressValue.setText(cachedData.getServiceAddressName());
        tvInvoiceNoValue.setText(cachedData.getInvoiceNum());
        etMemoValue.setText(cachedData.getMemo());
        etRemarkValue.setText(cachedData.getRemark());
        etInsValue.setText(cachedData.getIns());
        tBtnInvoiceSwitch.switchToggle(cachedData.isNeedInvoince());
        tBtnPackageSwitch.switchToggle(cachedData.isNeedPack());
        tBtnReportSwitch.switchToggle(cachedData.isNeedCheckReport());
        if(cachedData.getHasPickfreight().equals("1")){
            tvPickupFeeValue.setText(cachedData.getPickUpFeeName());
            pickUpFeeId = cachedData.getDeductionlist().get(0).get(0).getDeductionid();
        }
    }

    /**
     * Fills the service address label, prepares the dialogs and sets order id and account every
     * time. Customer data from the API is copied only when apiResponseForOpen is true, and the
     * pickup fee row follows the API flag.
     */
    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel apiData,
                                       boolean apiResponseForOpen) {
        // With an empty list the label is left as it is, and save then compares it against the
        // placeholder text.
        if (!CollectionUtil.isEmpty(apiData.getServiceAddressList())) {
            tvAftersaleAddressValue.setText(apiData.getServiceAddressList().get(0)
                    .getServiceAddressName());
        }
        prepareProvinceSelectDialog(false, tvCityValue, tvStreetValue, null);
        prepareServiceAddressDialog(tvAftersaleAddressValue);

        if (apiResponseForOpen) {
            if (!CollectionUtil.isEmpty(apiData.getDefaultSelectedCustomerAddressList())) {
                mCustomerAddressModel.setProvinceAddress(
                        apiData.getCustomerAddressWithLevel(0));
                mCustomerAddressModel.setCityAddress(
                        apiData.getCustomerAddressWithLevel(1));
                mCustomerAddressModel.setDistrictAddress(
                        apiData.getCustomerAddressWithLevel(2));
                // With no street level from the API but a district set, a street with id "0" and
                // an empty name is stored, so the model's street is non-null for the save check.
                if(apiData.getCustomerAddressWithLevel(3) != null){
                    mCustomerAddressModel.setStreetAddress(
                            apiData.getCustomerAddressWithLevel(3));
                }else if(mCustomerAddressModel.getDistrictAddress() != null){
                    mCustomerAddressModel.setStreetAddress(
                            new ASOperationExistsInfoModel.BaseCustomerAddress("0", "", 0));
                }
            }
            etCustomerNameValue.setText(apiData.getName());
            etCustomerPhoneValue.setText(apiData.getPhone());
            etAddressValue.setText(apiData.getAddressDetail());
            tvInvoiceNoValue.setText(apiData.getInvoiceNum());
            etMemoValue.setText(apiData.getMemo());
            tBtnInvoiceSwitch.switchToggle(apiData.isNeedInvoice());
            tBtnPackageSwitch.switchToggle(apiData.isNeedPackage());
            tBtnReportSwitch.switchToggle(apiData.isNeedCheckReport());
            // Labels are derived from the model after it is filled, so they show the API address
            // levels.
            tvCityValue.setText(mCustomerAddressModel.getCustomerAddressNamePRD());
            tvStreetValue.setText(mCustomerAddressModel.getCustomerAddressNameStreet());
        }

        // Order id and account are set regardless of apiResponseForOpen.
        tvOrderId.setText(getModel().getServiceId());
        tvAccount.setText(apiData.getUserAccount());

        // apiResponseForOpen decides whether fetchPickupFeeList preselects the default fee.
        // Without a fee, the row is hidden and the fee requirement is dropped.
        if (apiData.showPickfreight()) {
            fetchPickupFeeList(apiResponseForOpen);
        } else {
            showPickUpFee = false;
            rlPickupFee.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the province dialog, calling prepareProvinceSelectDialog with true when
     * provinceSelectDialog is still null.
     */
    @OnClick(R.id.rl_city)
    public void citySelect() {
        if (provinceSelectDialog != null) {
            provinceSelectDialog.show();
        } else {
            prepareProvinceSelectDialog(true, tvCityValue, tvStreetValue, null);
        }
    }

    /**
     * Shows the street dialog if it exists. Otherwise it shows a hint only when the model has no
     * street yet.
     */
    @OnClick(R.id.rl_street)
    public void streetSelect() {
        if (streetSelectDialog != null) {
            streetSelectDialog.show();
        } else {
            if (mCustomerAddressModel.getStreetAddress() == null) {
                showInfoViewWithMask("请先选择省市区地址！");
            }
        }
    }

    /**
     * Does nothing until serviceAddressDialog exists.
     */
    @OnClick(R.id.rl_aftersale_address)
    public void serviceAddressSelect() {
        if (serviceAddressDialog != null) {
            serviceAddressDialog.show();
        }
    }

    /**
     * Opens the product list activity, passing the API gift list and the operation id as
     * serializable extras under fixed keys.
     */
    @OnClick(R.id.rl_product_list)
    public void showProductList() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_plan_check_product_list",
                getApiData().getGiftList());
        bundle.putSerializable("extra_module_operation_id",
                getOperationId());
        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckProductListActivity.class, bundle);
    }

    @OnClick(R.id.rl_pickup_fee)
    public void showPickUpFeeList() {
        if (pickUpFeeDialog != null) {
            pickUpFeeDialog.show();
        }
    }
}
