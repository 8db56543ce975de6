/*
 * Hosts PendingDetailProductListFragment to list the commodities of an unresolved service order
 * that were passed in at launch. When the list is absent or empty, no fragment is shown; an info
 * dialog appears instead, and its confirm action finishes the activity.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PendingDetailProductListFragment;

import java.util.List;

import rx.functions.Action0;

/**
 * 商品信息
 */
public class PendingDetailProductListActivity extends BasicTitleActivity {

    /**
     * This field is public and is also returned as the same instance by getProductList. It holds
     * data only after init has read it.
     */
    public List<PendingDetailModel.Commodity> productList;

    @Override
    protected void init() {

        productList = getIntentExtraParam("intent_key_pending_detail_product_list", null);

        if (CollectionUtil.isEmpty(productList)) {
            showInfoDialog("异常", "获取商品信息失败！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(PendingDetailProductListActivity.this);
                }
            });
        } else {
            showFragment(PendingDetailProductListFragment.class);
        }

    }

    public List<PendingDetailModel.Commodity> getProductList() {
        return productList;
    }

    @Override
    public String getDefaultTitleText() {
        return "商品信息";
    }

}
