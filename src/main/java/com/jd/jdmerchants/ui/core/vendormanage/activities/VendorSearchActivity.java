/*
 * Search page for factory-direct orders. It hides the default title bar and shows the search
 * fragment, passing on whatever extras the launching screen put in the intent, including the
 * direction value that marks where the search came from.
 */
package com.jd.jdmerchants.ui.core.vendormanage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorSearchFragment;

/**
 * desc: 厂直订单搜索页，上一层包括两个小模块
 * 1、订单总表中的搜索
 * 2、退货单的搜索功能
 * 无论那个页面进入，均需要传递一个VendorDirectionFrom参数标记搜索类型或来源;
 */
public class VendorSearchActivity extends BasicTitleActivity {

    private static final String TAG = "VendorSearchActivity";

    /**
     * 此处先保证必须需要的数据
     */
    @Override
    protected void init() {
        // The default title is hidden, and the title text below is empty to match.
        getDefaultTitle().setVisibility(View.GONE);
        Intent intent = getIntent();
        // Without an intent there is no direction value to forward, so the page fails at once.
        if (intent == null) {
            throw new IllegalStateException("please fill a bundle into intent");
        }
        showFragment(VendorSearchFragment.class, intent.getExtras());
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }

    /**
     * Only one entry source exists so far.
     */
    public enum VendorDirectionFrom {
        VENDOR_MANAGE
    }

    /**
     * 按顺序写搜索页面的入口
     */
    public static Bundle getCallingBundle(VendorDirectionFrom vendorSearchDirectionFrom) {
        // Wraps the given direction in a new bundle under its argument key; a null direction is
        // stored as null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_argument_common_search_direction_frome", vendorSearchDirectionFrom);
        return bundle;
    }
}
