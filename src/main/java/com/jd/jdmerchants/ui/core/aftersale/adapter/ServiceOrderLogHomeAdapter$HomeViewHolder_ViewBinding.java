/*
 * Connects the container, icon and title views of a service-log home row to HomeViewHolder's
 * fields, checking each id and widget type. A missing view stops construction with an error naming
 * the field. unbind clears the holder reference before the fields, so it works once and throws
 * IllegalStateException if called again.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderLogHomeAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderLogHomeAdapter.HomeViewHolder target;

  @UiThread
  public ServiceOrderLogHomeAdapter$HomeViewHolder_ViewBinding(ServiceOrderLogHomeAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    // mItemContainer is the view the adapter watches for taps, so a layout without this id fails
    // at this line.
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.container_item_daily_record_home, "field 'mItemContainer'", RelativeLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_service_log_home_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderLogHomeAdapter.HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mImgIcon = null;
    target.mTvTitle = null;
  }
}
