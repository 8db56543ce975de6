/*
 * Connects the memo footer's annotated fields and handlers to the views of its layout. The
 * constructor looks each view up by id, casts it, stores it on the footer and attaches listeners
 * that forward to onMemoEditChange, onMemoHistoryChange and onSubmitClick. unbind reverses this
 * once, nulling the footer's fields and detaching the listeners, and a second call throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderMemoFilterFooter_ViewBinding implements Unbinder {
  private ServiceOrderMemoFilterFooter target;

  /**
   * These three views are kept here so unbind can still detach their listeners after the footer's
   * own fields have been nulled.
   */
  private View mRadioEditView;
  private View mRadioHistoryView;
  private View mSubmitView;

  @UiThread
  public ServiceOrderMemoFilterFooter_ViewBinding(ServiceOrderMemoFilterFooter target) {
    // Uses the footer as its own search root; the footer itself binds with its inflated child as
    // the source instead.
    this(target, target);
  }

  @UiThread
  public ServiceOrderMemoFilterFooter_ViewBinding(final ServiceOrderMemoFilterFooter target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted field name goes into the
    // exception message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rgroup_service_order_memo, "field 'mRadioGroup'", RadioGroup.class);
    // Found and cast in two steps because the untyped view is also kept for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.radio_service_order_memo_edit, "field 'mRadioEdit' and method 'onMemoEditChange'");
    target.mRadioEdit = Utils.castView(view, R.id.radio_service_order_memo_edit, "field 'mRadioEdit'", RadioButton.class);
    mRadioEditView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMemoEditChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_service_order_memo_history, "field 'mRadioHistory' and method 'onMemoHistoryChange'");
    target.mRadioHistory = Utils.castView(view, R.id.radio_service_order_memo_history, "field 'mRadioHistory'", RadioButton.class);
    mRadioHistoryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onMemoHistoryChange(p0, p1);
      }
    });
    target.mContainerEditMemo = Utils.findRequiredViewAsType(source, R.id.container_service_order_edit_memo, "field 'mContainerEditMemo'", LinearLayout.class);
    target.mRecyclerMemoHistory = Utils.findRequiredViewAsType(source, R.id.recycler_service_order_memo_history, "field 'mRecyclerMemoHistory'", RecyclerView.class);
    target.mEdMemo = Utils.findRequiredViewAsType(source, R.id.ed_service_order_memo_content, "field 'mEdMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service_order_memo_submit, "field 'mTvSubmit' and method 'onSubmitClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_service_order_memo_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap calls onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderMemoFilterFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call fails the null check above.
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioEdit = null;
    target.mRadioHistory = null;
    target.mContainerEditMemo = null;
    target.mRecyclerMemoHistory = null;
    target.mEdMemo = null;
    target.mTvSubmit = null;

    ((CompoundButton) mRadioEditView).setOnCheckedChangeListener(null);
    mRadioEditView = null;
    ((CompoundButton) mRadioHistoryView).setOnCheckedChangeListener(null);
    mRadioHistoryView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
