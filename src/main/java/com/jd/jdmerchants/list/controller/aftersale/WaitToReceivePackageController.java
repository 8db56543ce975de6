/*
 * Fills a pending-receipt product row with name, SKU id, type and quantity, and makes a tap select
 * that row. On a tap it walks the adapter's whole data list and marks the tapped model as the only
 * selected one. It then hands the list back to the adapter through setData.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.adapter.aftersale.WaitToReceivePackageAdapter;
import com.jd.jdmerchants.list.view.aftersale.WaitToReceivePackageView;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceivePackageModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 *@Description:待收商品的控制类
 */

public class WaitToReceivePackageController extends BaseController<WaitToReceivePackageView,WaitToReceivePackageModel>{

    @Override
    public void bind(WaitToReceivePackageView view, final WaitToReceivePackageModel model) {
        if(model == null) return;
        view.getTvProductName().setText(model.getProductName());
        view.getTvSkuId().setText(model.getSkuId());
        view.getTvProductType().setText(model.getProductType());
        view.getTvProductNumber().setText(model.getProductNum());

        // throttleFirst lets the first click through and drops any further clicks for the next
        // 1000 ms. For example, taps at 0, 400 and 1200 ms act only at 0 and 1200.
        RxView.clicks(view) //view为要添加点击事件的控件
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        WaitToReceivePackageAdapter adapter = (WaitToReceivePackageAdapter)getAdapter();
                        List<WaitToReceivePackageModel> data = adapter.getData();
                        // Selection is decided by equals, so every model equal to the tapped one
                        // ends up selected and all others are cleared.
                        for(WaitToReceivePackageModel m : data){
                            if(model.equals(m)) {
                                m.setSelected(true);
                                continue;
                            }
                            m.setSelected(false);
                        }
                        adapter.setData(data);
                    }
                }, new Action1<Throwable>() {
                    // Errors from the click stream reach this handler and are ignored.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
