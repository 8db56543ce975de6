/*
 * Hosts one of the plan-to-check operation forms and picks the fragment by the operation id
 * received at launch. The other launch extras (type id, order model, reason ids and service token)
 * are kept in fields that the chosen fragment reads through the getters. The title shows the
 * operation name, and a 保存 button forwards to the fragment's onCacheDataBtnClicked. After the
 * fragment is chosen, a page-view statistic is sent with the page name that matches the operation.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.view.View;

import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.BasePlanToCheckOperationFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckAgreeFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckApplianceUnpackFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckFeedbackFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckFixFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckGiveupFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckPickupFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckRejectFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckRenewFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckSendNewFragment;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckVerifyFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

public class PlanToCheckOperationActivity extends BasicTitleActivity {
    private String typeId;
    private String operationId;//模块操作id

    private SaleServiceOrderModel model;
    private String[] reasonIds;//售后理由
    private String serviceToken;//服务单操作token

    @Override
    protected void init() {
        //通过operationId得到指定的fragment
        typeId = getIntentExtraParam("extra_module_type_id", "");
        operationId = getIntentExtraParam("extra_module_operation_id", "");
        model = getIntentExtraParam("extra_module_item", null);
        // The model and reasonIds use null as their fallback, so the fragment may receive null
        // from getModel or getReasonIds.
        reasonIds = getIntentExtraParam("extra_module_reason", null);
        serviceToken = getIntentExtraParam("extra_module_service_token", "");
        String operationName = getIntentExtraParam("extra_module_operation_name", "");

        getDefaultTitle().setTitleText(operationName);
        getDefaultTitle().setRightText("保存");
        getDefaultTitle().setRightViewVisibility(View.VISIBLE);
        // The cast requires whichever fragment the switch below shows to extend
        // BasePlanToCheckOperationFragment; otherwise tapping 保存 throws a ClassCastException.
        getDefaultTitle().setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存数据
                ((BasePlanToCheckOperationFragment) PlanToCheckOperationActivity.this.mFragment).onCacheDataBtnClicked();
            }
        });
        String pageName = "";
        // Each case sets a page name and shows one fragment. For example, operation id "12"
        // records JDMServicesPickUpTableViewController and shows PlanToCheckPickupFragment. An id
        // outside "10" to "20" matches no case, so no fragment is shown and an empty page name is
        // still sent to statistics.
        switch (operationId) {
            case "10"://同意退款
                pageName = "JDMServicesCustomDeliveryTableViewController";
                showFragment(PlanToCheckAgreeFragment.class);
                break;
            case "11"://核实货物
                pageName = "JDMServicesCustomDispatchTableViewController";
                showFragment(PlanToCheckVerifyFragment.class);
                break;
            case "12"://上门取件
                pageName = "JDMServicesPickUpTableViewController";
                showFragment(PlanToCheckPickupFragment.class);
                break;
            case "13"://换新
                pageName = "JDMServicesReplacementTableViewController";
                showFragment(PlanToCheckRenewFragment.class);
                break;
            case "14"://发送商品
                pageName = "JDMServicesAddNewProdTableViewController";
                showFragment(PlanToCheckSendNewFragment.class);
                break;
            case "15"://驳回
                pageName = "JDMServicesReviewRejectTableViewController";
                showFragment(PlanToCheckRejectFragment.class);
                break;
            case "16"://放弃处理
                pageName = "JDMServicesCustomGiveUpTabelViewController";
                showFragment(PlanToCheckGiveupFragment.class);
                break;
            case "17"://联系用户反馈
                pageName = "JDMServicesCustomFeedBackTableViewController";
                showFragment(PlanToCheckFeedbackFragment.class);
                break;
            case "18"://上门维修
                pageName = "JDMServicesOnsiteRepireTableViewController";
                showFragment(PlanToCheckFixFragment.class);
                break;
            // Ids 19 and 20 share PlanToCheckApplianceUnpackFragment and differ only in page name.
            // The fragment can tell them apart through getOperationId.
            case "19":
                pageName = "JDMServiceHomeApplianceRepairTableViewController";
                showFragment(PlanToCheckApplianceUnpackFragment.class);
                break;
            case "20":
                pageName = "JDMServiceHomeApplianceTeardownTableViewController";
                showFragment(PlanToCheckApplianceUnpackFragment.class);
                break;

        }
        StatisticsManager.sendPvStatistics(this, pageName);
    }

    public SaleServiceOrderModel getModel() {
        return model;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String[] getReasonIds() {
        return reasonIds;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    /**
     * Empty because init sets the title text from the operation name instead.
     */
    @Override
    public String getDefaultTitleText() {
        return "";
    }

}
