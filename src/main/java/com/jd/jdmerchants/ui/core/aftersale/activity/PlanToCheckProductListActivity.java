/*
 * Hosts PlanToCheckProductListFragment to list the commodities of a plan-to-check operation. The
 * product list and the operation id are both received at launch and read back through the getters.
 * With no products, the fragment is skipped and a dialog finishes the activity.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckProductListFragment;

import java.util.List;

import rx.functions.Action0;

public class PlanToCheckProductListActivity extends BasicTitleActivity {

    public List<ASOperationExistsInfoModel.Commodity> productList;
    public String operationId;

    @Override
    protected void init() {

        productList = getIntentExtraParam("intent_plan_check_product_list", null);
        // Uses "-1" as its fallback, so without an operation id the fragment reads "-1" rather
        // than an empty string.
        operationId = getIntentExtraParam("extra_module_operation_id", "-1");

        if (CollectionUtil.isEmpty(productList)) {
            showInfoDialog("异常", "获取商品信息失败！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(PlanToCheckProductListActivity.this);
                }
            });
            return;
        } else {
            showFragment(PlanToCheckProductListFragment.class);
        }

    }

    public List<ASOperationExistsInfoModel.Commodity> getProductList() {
        return productList;
    }

    public String getOperationId() {
        return operationId;
    }

    @Override
    public String getDefaultTitleText() {
        return "商品信息列表";
    }
}
