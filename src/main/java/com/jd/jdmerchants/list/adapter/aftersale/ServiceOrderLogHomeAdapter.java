/*
 * Produces rows for ServiceOrderLogHomeModel items. The constructor stores a service id and an
 * order id, and newController hands both to every controller it creates, so each row works with
 * the same pair. newView inflates item_service_order_log_home and ignores viewType.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.ServiceOrderLogHomeController;
import com.jd.jdmerchants.list.view.aftersale.ServiceOrderLogHomeView;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogHomeModel;

/**
 * @Description 服务单处理记录的适配器
 */

public class ServiceOrderLogHomeAdapter extends BaseAdapter<ServiceOrderLogHomeModel> {

    /**
     * This field and mOrderId are set only in the constructor and read only in newController. Null
     * values are stored and passed on without checks.
     */
    private String mServiceId;
    private String mOrderId;

    /**
     * The constructor is the only way to supply the ids, so a new adapter is needed to change
     * them.
     */
    public ServiceOrderLogHomeAdapter(String serviceId, String orderId) {
        mServiceId = serviceId;
        mOrderId = orderId;
    }

    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The cast throws ClassCastException unless the layout root is a ServiceOrderLogHomeView.
        return (ServiceOrderLogHomeView) ViewUtils.newLayoutInstance(parent, R.layout.item_service_order_log_home);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Every call builds a new controller but passes it the same two stored ids.
        return new ServiceOrderLogHomeController(mServiceId, mOrderId);
    }
}
