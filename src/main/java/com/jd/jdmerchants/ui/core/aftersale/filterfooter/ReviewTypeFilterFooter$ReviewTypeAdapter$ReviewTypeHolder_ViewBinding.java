/*
 * Binds a ReviewTypeHolder's three view fields to views found by id in its row layout and sends
 * clicks on the container to the holder's onItemClick through a debouncing listener. The
 * constructor does all the binding. unbind clears the fields and the listener and may run only
 * once per instance.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ReviewTypeFilterFooter$ReviewTypeAdapter$ReviewTypeHolder_ViewBinding implements Unbinder {
  private ReviewTypeFilterFooter.ReviewTypeAdapter.ReviewTypeHolder target;

  private View view2131296514;

  @UiThread
  public ReviewTypeFilterFooter$ReviewTypeAdapter$ReviewTypeHolder_ViewBinding(final ReviewTypeFilterFooter.ReviewTypeAdapter.ReviewTypeHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception thrown when the row
    // layout lacks this id or has the wrong view type.
    view = Utils.findRequiredView(source, R.id.container_filter_item_order_type, "field 'mContainer' and method 'onItemClick'");
    target.mContainer = Utils.castView(view, R.id.container_filter_item_order_type, "field 'mContainer'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener from this same view after the holder's
    // fields are cleared.
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_filter_order_type_title, "field 'mTvTitle'", TextView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_filter_order_type_icon, "field 'mImgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewTypeFilterFooter.ReviewTypeAdapter.ReviewTypeHolder target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTvTitle = null;
    target.mImgIcon = null;

    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
