/*
 * Handles the give-up form for an after-sale operation pending review: a single cancel-reason box
 * that is checked and then cached as an ASOperationForSubmitGiveUpModel. fillFormWithApiData
 * leaves the form untouched, so the reason comes back only from a cached draft through
 * fillFormWithCachedData.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitGiveUpModel;

/**
 * 描述：待审核-放弃
 */
public class PlanToCheckGiveupFragment extends BasePlanToCheckOperationFragment<ASOperationForSubmitGiveUpModel> {
    @BindView(R.id.et_cancel_value)
    EditText etCancelValue;

    @Override
    protected void init() {
    }

    @Override
    protected void loadingData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_giveup;
    }

    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel apiData, boolean isFirstLoad) {

    }

    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitGiveUpModel cachedData) {
        etCancelValue.setText(cachedData.getCancelReasonRemark());
    }

    @Override
    public void onCacheDataBtnClicked() {
        // Empty raw text is rejected first, then a trimmed length over 500. The saved reason is
        // also trimmed, so for example "abc  " is stored as "abc".
        if (TextUtils.isEmpty(etCancelValue.getText())) {
            showErrorViewWithMask("请填写取消原因！");
            return;
        } else if (etCancelValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("取消原因不能超过500个字符");
            return;
        }
        ASOperationForSubmitGiveUpModel giveUpModel = new ASOperationForSubmitGiveUpModel();
        giveUpModel.setCancelReasonRemark(etCancelValue.getText().toString().trim());
        // Keyed by getParams, like the repair form; the success dialog follows the call directly.
        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(getParams(), giveUpModel);
        showSaveSuccessDialog();
    }
}
