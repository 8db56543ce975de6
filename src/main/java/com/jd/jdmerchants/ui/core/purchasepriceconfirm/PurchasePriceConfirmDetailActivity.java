/*
 * Hosts the purchase-price confirmation detail screen. init reads the list item passed under
 * "extra_module_item" and then shows the detail fragment, which gets the model and its id back
 * through the two getters.
 */
package com.jd.jdmerchants.ui.core.purchasepriceconfirm;

import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfrimModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

public class PurchasePriceConfirmDetailActivity extends BasicTitleActivity {

    private PurchasePriceConfrimModel mPurchasePriceConfrimModel;

    @Override
    protected void init() {
        mPurchasePriceConfrimModel = getIntentExtraParam("extra_module_item", null);
        showFragment(PurchasePriceConfirmDetailFragment.class);
    }

    public String getPurchasePriceConfirmId() {
        // Returns an empty id instead of null when no item was passed, so the request params
        // always receive a string.
        return mPurchasePriceConfrimModel != null ? mPurchasePriceConfrimModel.getPurchasepriceId() : "";
    }

    public PurchasePriceConfrimModel getPurchasePriceConfrimModel() {
        return mPurchasePriceConfrimModel;
    }

    @Override
    public String getDefaultTitleText() {
        return "采购价确认";
    }
}
