/*
 * Wires a replaceable-item row holder to its views and its click handler. The constructor finds
 * the container, which both fills mContainerItem and gets a debounced listener that forwards
 * clicks to the holder's onItemClick. It then finds the four text views and the check image.
 * unbind nulls every field, removes the listener from the container and can run only once.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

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

public class SolvingReplaceableAdapter$ReplaceableViewHolder_ViewBinding implements Unbinder {
  private SolvingReplaceableAdapter.ReplaceableViewHolder target;

  /**
   * Keeps the container view so that unbind can still remove its click listener after the holder's
   * own field has been cleared.
   */
  private View view2131296535;

  @UiThread
  public SolvingReplaceableAdapter$ReplaceableViewHolder_ViewBinding(
      final SolvingReplaceableAdapter.ReplaceableViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container_item_solving_replaceable, "field 'mContainerItem' and method 'onItemClick'");
    target.mContainerItem = Utils.castView(view, R.id.container_item_solving_replaceable, "field 'mContainerItem'", RelativeLayout.class);
    view2131296535 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_replaceable_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvSkuId = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_replaceable_sku_id, "field 'tvSkuId'", TextView.class);
    target.tvSkuColor = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_replaceable_sku_color, "field 'tvSkuColor'", TextView.class);
    target.tvSkuSize = Utils.findRequiredViewAsType(source, R.id.tv_item_solving_replaceable_sku_size, "field 'tvSkuSize'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_solving_replaceable_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingReplaceableAdapter.ReplaceableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerItem = null;
    target.tvSkuName = null;
    target.tvSkuId = null;
    target.tvSkuColor = null;
    target.tvSkuSize = null;
    target.imgCheck = null;

    // Removing the listener breaks the link from the container back to the holder, so a view that
    // is kept around no longer calls onItemClick.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
