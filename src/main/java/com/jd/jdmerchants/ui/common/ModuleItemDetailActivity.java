/*
 * Hosts the detail screen for one list item passed in the intent, picking the fragment, title and
 * title-bar actions from the item's runtime type. If no item arrives it shows an error and
 * finishes without further setup. Each branch sets a page name for page-view statistics, which is
 * sent once after the branches. getItemModel returns the model read in init.
 */
package com.jd.jdmerchants.ui.common;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.advisory.model.AdvisoryModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderModel;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityModel;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderModel;
import com.jd.jdmerchants.model.response.purchasesearch.PurchaseOrderSearchModel;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderModel;
import com.jd.jdmerchants.ui.core.advisory.AdvisoryDetailFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckDetailFragment;
import com.jd.jdmerchants.ui.core.brokerage.BrokerageDetailFragment;
import com.jd.jdmerchants.ui.core.purchase.PurchaseOrderDetailFragment;
import com.jd.jdmerchants.ui.core.purchase.PurchaseOrderProductDetailFragment;
import com.jd.jdmerchants.ui.core.purchasesearch.fragment.PurchaseOrderSearchDetailFragment;
import com.jd.jdmerchants.ui.core.returnorder.ReturnOrderDetailFragment;
import com.jd.jdmerchants.ui.core.workorder.WorkOrderDetailFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

public class ModuleItemDetailActivity extends BaseTitleActivity {

    /**
     * Null until init runs; after that it holds the model read from the intent extra.
     */
    private BaseModel itemModel;

    @Override
    protected void init() {

        itemModel = getIntentExtraParam("extra_module_item", null);
        // The early return skips title setup, fragment display and the statistics call.
        if (itemModel == null){
            getTipsManager().showErrorViewWithMask("获取数据详情失败！请售后再试！");
            ActivityManager.getInstance().finishActivity(this);
            return;
        }

        // If no branch below matches, no fragment is shown and the statistics call receives this
        // initial value.
        String pageName = "";
        // Branches are tested in order and the first matching type wins.
        if (itemModel instanceof BrokerageOrderModel){
            pageName = "JDMFinanceDetailViewController";
            getDefaultTitle().setTitleText("返利单详情页");
            showFragment(BrokerageDetailFragment.class);
        }else if (itemModel instanceof AdvisoryModel){
            pageName = "JDMAdviceDetailViewController";
            getDefaultTitle().setTitleText("咨询详情");
            showFragment(AdvisoryDetailFragment.class);
        }else if (itemModel instanceof WorkOrderModel){
            pageName = "JDMWorkDetailViewController";
            getDefaultTitle().setTitleText("工单详情页");
            showFragment(WorkOrderDetailFragment.class);
        } else if (itemModel instanceof PurchaseOrderModel){
            pageName = "JDMPODetailViewController";
            getDefaultTitle().setTitleText("采购单详情");
            // The right text starts hidden; its listener casts mFragment to the fragment class
            // shown in this branch, so it relies on mFragment being that fragment when clicked.
            getDefaultTitle().setRightText("统一回告");
            getDefaultTitle().setRightViewVisibility(View.GONE);
            getDefaultTitle().setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PurchaseOrderDetailFragment) mFragment).onRightButtonClicked();
                }
            });
            showFragment(PurchaseOrderDetailFragment.class);
        } else if (itemModel instanceof PurchaseOrderSearchModel){
            pageName = "JDMPODetailViewController";
            getDefaultTitle().setTitleText("采购单详情");
            getDefaultTitle().setRightViewVisibility(View.GONE);
            showFragment(PurchaseOrderSearchDetailFragment.class);
        } else if (itemModel instanceof POCommodityModel){
            pageName = "JDMPOCommodityDetailViewController";
            getDefaultTitle().setTitleText("商品详情");
            // The model's direction value is passed to the fragment as an argument under this key.
            int direction = ((POCommodityModel) itemModel).getDirectionFrom();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_ARGUMENT_PURCHASE_PRODUCT_DETAIL_DIRECTION", direction);
            showFragment(PurchaseOrderProductDetailFragment.class, bundle);
        } else if (itemModel instanceof ReturnOrderModel){
            // Return orders reuse the commodity detail page name.
            pageName = "JDMPOCommodityDetailViewController";
            getDefaultTitle().setTitleText("退货单详情");
            showFragment(ReturnOrderDetailFragment.class);
        }else if (itemModel instanceof SaleServiceOrderModel){
            pageName = "JDMCommodityDetailViewController";
            String orderStatus = ((SaleServiceOrderModel) itemModel).getServiceState();
            // Only these two service states set a title; any other state sets no title here, and
            // the log button below is added either way.
            if (orderStatus.equals("10001")){
                getDefaultTitle().setTitleText("服务单审核");
            }else if (orderStatus.equals("10005")){
                getDefaultTitle().setTitleText("待客户反馈");
            }

            getDefaultTitle().setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
            getDefaultTitle().setRightDrawableClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((PlanToCheckDetailFragment) mFragment).onLogButtonClicked();
                }
            });
            showFragment(PlanToCheckDetailFragment.class);
        }
        StatisticsManager.sendPvStatistics(this, pageName);
    }

    /**
     * Empty because init sets the title for each item type.
     */
    @Override
    public String getDefaultTitleText() {
        return "";
    }

    public BaseModel getItemModel() {
        return itemModel;
    }
}
