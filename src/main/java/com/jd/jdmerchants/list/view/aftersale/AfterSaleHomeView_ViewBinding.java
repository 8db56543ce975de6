/*
 * Fills the after-sale home entry's icon field and three text fields by ID lookup under a source
 * view, and clears them again on unbind. The one-argument constructor treats the entry as its own
 * source, the same pairing that ButterKnife.bind(this) passes.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class AfterSaleHomeView_ViewBinding implements Unbinder {
  private AfterSaleHomeView target;

  @UiThread
  public AfterSaleHomeView_ViewBinding(AfterSaleHomeView target) {
    this(target, target);
  }

  @UiThread
  public AfterSaleHomeView_ViewBinding(AfterSaleHomeView target, View source) {
    this.target = target;

    // The icon is checked as an ImageView and the other three as TextView. A missing ID or a view
    // of the wrong class throws, with the quoted field name in the message.
    target.mImgServiceIcon = Utils.findRequiredViewAsType(source, R.id.img_item_after_sale_icon, "field 'mImgServiceIcon'", ImageView.class);
    target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_after_sale_home_title, "field 'mTvServiceTitle'", TextView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_item_after_sale_home_count, "field 'mTvServiceNum'", TextView.class);
    target.mTvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_after_sale_home_describe, "field 'mTvServiceDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleHomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgServiceIcon = null;
    target.mTvServiceTitle = null;
    target.mTvServiceNum = null;
    target.mTvServiceDesc = null;
  }
}
