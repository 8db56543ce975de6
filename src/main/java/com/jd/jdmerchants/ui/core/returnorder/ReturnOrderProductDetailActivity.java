/*
 * Host activity for one product of a return order. It reads the product from the intent extra set
 * by ReturnOrderDetailFragment. When the product is present, it shows
 * ReturnOrderProductInfoFragment, which reads the product back through getProduct; when it is
 * missing, it shows a dialog that closes the activity.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.functions.Action0;

public class ReturnOrderProductDetailActivity extends BasicTitleActivity {
    private ReturnOrderDetailModel.ProductInfo product;

    @Override
    protected void init() {
        //接收上页传过来的对象
        product = getIntentExtraParam("INTENT_KEY_PRODUCT_ID",null);
        if (product==null){
            //退货单商品传值异常时提示关闭退货单商品详情页
            showInfoDialog("异常", "获取商品订单详情异常！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(ReturnOrderProductDetailActivity.this);
                }
            });
        }else{
            //进入商品详情页
            StatisticsManager.sendPvStatistics(this,"JDMReturnProductDetailViewController");
            // The fragment is shown only when product is non-null, so getProduct is non-null for
            // it.
            showFragment(ReturnOrderProductInfoFragment.class);
        }
    }

    public ReturnOrderDetailModel.ProductInfo getProduct() {
        return product;
    }

    @Override
    public String getDefaultTitleText() {
        return "商品详情";
    }
}
