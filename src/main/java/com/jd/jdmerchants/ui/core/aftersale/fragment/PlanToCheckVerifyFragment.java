/*
 * Fills an after-sale verification form, checks what the user entered, and saves it as a submit
 * model through the data layer. The inherited flow fills the form either from the API model,
 * through fillFormWithApiData, or from a model saved earlier, through fillFormWithCachedData.
 * onCacheDataBtnClicked then reads the widgets back into a new model. That save step reads
 * getApiData() again to turn the chosen address name into an id. Because of this, the API model
 * must still hold the same address list that filled the default address and the dialog.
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
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitVerifyModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckProductListActivity;

import rx.functions.Func1;

/**
 * The type argument is the model that onCacheDataBtnClicked builds and saves, and that
 * fillFormWithCachedData reads back when the form is restored.
 */
public class PlanToCheckVerifyFragment extends BasePlanToCheckOperationFragment<ASOperationForSubmitVerifyModel>{

    @BindView(R.id.rl_aftersale_address)
    RelativeLayout rlAftersaleAddress;
    @BindView(R.id.tv_aftersale_address_value)
    TextView tvAftersaleAddressValue;
    @BindView(R.id.tBtn_invoice_switch)
    ToggleButton tBtnInvoiceSwitch;
    @BindView(R.id.tv_invoice_no_value)
    TextView tvInvoiceNoValue;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tBtn_package_switch)
    ToggleButton tBtnPackageSwitch;
    @BindView(R.id.tBtn_report_switch)
    ToggleButton tBtnReportSwitch;
    @BindView(R.id.et_remark_value)
    EditText etRemarkValue;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_phone)
    TextView tvAccountPhone;
    @BindView(R.id.et_memo_value)
    EditText etMemoValue;



    /**
     * The first service address in the list becomes the displayed default. If the list is empty,
     * the address text keeps whatever the layout gave it. Account name, phone and invoice fields
     * are always overwritten from the API. The three toggles and the remark are written only when
     * needAutoFillContent is true, so entries the caller wants kept are left alone.
     */
    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel asOperationExistsInfoModel, boolean needAutoFillContent) {
        if (!CollectionUtil.isEmpty(asOperationExistsInfoModel.getServiceAddressList())) {
            String defaultServiceAddress = asOperationExistsInfoModel.getServiceAddressList().get(0).getServiceAddressName();

            tvAftersaleAddressValue.setText(defaultServiceAddress);
        }

        // This runs even when the address list is empty. It hands the address text view to the
        // inherited dialog setup, and serviceAddressSelect shows that dialog later.
        prepareServiceAddressDialog(tvAftersaleAddressValue);

        tvAccountName.setText(asOperationExistsInfoModel.getName());
        tvAccountPhone.setText(asOperationExistsInfoModel.getPhone());

        if (needAutoFillContent) {
            tBtnInvoiceSwitch.switchToggle(asOperationExistsInfoModel.isNeedInvoice());
            tBtnReportSwitch.switchToggle(asOperationExistsInfoModel.isNeedCheckReport());
            tBtnPackageSwitch.switchToggle(asOperationExistsInfoModel.isNeedPackage());

            // A fixed default review text is written here, so a freshly auto-filled form already
            // passes the non-empty remark check in onCacheDataBtnClicked.
            etRemarkValue.setText("亲爱的客户，很抱歉商品出现这样的问题。请您将商品、包装、附件 及发票送到就近自提中心。收到的商品如核实完好，我们会尽快为您安排退货。感谢您对京东的支持。");
        }


        // These two lines sit outside the auto-fill branch, so the invoice number and type always
        // show the API values.
        tvInvoiceNoValue.setText(asOperationExistsInfoModel.getInvoiceNum());
        tvInvoiceType.setText(asOperationExistsInfoModel.getInvoicetype());

    }

    /**
     * Restores the user's own entries from the saved model. Account name, phone and invoice number
     * or type are not touched here, because only fillFormWithApiData sets them.
     */
    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitVerifyModel asOperationSubmitCheckModel) {
        tBtnInvoiceSwitch.switchToggle(asOperationSubmitCheckModel.isNeedInvoince());
        tBtnReportSwitch.switchToggle(asOperationSubmitCheckModel.isNeedCheckReport());
        tBtnPackageSwitch.switchToggle(asOperationSubmitCheckModel.isNeedPack());

        // Only the address name is restored. The address id is looked up again by name each time
        // the form is saved.
        tvAftersaleAddressValue.setText(asOperationSubmitCheckModel.getServiceAddressName());

        etRemarkValue.setText(asOperationSubmitCheckModel.getRemark());
        etMemoValue.setText(asOperationSubmitCheckModel.getMemo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_verify;
    }

    /**
     * The checks run in this order: address chosen, remark present, remark at most 250 characters,
     * memo at most 250 characters. The first one that fails shows an error and returns, so nothing
     * is saved. Lengths are measured after trim. For example, 260 characters that include 20
     * leading spaces trim to 240 and pass.
     */
    @Override
    public void onCacheDataBtnClicked() {
        // The address row still shows its placeholder prompt, which means no address has been
        // picked.
        if (tvAftersaleAddressValue.getText().equals("请选择")) {
            showErrorViewWithMask("售后地址未选择！");
            return;
        }
        if (TextUtils.isEmpty(etRemarkValue.getText())) {
            showErrorViewWithMask("请填写审核意见！");
            return;
        }
        if (etRemarkValue.getText().toString().trim().length() > 250) {
            showErrorViewWithMask("审核意见不能超过250个字符");
            return;
        }
        if (etMemoValue.getText().toString().trim().length() > 250) {
            showErrorViewWithMask("备注信息不能超过250个字符");
            return;
        }

        // A new model is built from the current widget state each time, so every value saved comes
        // from what is on screen now.
        ASOperationForSubmitVerifyModel asOperationForSubmitVerifyModel = new ASOperationForSubmitVerifyModel();
        asOperationForSubmitVerifyModel.setIsNeedInvoice(tBtnInvoiceSwitch.getToggleStatus());
        asOperationForSubmitVerifyModel.setIsNeedCheckReport(tBtnReportSwitch.getToggleStatus());
        asOperationForSubmitVerifyModel.setIsNeedPack(tBtnPackageSwitch.getToggleStatus());
        asOperationForSubmitVerifyModel.setRemark(etRemarkValue.getText().toString().trim());
        asOperationForSubmitVerifyModel.setMemo(etMemoValue.getText().toString().trim());

        // The anonymous Func1 below can only capture a final variable. It is the same object, so
        // the name set on the next line is visible inside the matcher.
        final ASOperationForSubmitVerifyModel model = asOperationForSubmitVerifyModel;
        asOperationForSubmitVerifyModel.setServiceAddressName(tvAftersaleAddressValue.getText().toString());
        // The id is found by matching the displayed name against the API list, so duplicate names
        // resolve to the first match; a name that matches none is refused.
        final ASOperationExistsInfoModel.ServiceAddress selectedAddress = CollectionUtil.findMemberFromList(getApiData().getServiceAddressList(), new Func1<ASOperationExistsInfoModel.ServiceAddress, Boolean>() {
            @Override
            public Boolean call(ASOperationExistsInfoModel.ServiceAddress serviceAddress) {
                return serviceAddress.getServiceAddressName().equals(model.getServiceAddressName());
            }
        });
        // The result is null when no address name in the API list equals the displayed text, for
        // example when the list is empty. That case gets the same error as an unselected address.
        if (selectedAddress == null) {
            showErrorViewWithMask("售后地址未选择！");
            return;
        }
        asOperationForSubmitVerifyModel.setServiceAddressId(selectedAddress.getServiceAddressId());

        // The model is passed to the after-sale service's cache call under the inherited params.
        // The success dialog follows with no result checked, because the call returns nothing that
        // is used.
        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(getParams(), asOperationForSubmitVerifyModel);

        showSaveSuccessDialog();

    }


    @Override
    protected void init() {

    }

    @Override
    protected void loadingData() {

    }

    /**
     * The null check makes a tap on the address row do nothing while no dialog has been prepared.
     */
    @OnClick({R.id.rl_aftersale_address})
    public void serviceAddressSelect() {
        if (serviceAddressDialog != null)
            serviceAddressDialog.show();
    }

    /**
     * Opens the product list, passing the API commodity list and the operation id under these two
     * keys. The target activity must read the same keys. getApiData() must be non-null when this
     * is tapped.
     */
    @OnClick({R.id.rl_product_info})
    public void showProductList() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_plan_check_product_list", getApiData().getCommodityList());
        bundle.putSerializable("extra_module_operation_id", getOperationId());

        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckProductListActivity.class, bundle);


    }
}
