/*
 * Hosts PlanToCheckUpgradeJDFragment for escalating a service order. It holds the order model and
 * the operation detail model received at launch, and the fragment reads them through getModel and
 * getOperationModel.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckUpgradeJDFragment;

public class PlanToCheckUpgradeJDActivity extends BasicTitleActivity {

    private SaleServiceOrderModel mModel;
    private PlanToCheckOperationDetailModel operationModel;

    @Override
    protected void init() {

        // Both models fall back to null, and init shows the fragment without checking them, so the
        // fragment must handle either one being absent.
        mModel = this.getIntentExtraParam("extra_after_sale_model", null);
        operationModel = this.getIntentExtraParam("extra_after_sale_operation_model", null);

        showFragment(PlanToCheckUpgradeJDFragment.class);

    }

    public SaleServiceOrderModel getModel() {
        return mModel;
    }

    public PlanToCheckOperationDetailModel getOperationModel() {
        return operationModel;
    }

    @Override
    public String getDefaultTitleText() {
        return "升级京东处理";
    }

}
