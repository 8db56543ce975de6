/*
 * Binds after-sale orders under upgrade, showing update state, ids, product name, applicant and
 * the formatted apply time. The checkout and give-up button bar is shown only when the numeric
 * update state id equals UPGRAGE_STATE_CHECKOUT. Button taps pass the row's item back to the
 * fragment given at construction, and only when that fragment is an UpgradeHomeFragment.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UpgradeHomeFragment;
import com.jd.jdmerchants.utils.FormatUtil;

import java.io.Serializable;

/**
 * 工单中心-升级中订单
 */

public class UpgradeHomeRecycleAdapter extends BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder> implements Serializable{

    /** 当前fragment,用于回调*/
    private BaseFragment mFragment ;

    public UpgradeHomeRecycleAdapter(int layoutResId,BaseFragment fragment) {
        super(layoutResId);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleServiceOrderModel item) {

        helper.setText(R.id.tv_service_review_type, item.getUpdateState());
        helper.setText(R.id.tv_upgrade_home_service_id, item.getServiceId());
        helper.setText(R.id.tv_upgrade_home_order_id, item.getOrderId());
        helper.setText(R.id.tv_upgrade_home_sku_name, item.getSkuName());
        helper.setText(R.id.tv_upgrade_home_applicant, item.getApplicant());
        helper.setText(R.id.tv_upgrade_home_apply_time, FormatUtil.shortFilter(item.getTime()));
        // A null or empty id hides the bar without parsing. A non-numeric id makes
        // Integer.parseInt throw NumberFormatException during binding.
        if(item.getUpdateStateId()!=null&&!item.getUpdateStateId().equals("")&&
                (Integer.parseInt(item.getUpdateStateId())==SaleServiceOrderModel.UPGRAGE_STATE_CHECKOUT)){
            if(Integer.parseInt(item.getUpdateStateId())==SaleServiceOrderModel.UPGRAGE_STATE_CHECKOUT){
                //主机审核通过的显示结算操作、同意激活操作
                helper.setVisible(R.id.linear_upgrade_home_buttonbar,true);
            }
        }else{
            // setVisible with false makes the bar INVISIBLE, so it still takes up its space in the
            // row.
            helper.setVisible(R.id.linear_upgrade_home_buttonbar,false);
        }
        // The listener is rebuilt on every bind and captures this row's item, which is why the
        // parameter is final. A recycled view therefore always reports the item it currently
        // shows.
        helper.setOnClickListener(R.id.btn_upgrade_home_checkout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a fragment of any other type the tap is ignored.
                if(mFragment instanceof UpgradeHomeFragment){
                    ((UpgradeHomeFragment)mFragment).checkoutServiceClicked(item);
                }
            }
        });

        helper.setOnClickListener(R.id.btn_upgrade_home_giveup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFragment instanceof UpgradeHomeFragment){
                    ((UpgradeHomeFragment)mFragment).giveupServiceClicked(item);
                }
            }
        });

    }
}
