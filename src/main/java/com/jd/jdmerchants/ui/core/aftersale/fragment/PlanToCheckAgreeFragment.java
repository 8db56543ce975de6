/*
 * Collects a merchant's agree decision on an after-sale check plan and caches it through the
 * after-sale service. fillFormWithApiData shows server values and prepares the address picker, and
 * fillFormWithCachedData restores a previously cached draft. onCacheDataBtnClicked validates the
 * form, builds an ASOperationForSubmitAgreeModel, caches it and confirms with a dialog.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitAgreeModel;

import rx.functions.Func1;

public class PlanToCheckAgreeFragment extends BasePlanToCheckOperationFragment<ASOperationForSubmitAgreeModel> {

    @BindView(R.id.tv_skuname)
    TextView tvSkuName;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.tBtn_package_switch)
    ToggleButton tBtnPackageSwitch;
    @BindView(R.id.tBtn_report_switch)
    ToggleButton tBtnReportSwitch;
    @BindView(R.id.tBtn_invoice_switch)
    ToggleButton tBtnInvoiceSwitch;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @BindView(R.id.rl_aftersale_address)
    RelativeLayout rlAftersaleAddress;
    @BindView(R.id.tv_aftersale_address_value)
    TextView tvAftersaleAddressValue;
    @BindView(R.id.et_remark_value)
    EditText etRemarkValue;
    @BindView(R.id.et_memo_value)
    EditText etMemoValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_agree;
    }

    @Override
    protected void loadingData() {

    }

    @Override
    protected void init() {
    }

    @Override
    protected void fillFormWithApiData(final ASOperationExistsInfoModel model, boolean isLayoutReload) {
        // Preselects the first service address when the API sends any; otherwise the address text
        // is left as it was, and the save check rejects it if it still reads 请选择.
        if (!CollectionUtil.isEmpty(model.getServiceAddressList())) {
            tvAftersaleAddressValue.setText(model.getServiceAddressList().get(0).getServiceAddressName());
        }
        prepareServiceAddressDialog(tvAftersaleAddressValue);
        tvSkuName.setText(model.getApplyprd());
        tvAccountName.setText(model.getName());
        tvAccountPhone.setText(model.getPhone());
        tvInvoiceType.setText(model.getInvoicetype());
        tvInvoiceNum.setText(model.getInvoiceNum());
        // The toggle switches take the API values only when isLayoutReload is true; otherwise they
        // keep their current state.
        if (isLayoutReload) {
            tBtnInvoiceSwitch.switchToggle(model.isNeedInvoice());
            tBtnReportSwitch.switchToggle(model.isNeedCheckReport());
            tBtnPackageSwitch.switchToggle(model.isNeedPackage());
        }
    }

    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitAgreeModel model) {
        // Restores every field the save step writes, with the address given by name only; its id
        // is not restored and is looked up again on the next save.
        tBtnPackageSwitch.switchToggle(model.isNeedPackage());
        tBtnReportSwitch.switchToggle(model.isNeedCheckReport());
        tBtnInvoiceSwitch.switchToggle(model.isNeedInvoice());
        etRemarkValue.setText(model.getRemark());
        etMemoValue.setText(model.getMemo());
        tvAftersaleAddressValue.setText(model.getServiceAddressName());
    }

    @OnClick(R.id.rl_aftersale_address)
    public void serviceAddressSelect(){
        // Does nothing until serviceAddressDialog has been set.
        if(serviceAddressDialog!=null) {
            serviceAddressDialog.show();
        }
    }

    @Override
    public void onCacheDataBtnClicked() {
        // The checks run in order and stop at the first failure: address placeholder, empty
        // opinion, opinion over 500 characters, memo over 500 characters, then the address lookup
        // below.
        if (tvAftersaleAddressValue.getText().equals("请选择")) {
            showErrorViewWithMask("售后地址未选择！");
            return;
        }
        if (TextUtils.isEmpty(etRemarkValue.getText())) {
            showErrorViewWithMask("请填写审核意见！");
            return;
        }

        // Length is counted after trimming, so 500 characters of text with spaces around them
        // pass, while 501 characters fail.
        if (etRemarkValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("审核意见不能超过500个汉字！");
            return;
        }

        if (etMemoValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("备注信息不能超过500个汉字！");
            return;
        }

        final ASOperationForSubmitAgreeModel model = new ASOperationForSubmitAgreeModel();
        model.setIsNeedInvoice(tBtnInvoiceSwitch.getToggleStatus());
        model.setIsNeedCheckReport(tBtnReportSwitch.getToggleStatus());
        model.setIsNeedPackage(tBtnPackageSwitch.getToggleStatus());
        // The opinion is stored trimmed but the memo keeps its surrounding spaces, although both
        // were length-checked after trimming.
        model.setRemark(etRemarkValue.getText().toString().trim());
        model.setMemo(etMemoValue.getText().toString());
        model.setServiceAddressName(tvAftersaleAddressValue.getText().toString());
        // The id is found by matching the displayed address name against the API list, so a name
        // that no API entry carries stops the save with the same unselected-address error.
        final ASOperationExistsInfoModel.ServiceAddress selectedAddress = CollectionUtil.findMemberFromList(getApiData().getServiceAddressList(), new Func1<ASOperationExistsInfoModel.ServiceAddress, Boolean>() {
            @Override
            public Boolean call(ASOperationExistsInfoModel.ServiceAddress serviceAddress) {
                return serviceAddress.getServiceAddressName().equals(model.getServiceAddressName());
            }
        });
        if (selectedAddress == null) {
            showErrorViewWithMask("售后地址未选择！");
            return;
        }
        model.setServiceAddressId(selectedAddress.getServiceAddressId());
        // The draft is stored under getParams(), and the success dialog is shown after the cache
        // call returns.
        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(getParams(), model);
        showSaveSuccessDialog();
    }
}
