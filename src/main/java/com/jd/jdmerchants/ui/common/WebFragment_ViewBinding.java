/*
 * Sets the fragment's web view field from its root view and clears it on unbind. Because target is
 * nulled first, a second unbind throws.
 */
package com.jd.jdmerchants.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout, so the field is set once construction
    // returns.
    target.wvProductInfo = Utils.findRequiredViewAsType(source, R.id.wv_product_info, "field 'wvProductInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvProductInfo = null;
  }
}
