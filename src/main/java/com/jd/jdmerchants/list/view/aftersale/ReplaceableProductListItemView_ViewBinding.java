/*
 * Fills and clears the five child-view fields of a ReplaceableProductListItemView.
 * ButterKnife.bind(this) in that view finds this class by its name and calls the two-argument
 * constructor, passing the view as both target and source. unbind reverses the assignments and
 * refuses a second call.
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

public class ReplaceableProductListItemView_ViewBinding implements Unbinder {
  private ReplaceableProductListItemView target;

  @UiThread
  public ReplaceableProductListItemView_ViewBinding(ReplaceableProductListItemView target) {
    // The single-argument form searches the target's own children.
    this(target, target);
  }

  @UiThread
  public ReplaceableProductListItemView_ViewBinding(ReplaceableProductListItemView target,
      View source) {
    this.target = target;

    // Lookups run in field order. If an id is missing or its view has the wrong type, an
    // IllegalStateException naming the field is thrown, and fields assigned before that point keep
    // their values.
    target.ImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'ImgSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvSize'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceableProductListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.ImgSelect = null;
    target.tvName = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvCount = null;
  }
}
