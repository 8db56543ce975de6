/*
 * Edits and saves a "send new" after-sale form: customer name, phone, a four-level address, remark
 * and instructions. The form is filled either from API data or from a previously cached
 * ASOperationForSubmitSendNewModel. The address levels live in mCustomerAddressModel, which this
 * class shares with the province and street dialogs it prepares through the base class. On save,
 * onCacheDataBtnClicked validates the fields in a fixed order. It then runs four asynchronous
 * checks in sequence, each continuing through an Action0 callback, and only after the last one
 * does continueCacheData build the model and store it through DataLayer.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitSendNewModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckProductListActivity;

import rx.functions.Action0;

/**
 * The type argument fixes the model type that fillFormWithCachedData receives and that
 * continueCacheData writes.
 */
public class PlanToCheckSendNewFragment extends
        BasePlanToCheckOperationFragment<ASOperationForSubmitSendNewModel> {

    /**
     * This field is declared as a TextView, and its binding casts it to TextView even though it is
     * edited like the EditText fields.
     */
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
    @BindView(R.id.et_ins_value)
    EditText etInsValue;
    @BindView(R.id.tv_service_no_value)
    TextView tvServiceNoValue;
    @BindView(R.id.tv_account_value)
    TextView tvAccountValue;
    @BindView(R.id.tv_apply_value)
    TextView tvApplyValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_sendnew;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel model, boolean isTrueAddress) {
        // The province dialog is always prepared here with false as its first argument, whereas
        // citySelect passes true only when no dialog exists yet.
        prepareProvinceSelectDialog(false, tvCityValue, tvStreetValue, null);
        // When isTrueAddress is false, the customer fields are left untouched and only the service
        // number, account and applicant name below are filled.
        if (isTrueAddress) {
            // Levels 0 to 3 map to province, city, district and street. If the list is empty,
            // mCustomerAddressModel is not changed, but the city and street labels are still set
            // from its current contents.
            if (!CollectionUtil.isEmpty(model.getDefaultSelectedCustomerAddressList())) {
                mCustomerAddressModel.setProvinceAddress(model.getCustomerAddressWithLevel(0));
                mCustomerAddressModel.setCityAddress(model.getCustomerAddressWithLevel(1));
                mCustomerAddressModel.setDistrictAddress(model.getCustomerAddressWithLevel(2));
                // When the API gives no street but a district exists, a placeholder street is
                // stored so that the street is not null. That keeps onCacheDataBtnClicked's street
                // check and streetSelect's "choose province first" prompt from firing.
                if (model.getCustomerAddressWithLevel(3) != null) {
                    mCustomerAddressModel.setStreetAddress(model.getCustomerAddressWithLevel(3));
                } else if (mCustomerAddressModel.getDistrictAddress() != null) {
                    mCustomerAddressModel.setStreetAddress(new ASOperationExistsInfoModel.BaseCustomerAddress("0", "",  0));
                }
            }
            etCustomerNameValue.setText(model.getName());
            etCustomerPhoneValue.setText(model.getPhone());
            etAddressValue.setText(model.getAddressDetail());
            tvCityValue.setText(mCustomerAddressModel.getCustomerAddressNamePRD());
            tvStreetValue.setText(mCustomerAddressModel.getCustomerAddressNameStreet());
        }
        // The service number comes from getModel(), not from the API model passed in.
        tvServiceNoValue.setText(getModel().getServiceId());
        tvAccountValue.setText(model.getUserAccount());
        tvApplyValue.setText(model.getApplyname());
    }

    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitSendNewModel cachedModel) {
        // All four levels are copied as given, nulls included. A cached model without a street
        // therefore fails the street check on the next save.
        mCustomerAddressModel.setProvinceAddress(cachedModel.getCustomerAddressWithLevel(0));
        mCustomerAddressModel.setCityAddress(cachedModel.getCustomerAddressWithLevel(1));
        mCustomerAddressModel.setDistrictAddress(cachedModel.getCustomerAddressWithLevel(2));
        mCustomerAddressModel.setStreetAddress(cachedModel.getCustomerAddressWithLevel(3));

        etCustomerNameValue.setText(cachedModel.getName());
        etCustomerPhoneValue.setText(cachedModel.getPhone());
        // The labels are restored from the cached display strings rather than rebuilt from the
        // address model.
        tvCityValue.setText(cachedModel.getAddressName());
        tvStreetValue.setText(cachedModel.getStreet());
        etAddressValue.setText(cachedModel.getAddressDetail());
        etRemarkValue.setText(cachedModel.getRemark());
        etInsValue.setText(cachedModel.getIns());
    }

    @Override
    protected void loadingData() {

    }

    @Override
    public void onCacheDataBtnClicked() {
        // The checks run top to bottom and stop at the first failure, which shows one message. A
        // label still showing the placeholder "请选择", or a missing district or street in the model,
        // counts as unselected.
        if (tvCityValue.getText().equals("请选择") || mCustomerAddressModel.getDistrictAddress() == null) {
            showErrorViewWithMask("客户省市区地址未选择");
        } else if (tvStreetValue.getText().equals("请选择") || mCustomerAddressModel.getStreetAddress() == null) {
            showErrorViewWithMask("客户街道地址未选择");
        } else if (TextUtils.isEmpty(etAddressValue.getText())) {
            showErrorViewWithMask("请填写客户详细地址");
        } else if (etAddressValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("客户详细地址长度不能超过500个字符");
        } else if (TextUtils.isEmpty(etCustomerNameValue.getText())) {
            showErrorViewWithMask("请填写客户名称");
        } else if (TextUtils.isEmpty(etCustomerPhoneValue.getText())) {
            showErrorViewWithMask("请填写客户手机");
        } else if (etCustomerPhoneValue.getText().toString().trim().length() > 11) {
            showErrorViewWithMask("客户手机号码长度不合法");
        } else if (TextUtils.isEmpty(etRemarkValue.getText())) {
            showErrorViewWithMask("请填写审核意见");
        } else if (etRemarkValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("审核意见不能超过500个字符");
        } else if (TextUtils.isEmpty(etInsValue.getText())) {
            showErrorViewWithMask("请填写申请说明");
        } else if (etInsValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("申请说明不能超过500个字符");
        } else {
            // Each check continues only by calling the Action0 it is given. If a check does not
            // call it, the chain stops there and nothing is cached.
            checkGiftProduct(new Action0() {
                @Override
                public void call() {
                    checkReplaceableProduct(new Action0() {
                        @Override
                        public void call() {
                            checkJdDelivery(new Action0() {
                                @Override
                                public void call() {
                                    checkInventoryStatus(new Action0() {
                                        @Override
                                        public void call() {
                                            continueCacheData();
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    private void continueCacheData() {
        // The phone and remark are trimmed; the name, address detail and instructions are stored
        // as typed. The gift list is the user's selectedGiftList.
        ASOperationForSubmitSendNewModel cachedModel = new ASOperationForSubmitSendNewModel();
        cachedModel.setUseraccount(tvAccountValue.getText().toString());
        cachedModel.setName(etCustomerNameValue.getText().toString());
        cachedModel.setPhone(etCustomerPhoneValue.getText().toString().trim());
        cachedModel.setAddressName(tvCityValue.getText().toString());
        cachedModel.setCustomerAddress(mCustomerAddressModel.toAddressList());
        cachedModel.setStreet(tvStreetValue.getText().toString());
        cachedModel.setAddressDetail(etAddressValue.getText().toString());
        cachedModel.setRemark(etRemarkValue.getText().toString().trim());
        cachedModel.setIns(etInsValue.getText().toString());
        cachedModel.setSkuId(getModel().getSkuId());
        cachedModel.setSkuName(getModel().getSkuName());
        cachedModel.setServiceTotal(getModel().getServiceTotal());
        cachedModel.setGiftList(selectedGiftList);
        // The cache entry is keyed by getParams(). The success dialog follows the call directly,
        // since no result from it is checked.
        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(getParams(), cachedModel);

        showSaveSuccessDialog();
    }

    @OnClick(R.id.rl_city)
    public void citySelect() {
        // Once prepared, the same dialog is reused, so earlier selections are kept between
        // openings.
        if (provinceSelectDialog != null) {
            provinceSelectDialog.show();
        } else {
            prepareProvinceSelectDialog(true, tvCityValue, tvStreetValue, null);
        }
    }

    @OnClick(R.id.rl_street)
    public void streetSelect() {
        // If no street dialog exists yet but a street address is already set, the tap does
        // nothing.
        if (streetSelectDialog != null) {
            streetSelectDialog.show();
        } else if (mCustomerAddressModel.getStreetAddress() == null) {
            showInfoViewWithMask("请先选择省市区地址！");
        }
    }

    @OnClick(R.id.rl_product_info)
    public void showProductList() {
        Bundle bundle = new Bundle();
        // The list shown comes from the API data's gifts, not from selectedGiftList.
        bundle.putSerializable("intent_plan_check_product_list", getApiData().getGiftList());
        bundle.putSerializable("extra_module_operation_id", getOperationId());
        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckProductListActivity.class, bundle);
    }
}
