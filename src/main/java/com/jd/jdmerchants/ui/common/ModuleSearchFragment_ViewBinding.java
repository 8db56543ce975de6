/*
 * Connects ModuleSearchFragment's view fields to views in the given layout and sends clicks on the
 * search button to search() through a debouncing listener. Each lookup is required, so a missing
 * id fails at bind time with an exception that names the field. unbind() nulls the fragment's view
 * fields, removes the button's listener, and throws IllegalStateException if it is called a second
 * time.
 */
package com.jd.jdmerchants.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.jdmerchants.R;

public class ModuleSearchFragment_ViewBinding implements Unbinder {
  private ModuleSearchFragment target;

  /**
   * Keeps a reference to the search button so unbind() can remove its click listener.
   */
  private View view2131296405;

  @UiThread
  public ModuleSearchFragment_ViewBinding(final ModuleSearchFragment target, View source) {
    this.target = target;

    View view;
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131296405 = view;
    // The debouncing listener ignores a repeat click that comes right after the previous one, so
    // one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mTimeFilterLayout = Utils.findRequiredViewAsType(source, R.id.of_time_filter, "field 'mTimeFilterLayout'", OptionFilterLayout.class);
    target.mTypeFilterLayout = Utils.findRequiredViewAsType(source, R.id.of_search_type, "field 'mTypeFilterLayout'", OptionFilterLayout.class);
    target.rlFilterMask = Utils.findRequiredViewAsType(source, R.id.rl_filter_mask, "field 'rlFilterMask'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_module_item_list, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleSearchFragment target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.btnSearch = null;
    target.mTimeFilterLayout = null;
    target.mTypeFilterLayout = null;
    target.rlFilterMask = null;
    target.mRecycleView = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
