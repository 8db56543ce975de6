/*
 * Renders the nested UpgradeDetailModel.UpgradeDetailImgModel entries, not the outer model, as
 * list rows. newView inflates item_upgrade_detail_img_desc and newController pairs each row with a
 * new controller. viewType is unused, so every row shares one layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.UpgradeImageDescController;
import com.jd.jdmerchants.list.view.aftersale.UpgradeImageDescItemView;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeDetailModel;

/**
 * @Description 异常升级详情图片描述列表适配器
 */

public class UpgradeImageDescAdapter extends BaseAdapter<UpgradeDetailModel.UpgradeDetailImgModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // This cast throws ClassCastException unless the inflated root is an
        // UpgradeImageDescItemView.
        return (UpgradeImageDescItemView) ViewUtils.newLayoutInstance(parent, R.layout.item_upgrade_detail_img_desc);
    }

    @Override
    protected BaseController newController(int viewType) {
        // A new controller is built per call and shared with no other row.
        return new UpgradeImageDescController();
    }
}
