/*
 * Assigns the five TextView children of a ServiceOrderLogDetailView to its fields by id, and
 * clears them again in unbind. Both constructors end in the two-argument form. The lookup searches
 * under source, which is the view itself when the one-argument form is used. This binding object
 * can be unbound only once.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderLogDetailView_ViewBinding implements Unbinder {
  private ServiceOrderLogDetailView target;

  @UiThread
  public ServiceOrderLogDetailView_ViewBinding(ServiceOrderLogDetailView target) {
    this(target, target);
  }

  @UiThread
  public ServiceOrderLogDetailView_ViewBinding(ServiceOrderLogDetailView target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in the quoted text, when the id is not found
    // under source or the view is not a TextView. Assignments made before the failure remain.
    target.logDetailType = Utils.findRequiredViewAsType(source, R.id.tv_item_log_detail_type, "field 'logDetailType'", TextView.class);
    target.logDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_log_detail_desc, "field 'logDetailDesc'", TextView.class);
    target.logDetailAccount = Utils.findRequiredViewAsType(source, R.id.tv_item_log_detail_account, "field 'logDetailAccount'", TextView.class);
    target.logDetailName = Utils.findRequiredViewAsType(source, R.id.tv_item_log_detail_name, "field 'logDetailName'", TextView.class);
    target.logDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_item_log_detail_time, "field 'logDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderLogDetailView target = this.target;
    // Reached on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the child views be released even if the parent view stays
    // alive.
    target.logDetailType = null;
    target.logDetailDesc = null;
    target.logDetailAccount = null;
    target.logDetailName = null;
    target.logDetailTime = null;
  }
}
