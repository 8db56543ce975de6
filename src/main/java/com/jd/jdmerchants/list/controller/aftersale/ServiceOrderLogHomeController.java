/*
 * Binds one entry of the service order log home list and opens the log detail screen on click. The
 * service id and order id come from the constructor, not the model, so every entry bound by one
 * controller sends the same pair. The model supplies only the icon and title.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import android.os.Bundle;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.list.view.aftersale.ServiceOrderLogHomeView;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogHomeModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogDetailActivity;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 服务单日志首页的控制器，负责将数据渲染至上层视图
 */
public class ServiceOrderLogHomeController extends BaseController<ServiceOrderLogHomeView, ServiceOrderLogHomeModel> {

    /**
     * Set once in the constructor and read only inside the click handler, together with mOrderId.
     */
    private String mServiceId;
    private String mOrderId;

    /**
     * The ids are handed to the log detail screen that a click opens.
     */
    public ServiceOrderLogHomeController(String serviceId, String orderId) {

        this.mServiceId = serviceId;
        this.mOrderId = orderId;

    }

    @Override
    public void bind(final ServiceOrderLogHomeView view, final ServiceOrderLogHomeModel data) {

        // A null model skips both the display and the click subscription.
        if (data == null) return;

        final String iconUrl = data.getIconUrl();
        final String title = data.getLogName();

        ImageLoader.display(view.getContext(), iconUrl, view.getImgIcon());
        view.getTvTitle().setText(title);

        /* 设置点击事件的处理 */
        RxView.clicks(view)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A fresh bundle is built on each click and carries the two constructor
                        // ids under fixed string keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_key_service_order_log_service_id", mServiceId);
                        bundle.putString("intent_key_service_order_log_order_id", mOrderId);
                        ActivityManager.getInstance().startActivity(view.getContext(), ServiceOrderLogDetailActivity.class, bundle);
                    }
                }, new Action1<Throwable>() {
                    // Errors are dropped silently. By the Rx contract the stream ends on error, so
                    // later clicks do nothing until a new bind.
                    @Override
                    public void call(Throwable throwable) {}
                });

    }
}
