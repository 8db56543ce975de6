/*
 * Detail host screen for factory-direct vendor orders. init() reads the entry source and an
 * optional VendorModel from the intent, then picks one of four detail fragments and passes it the
 * order number and, for some sources, the whole model. The title bar's search icon opens
 * VendorSearchActivity and hands it the listener wrapper held by this activity, so the search page
 * can act on the current detail view. The wrapper is set from outside through the public setter.
 */
package com.jd.jdmerchants.ui.core.vendormanage.activities;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorDeliveryDetailFragment;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorRefundDetailFragment;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorStockDetailFragment;
import com.jd.jdmerchants.ui.core.vendormanage.fragments.VendorUnionDetailFragment;
import com.jd.jdmerchants.ui.core.vendormanage.model.OnItemChildClickListenerWrapper;

public class VendorOrderManageDetailActivity extends BasicTitleActivity {

    private static final String TAG = "VendorOrderManageDetail";

    /**
     * 入口来源，使用枚举保证安全
     */
    private VendorHomeDirectionFrom mVendorHomeDirectionFrom;

    /**
     * 包括联合单的详情等必要的信息
     * 由上一层Fragment/Activity传递过来
     */
    private VendorModel mVendorModel;

    public VendorOrderManageDetailActivity() {
    }

    @Override
    protected void init() {
        // The header is set up before the fragment is chosen; the click listener reads the wrapper
        // only when tapped, so a wrapper set after init still reaches the search page.
        initHeaderBar();

        /* 读取intent中的bundle参数 */
        mVendorHomeDirectionFrom = this.<VendorHomeDirectionFrom>getIntentExtraParam(
                "key_intent_vendor_detail_direction_from",
                VendorHomeDirectionFrom.VENDOR_UNION);
        // The model may be absent, so every later use of it either checks for null or passes it on
        // as is.
        mVendorModel = this.<VendorModel>getIntentExtraParam(
                "key_intent_vendor_model",
                null
        );
        /* 根据intent传递过来的来源数据进行不同的初始化处理 */
        initializeShow(mVendorHomeDirectionFrom);
    }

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
                // putSerializable requires the wrapper to be Serializable; it is sent even when no
                // wrapper has been set.
                bundle.putSerializable(
                        "key_intent_quick_item_child_click_listener",
                        getOnItemChildClickListenerWrapper());
                ActivityManager.getInstance().startActivity(
                        VendorOrderManageDetailActivity.this,
                        VendorSearchActivity.class,
                        bundle);
            }
        });
    }

    private void initializeShow(VendorHomeDirectionFrom whereFrom) {
        // Without a source nothing is shown and the activity stays empty apart from the title bar.
        if (whereFrom == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // 设置默认的参数
        if (mVendorModel != null) {
            bundle.putString("key_intent_vendor_detail_order_no", mVendorModel.getOrderNo());
        }
        switch (whereFrom) {
            case VENDOR_UNION:
                showFragment(VendorUnionDetailFragment.class, bundle);
                break;
            case VENDOR_STOCK:
                showFragment(VendorStockDetailFragment.class, bundle);
                break;
            // The two refund entries open the same fragment and differ only in the direction flag,
            // for example SEARCH when reached from the search results.
            case VENDOR_REFUND_FROM_SEARCH:
                bundle.putSerializable(
                        "key_argument_vendor_model",
                        mVendorModel);
                bundle.putSerializable(
                        "key_argument_refund_vendor_detail_direction",
                        VendorRefundDetailFragment.VendorDetailDirectionFrom.SEARCH);
                showFragment(VendorRefundDetailFragment.class, bundle);
                break;
            case VENDOR_REFUND_FROM_VENDOR:
                bundle.putSerializable(
                        "key_argument_vendor_model",
                        mVendorModel);
                bundle.putSerializable(
                        "key_argument_refund_vendor_detail_direction",
                        VendorRefundDetailFragment.VendorDetailDirectionFrom.VENDOR_MANAGE);
                showFragment(VendorRefundDetailFragment.class, bundle);
                break;
            // Delivery details get the whole model but no direction flag.
            case VENDOR_DELIVERY:
                bundle.putSerializable(
                        "key_argument_vendor_model",
                        mVendorModel);
                showFragment(VendorDeliveryDetailFragment.class, bundle);
                break;
            default:
                break;
        }
    }


    /**
     * 进入VendorSearchActivity，需传入此框架，方便操作原有详情view
     */
    private OnItemChildClickListenerWrapper mOnItemChildClickListenerWrapper;

    /**
     * Read by the search icon's click listener at tap time.
     */
    public OnItemChildClickListenerWrapper getOnItemChildClickListenerWrapper() {
        return mOnItemChildClickListenerWrapper;
    }

    public void setOnItemChildClickListenerWrapper(OnItemChildClickListenerWrapper onItemChildClickListenerWrapper) {
        this.mOnItemChildClickListenerWrapper = onItemChildClickListenerWrapper;
    }

    /**
     * 说明从哪一个tab进入，整体有总表、备货、退货和送货详情四个入口，增加枚举保证安全
     */
    public enum VendorHomeDirectionFrom {
        /**
         * The five constants map one to one onto the switch in initializeShow; a new constant
         * needs its own case or it falls through to default and shows nothing.
         */
        VENDOR_UNION,
        VENDOR_STOCK,
        VENDOR_DELIVERY,
        VENDOR_REFUND_FROM_SEARCH,
        VENDOR_REFUND_FROM_VENDOR
    }

    @Override
    public String getDefaultTitleText() {
        return "厂直订单管理";
    }
}
