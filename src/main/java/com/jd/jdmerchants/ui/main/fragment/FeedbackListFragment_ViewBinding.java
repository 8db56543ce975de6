/*
 * Binds FeedbackListFragment's container, list and placeholder stub fields by id from its root
 * view, and nulls them in unbind so the fragment lets go of its views.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  @UiThread
  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_feedback_list, "field 'mContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_suggest_feedback, "field 'mRecyclerView'", RecyclerView.class);
    // The stub is bound as a ViewStub; the list fragment switches its visibility to show or hide
    // the empty-list placeholder.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_suggest_feedback, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListFragment target = this.target;
    // Throws on a second unbind, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mViewStub = null;
  }
}
