/*
 * Binds WaitToReceivePackageModel items to rows whose layout, item_dialog_wait_to_receive, carries
 * a dialog prefix. newView inflates that layout and newController creates a controller for each
 * row. The view-type argument i is ignored by both hooks.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.WaitToReceivePackageController;
import com.jd.jdmerchants.list.view.aftersale.WaitToReceivePackageView;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceivePackageModel;

public class WaitToReceivePackageAdapter extends BaseAdapter<WaitToReceivePackageModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // The cast throws ClassCastException unless the layout root is a WaitToReceivePackageView.
        return (WaitToReceivePackageView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_dialog_wait_to_receive);
    }

    @Override
    protected BaseController newController(int i) {
        // Each call returns a fresh controller, so no state is shared between rows.
        return new WaitToReceivePackageController();
    }
}
