/*
 * Home screen for factory-direct vendor order management. It hosts the tab fragment, forwarding
 * the intent extras unchanged so a caller can choose the starting tab with the bundle from
 * generatePushBundle, and its search icon opens VendorSearchActivity marked as coming from vendor
 * management.
 */
package com.jd.jdmerchants.ui.core.vendormanage.activities;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorOrderManageTabHostFragment;

public class VendorOrderManageHomeActivity extends BasicTitleActivity {

    private static final String TAG = "VendorOrderManageHome";

    /**
     * 各种内嵌的tab对应的对应的枚举值
     */
    public enum TabType {
        STOCK,
        DELIVERY,
        REFUND
    }

    public VendorOrderManageHomeActivity() {
    }

    @Override
    protected void init() {
        initHeaderBar();
        // The header is configured before the content fragment is attached.
        initShow();
    }

    /**
     * 初始化头部按钮等
     * 注册右侧按钮可以用于搜索订单
     */
    private void initHeaderBar() {
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(
                        "key_intent_search_direction_from",
                        VendorSearchActivity.VendorDirectionFrom.VENDOR_MANAGE
                );
                // Unlike the detail screen, no listener wrapper is passed, so the search page gets
                // only the direction value.
                ActivityManager.getInstance().startActivity(
                        VendorOrderManageHomeActivity.this,
                        VendorSearchActivity.class,
                        bundle);
            }
        });
    }

    /**
     * 初始化内容页面
     */
    private void initShow() {
        if (getIntent() != null) {
            // Extras are handed over as is, so the tab index key written by generatePushBundle
            // reaches the tab host fragment.
            showFragment(VendorOrderManageTabHostFragment.class, getIntent().getExtras());
        }
    }

    /**
     * 生产Activity跳转所需要的Bundle对象
     * 跳转的时候可以指定内容显示在内部tab的哪一个
     * <p>
     * 默认为0，代表第一个tab
     * PS: 需要与Fragment里实现的tab数量和排列顺序一致！
     */
    public static Bundle generatePushBundle(TabType type) {
        // A null type is rejected with IllegalArgumentException.
        if (type == null) {
            throw new IllegalArgumentException("TabType is null, please don't do that");
        }
        Bundle bundle = new Bundle();
        // Index 0 is the first tab and no TabType maps to it; STOCK gives 1, DELIVERY 2 and REFUND
        // 3, so DELIVERY opens the third tab.
        int realIndex = 0;
        switch (type) {
            case STOCK:
                realIndex = 1;
                break;
            case DELIVERY:
                realIndex = 2;
                break;
            case REFUND:
                realIndex = 3;
                break;
            default:
                break;
        }
        bundle.putInt("key_argument_vendor_home_index_tab", realIndex);
        return bundle;
    }

    @Override
    public String getDefaultTitleText() {
        return "厂家订单管理";
    }
}
