/*
 * Collects, validates and caches the customer repair form for an after-sale operation that is
 * pending review. The base class supplies the shared state (mCustomerAddressModel, the province
 * and street dialogs, getParams, getApiData) and calls the two fill hooks. fillFormWithApiData
 * loads server data, and fillFormWithCachedData restores a saved draft. Tapping the cache button
 * runs the checks in onCacheDataBtnClicked, and only if all of them pass does continueCacheData
 * build an ASOperationForSubmitFixModel from the widgets and hand it to the after-sale service.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitFixModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckProductListActivity;

/**
 * 描述：待审核-维修
 */
public class PlanToCheckFixFragment extends BasePlanToCheckOperationFragment<ASOperationForSubmitFixModel> {
    @BindView(R.id.et_customer_name_value)
    TextView etCustomerNameValue;
    @BindView(R.id.et_customer_phone_value)
    EditText etCustomerPhoneValue;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city_value)
    TextView tvCityValue;
    @BindView(R.id.rl_street)
    RelativeLayout rlStreet;
    @BindView(R.id.tv_street_value)
    TextView tvStreetValue;
    @BindView(R.id.et_address_value)
    EditText etAddressValue;
    @BindView(R.id.et_remark_value)
    EditText etRemarkValue;
    @BindView(R.id.tBtn_free_switch)
    ToggleButton tBtnFreeSwitch;
    /**
     * Invoice number is display-only: it is refreshed on every API fill but is neither restored
     * from nor written to the cached model.
     */
    @BindView(R.id.tv_invoice_no_value)
    TextView tvInvoiceNoValue;

    /**
     * Left empty; all form content arrives through the fill hooks called by the base class.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void loadingData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_fix;
    }

    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel apiData, boolean isFirstLoad) {
        // Runs on every fill, passing false, with the city and street labels; citySelect repeats
        // this call with true only when provinceSelectDialog is still null.
        prepareProvinceSelectDialog(false, tvCityValue, tvStreetValue, null);
        // Only the first load overwrites the editable fields, so a later reload keeps whatever the
        // user has typed; the invoice number below is set either way.
        if (isFirstLoad) {
            // Address levels 0 to 3 fill province, city, district and street in that order.
            if (!CollectionUtil.isEmpty(apiData.getDefaultSelectedCustomerAddressList())) {
                mCustomerAddressModel.setProvinceAddress(apiData.getCustomerAddressWithLevel(0));
                mCustomerAddressModel.setCityAddress(apiData.getCustomerAddressWithLevel(1));
                mCustomerAddressModel.setDistrictAddress(apiData.getCustomerAddressWithLevel(2));
                // If the server gives three levels but no fourth, the street becomes the entry
                // ("0", "", 0), so the street check in onCacheDataBtnClicked, which only tests for
                // null, passes; with no district the street is left unchanged.
                if (apiData.getCustomerAddressWithLevel(3) != null)
                    mCustomerAddressModel.setStreetAddress(apiData.getCustomerAddressWithLevel(3));
                else if (mCustomerAddressModel.getDistrictAddress() != null) //有区级地址，街道设为可以提交状态
                    mCustomerAddressModel.setStreetAddress(new ASOperationExistsInfoModel.BaseCustomerAddress("0", "", 0));
            }
            etCustomerNameValue.setText(apiData.getName());
            etCustomerPhoneValue.setText(apiData.getPhone());
            etAddressValue.setText(apiData.getAddressDetail());
            tBtnFreeSwitch.switchToggle(apiData.getIsfree());
            // These labels are read from the model after the levels above are set, so moving them
            // earlier would show stale names.
            tvCityValue.setText(mCustomerAddressModel.getCustomerAddressNamePRD());
            tvStreetValue.setText(mCustomerAddressModel.getCustomerAddressNameStreet());
        }
        tvInvoiceNoValue.setText(apiData.getInvoiceNum());
    }

    /**
     * Unlike the API path, this assigns all four levels unconditionally, including a null street.
     * It takes the labels from the saved strings rather than from the model, and it is the only
     * place the remark is restored.
     */
    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitFixModel cachedData) {
        mCustomerAddressModel.setProvinceAddress(cachedData.getCustomerAddressWithLevel(0));
        mCustomerAddressModel.setCityAddress(cachedData.getCustomerAddressWithLevel(1));
        mCustomerAddressModel.setDistrictAddress(cachedData.getCustomerAddressWithLevel(2));
        mCustomerAddressModel.setStreetAddress(cachedData.getCustomerAddressWithLevel(3));
        etCustomerNameValue.setText(cachedData.getName());
        etCustomerPhoneValue.setText(cachedData.getPhone());
        tvCityValue.setText(cachedData.getAddressName());
        tvStreetValue.setText(cachedData.getStreet());
        etAddressValue.setText(cachedData.getAddressDetail());
        etRemarkValue.setText(cachedData.getRemark());
        tBtnFreeSwitch.switchToggle(cachedData.getIsFree());
    }

    /**
     * 校验数据
     */
    @Override
    public void onCacheDataBtnClicked() {
        // Checks run in this order and the first failure shows its message and returns without
        // caching. The address check needs both a changed label and a district; for example, a
        // pick that stops at city still fails because the district is null.
        if (tvCityValue.getText().equals("请选择") || mCustomerAddressModel.getDistrictAddress() == null) {
            showErrorViewWithMask("客户省市区地址未选择！");
            return;
        } else if (tvStreetValue.getText().equals("请选择") || mCustomerAddressModel.getStreetAddress() == null) {
            showErrorViewWithMask("客户街道地址未选择！");
            return;
        } else if (TextUtils.isEmpty(etAddressValue.getText())) {
            showErrorViewWithMask("请填写客户详细地址！");
            return;
        } else if (etAddressValue.getText().length() > 500) {
            showErrorViewWithMask("客户详细地址长度不能超过500个汉字！");
            return;
        } else if (TextUtils.isEmpty(etCustomerNameValue.getText())) {
            showErrorViewWithMask("请填写客户名称！");
            return;
        } else if (TextUtils.isEmpty(etCustomerPhoneValue.getText())) {
            showErrorViewWithMask("请填写客户手机！");
            return;
        } else if (etCustomerPhoneValue.getText().length() > 11) {
            showErrorViewWithMask("客户手机号码长度不合法！");
            return;
        } else if (TextUtils.isEmpty(etRemarkValue.getText())) {
            showErrorViewWithMask("请填写审核意见！");
            return;
        } else if (etRemarkValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("审核意见不能超过500个字符");
            return;
        }
        continueCacheData();
    }

    /**
     * Stores the address both as display strings (address name, street) and as the level list from
     * toAddressList, the same pieces fillFormWithCachedData reads back.
     */
    private void continueCacheData() {
        ASOperationForSubmitFixModel fixModel = new ASOperationForSubmitFixModel();
        fixModel.setName(etCustomerNameValue.getText().toString());
        fixModel.setPhone(etCustomerPhoneValue.getText().toString());
        fixModel.setAddressName(tvCityValue.getText().toString());
        fixModel.setCustomerAddress(mCustomerAddressModel.toAddressList());
        fixModel.setStreet(tvStreetValue.getText().toString());
        fixModel.setAddressDetail(etAddressValue.getText().toString());
        fixModel.setRemark(etRemarkValue.getText().toString().trim());
        fixModel.setIsFree(tBtnFreeSwitch.getToggleStatus());
        // The cache is keyed by the base class's getParams; the success dialog is shown as soon as
        // this call returns, without checking a result.
        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(getParams(), fixModel);
        showSaveSuccessDialog();
    }

    /**
     * Reuses the existing dialog so an earlier selection stays in it; the dialog is prepared only
     * when none exists yet.
     */
    @OnClick(R.id.rl_city)
    public void citySelect() {
        if (provinceSelectDialog != null) {
            provinceSelectDialog.show();
        } else {
            prepareProvinceSelectDialog(true, tvCityValue, tvStreetValue, null);
        }
    }

    @OnClick(R.id.rl_street)
    public void streetSelect() {
        if (streetSelectDialog != null) {
            streetSelectDialog.show();
        } else {
            // With no street dialog yet and no street address set, the user is told to pick
            // province, city and district first.
            if (mCustomerAddressModel.getStreetAddress() == null)
                showInfoViewWithMask("请先选择省市区地址！");
        }
    }

    @OnClick(R.id.rl_product_info)
    public void showProductList() {
        // Hands the API commodity list and the operation id to the product list screen under these
        // two keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_plan_check_product_list", getApiData().getCommodityList());
        bundle.putSerializable("extra_module_operation_id", getOperationId());
        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckProductListActivity.class, bundle);
    }
}
