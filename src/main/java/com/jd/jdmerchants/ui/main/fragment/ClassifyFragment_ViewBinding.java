/*
 * Binds ClassifyFragment's two RecyclerView fields to views found by id in its root view and
 * clears them again on unbind; the constructor is marked to run on the UI thread.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    target.mRecyclerFirst = Utils.findRequiredViewAsType(source, R.id.recycler_classify_first, "field 'mRecyclerFirst'", RecyclerView.class);
    target.mRecyclerSecond = Utils.findRequiredViewAsType(source, R.id.recycler_classify_second, "field 'mRecyclerSecond'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerFirst = null;
    target.mRecyclerSecond = null;
  }
}
