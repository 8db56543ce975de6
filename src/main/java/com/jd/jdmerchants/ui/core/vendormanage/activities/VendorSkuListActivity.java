/*
 * Screen for the extra SKUs of an order. It reads a SkuListContainer from the intent and passes it
 * to VendorSkuListFragment in a new bundle.
 */
package com.jd.jdmerchants.ui.core.vendormanage.activities;

import android.os.Bundle;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorSkuListFragment;
import com.jd.jdmerchants.ui.core.vendormanage.model.SkuListContainer;

/**
 * Desc: 订单详情中当出现多个sku的时候，在总表的复合型层级上，需要从此activity进入
 */
public class VendorSkuListActivity extends BasicTitleActivity {

  private static final String TAG = "VendorSkuListActivity";

  public VendorSkuListActivity() {
  }

  @Override
  protected void init() {
    // 从上一层fragment中获取需要的内容
    SkuListContainer container = this.<SkuListContainer>getIntentExtraParam(
        "key_intent_vendor_sku_list_model",
        null);

    // A fresh bundle means the fragment receives only the container, under the same key it was
    // read from.
    Bundle bundle = new Bundle();
    bundle.putSerializable(
        "key_intent_vendor_sku_list_model",
        container
    );
    showFragment(VendorSkuListFragment.class, bundle);
  }

  @Override
  public String getDefaultTitleText() {
    return "更多商品";
  }
}
