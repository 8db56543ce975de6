/*
 * Supplies its own layout to the base footer and adds one request that reports a dialled phone
 * number together with the base's service and application ids.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import android.content.Context;
import android.util.AttributeSet;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitPhoneNumberParams;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.base.BaseServiceOrderDetailFilterFooter;

import rx.functions.Action1;

/**
 * 售后服务单详情底部的footerView: the detail tab of every after-sale detail screen.
 */
public class ServiceOrderDetailFilterFooter extends BaseServiceOrderDetailFilterFooter {

    public ServiceOrderDetailFilterFooter(Context context) {
        super(context);
    }

    public ServiceOrderDetailFilterFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getFooterLayout() {
        return R.layout.filter_footer_service_order_detail;
    }

    /**
     * Tells the server that the customer's phone of this service order is being dialled; the
     * answer is not used and a failure does not stop the call.
     */
    public void submitPhoneNumber(BaseFragment currentFragment, String phoneNumber) {
        // A fresh params object is built on each call, so two quick calls send two separate
        // reports.
        SubmitPhoneNumberParams params = new SubmitPhoneNumberParams();
        // Both ids are read from the base footer at call time, so they must already be set there
        // for the report to match this order.
        params.setServiceId(getServiceId());
        params.setApplicationId(getApplicationId());
        // The number is sent exactly as given; nothing here trims or checks it, so an empty one
        // still goes out.
        params.setPhone(phoneNumber);
        DataLayer.getInstance()
                .getAfterSaleService()
                .submitPhoneNumber(params)
                .compose(RxJavaHelper.<String>getNetShortTransformer(currentFragment))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
