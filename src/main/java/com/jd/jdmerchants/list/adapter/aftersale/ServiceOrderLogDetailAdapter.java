/*
 * Produces rows for ServiceOrderLogDetailModel items. newView inflates
 * item_service_order_log_detail and newController creates the matching controller. Unlike
 * ServiceOrderLogHomeAdapter, this adapter takes no constructor arguments, so its controllers get
 * no ids. viewType is unused.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.ServiceOrderLogDetailController;
import com.jd.jdmerchants.list.view.aftersale.ServiceOrderLogDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogDetailModel;

/**
 * @Description 描述服务单处理记录的适配器
 */

public class ServiceOrderLogDetailAdapter extends BaseAdapter<ServiceOrderLogDetailModel> {

    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // A root other than ServiceOrderLogDetailView makes this cast throw ClassCastException.
        return (ServiceOrderLogDetailView) ViewUtils.newLayoutInstance(parent, R.layout.item_service_order_log_detail);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Creates a new controller per call with its no-argument constructor.
        return new ServiceOrderLogDetailController();
    }
}
