/*
 * Binds UpgradeLogModel items to list rows. newView inflates item_upgrade_log and newController
 * creates the controller for each row. Neither hook reads viewType, so there is a single row
 * layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.UpgradeLogController;
import com.jd.jdmerchants.list.view.aftersale.UpgradeLogView;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeLogModel;

/**
 * @Description 描述异常升级历史记录
 */

public class UpgradeLogAdapter extends BaseAdapter<UpgradeLogModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The layout root must be an UpgradeLogView, or this cast throws ClassCastException.
        return (UpgradeLogView) ViewUtils.newLayoutInstance(parent, R.layout.item_upgrade_log);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Each call returns a new controller instance.
        return new UpgradeLogController();
    }
}
