/*
 * Binds BrokerageDetailFragment's fifteen TextViews and its operate row from the root view, and
 * routes clicks on the accept and reject buttons to acceptOrder and rejectOrder. The two buttons
 * are looked up but not stored on the fragment. Their views live only in this binding's fields, so
 * unbind can still remove their listeners. unbind nulls each field it set on the fragment,
 * detaches both listeners and throws if called a second time.
 */
package com.jd.jdmerchants.ui.core.brokerage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class BrokerageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means unbind already ran.
   */
  private BrokerageDetailFragment target;

  /**
   * Holds the accept button only so unbind can clear its listener; the next field does the same
   * for the reject button.
   */
  private View view2131296362;

  private View view2131296400;

  @UiThread
  public BrokerageDetailFragment_ViewBinding(final BrokerageDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the field description, if the view is missing or of another
    // type. A binding that finishes construction has therefore set every listed field.
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount_brokerage, "field 'tvRealAmount'", TextView.class);
    target.tvNeedAmount = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_brokerage, "field 'tvNeedAmount'", TextView.class);
    target.tvLeftAmount = Utils.findRequiredViewAsType(source, R.id.tv_left_amount_brokerage, "field 'tvLeftAmount'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time_brokerage, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time_brokerage, "field 'tvEndTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_type_brokerage, "field 'tvOrderType'", TextView.class);
    target.tvSubOrderType = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_subtype_brokerage, "field 'tvSubOrderType'", TextView.class);
    target.tvBrokerageDesc = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_desc_brokerage, "field 'tvBrokerageDesc'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id_brokerage, "field 'tvOrderId'", TextView.class);
    target.tvSubOrderId = Utils.findRequiredViewAsType(source, R.id.tv_brokerage_subid_brokerage, "field 'tvSubOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status_brokerage, "field 'tvOrderStatus'", TextView.class);
    target.tvEntityId = Utils.findRequiredViewAsType(source, R.id.tv_entity_id_brokerage, "field 'tvEntityId'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode_brokerage, "field 'tvMode'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_brokerage, "field 'tvInvoice'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo_brokerage, "field 'tvMemo'", TextView.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate_brokerage_detail, "field 'rlOperate'", RelativeLayout.class);
    // The description names only a method because this button has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_accept_brokerage_detail, "method 'acceptOrder'");
    view2131296362 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the current one has been
    // handled, so a double tap calls acceptOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_brokerage_detail, "method 'rejectOrder'");
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerageDetailFragment target = this.target;
    // A second unbind throws here rather than touching listeners on fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealAmount = null;
    target.tvNeedAmount = null;
    target.tvLeftAmount = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvOrderType = null;
    target.tvSubOrderType = null;
    target.tvBrokerageDesc = null;
    target.tvOrderId = null;
    target.tvSubOrderId = null;
    target.tvOrderStatus = null;
    target.tvEntityId = null;
    target.tvMode = null;
    target.tvInvoice = null;
    target.tvMemo = null;
    target.rlOperate = null;

    // Clearing the listeners drops the references the buttons hold, through the anonymous
    // listeners, to the fragment.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
