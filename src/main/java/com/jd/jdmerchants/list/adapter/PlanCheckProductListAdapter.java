/*
 * Binds commodity rows of an after-sale operation through the framework BaseAdapter, pairing an
 * item_plan_check_product_list view with a PlanCheckProductListController. It also carries an
 * operation id alongside the rows for callers to read from the adapter.
 */
package com.jd.jdmerchants.list.adapter;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.PlanCheckProductListController;
import com.jd.jdmerchants.list.view.PlanCheckProductListItemView;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;

public class PlanCheckProductListAdapter extends BaseAdapter<ASOperationExistsInfoModel.Commodity> {

    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // The layout root must be a PlanCheckProductListItemView, or this cast throws
        // ClassCastException.
        return (PlanCheckProductListItemView) ViewUtils.newLayoutInstance(parent, R.layout.item_plan_check_product_list);
    }

    @Override
    protected BaseController newController(int viewType) {
        return new PlanCheckProductListController();
    }


    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Starts as "-1" rather than null, so getOperationId returns "-1" until a caller sets a real
     * id.
     */
    private String operationId = "-1";
}
