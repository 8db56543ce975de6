/*
 * Reject form for a plan-to-check after-sale operation, with one text field holding the rejection
 * reason. The save handler validates that field and, when it passes, caches a model with the
 * trimmed reason through the after-sale service, keyed by getParams(). fillFormWithCachedData
 * refills the field from that model. API data, init and loading do nothing here.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitRejectModel;

public class PlanToCheckRejectFragment
        extends BasePlanToCheckOperationFragment<ASOperationForSubmitRejectModel> {

    @BindView(R.id.et_reject_value)
    EditText etRejectValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_reject;
    }

    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitRejectModel cachedData) {
        etRejectValue.setText(cachedData.getRejectReason());
    }

    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel apiData,
                                       boolean apiResponseForOpen) {

    }

    @Override
    public void onCacheDataBtnClicked() {
        if (TextUtils.isEmpty(etRejectValue.getText())) {
            showErrorViewWithMask("请填写拒绝原因！");
        } else if (etRejectValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("拒绝原因不能超过500个字符");
        } else {
            // Only the reason is set on the model; the success dialog follows the cache call.
            ASOperationForSubmitRejectModel savedModel = new ASOperationForSubmitRejectModel();
            savedModel.setRejectReason(etRejectValue.getText().toString().trim());
            DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(
                    getParams(), savedModel);
            showSaveSuccessDialog();
        }
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadingData() {

    }
}
