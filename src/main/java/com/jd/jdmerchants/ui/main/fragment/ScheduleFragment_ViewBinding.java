/*
 * Links ScheduleFragment to its layout. The constructor looks up the recycler view and the view
 * stub by id and assigns them to the fragment's fields, and unbind sets them back to null.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the field name is
    // used in that failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_schedule_main, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_schedule, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws, because the target reference is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewStub = null;
  }
}
