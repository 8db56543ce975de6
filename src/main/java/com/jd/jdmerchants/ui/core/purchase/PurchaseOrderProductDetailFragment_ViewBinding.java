/*
 * Binds the fragment's annotated view fields to views in its inflated layout and releases them
 * again, under ButterKnife's Unbinder contract. The constructor assigns each field by its id from
 * the source view; unbind sets every field back to null and may be called only once.
 */
package com.jd.jdmerchants.ui.core.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PurchaseOrderProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which doubles as the already-cleared flag.
   */
  private PurchaseOrderProductDetailFragment target;

  @UiThread
  public PurchaseOrderProductDetailFragment_ViewBinding(PurchaseOrderProductDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another class, so a layout missing any of these ids fails here at bind time.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOrinum = Utils.findRequiredViewAsType(source, R.id.tv_orinum, "field 'tvOrinum'", TextView.class);
    target.tvAcunum = Utils.findRequiredViewAsType(source, R.id.tv_acunum, "field 'tvAcunum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.mContainerExtraInfo = Utils.findRequiredViewAsType(source, R.id.container_item_extra_info, "field 'mContainerExtraInfo'", LinearLayout.class);
    target.tvExtraInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_extra_info, "field 'tvExtraInfo'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvISBN = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tvISBN'", TextView.class);
    target.tvMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_marketprice, "field 'tvMarketprice'", TextView.class);
    target.layoutMarketprice = Utils.findRequiredViewAsType(source, R.id.layout_marketprice, "field 'layoutMarketprice'", RelativeLayout.class);
    target.layoutISBN = Utils.findRequiredViewAsType(source, R.id.layout_isbn, "field 'layoutISBN'", RelativeLayout.class);
    target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layoutDiscount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    PurchaseOrderProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy.
    target.tvNo = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvWarehouse = null;
    target.tvNum = null;
    target.tvOrinum = null;
    target.tvAcunum = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.mContainerExtraInfo = null;
    target.tvExtraInfo = null;
    target.tvMemo = null;
    target.tvDiscount = null;
    target.tvISBN = null;
    target.tvMarketprice = null;
    target.layoutMarketprice = null;
    target.layoutISBN = null;
    target.layoutDiscount = null;
  }
}
