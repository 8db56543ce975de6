/*
 * Looks up FeedbackListFragment's container, RecyclerView and ViewStub by id in the given view,
 * failing if an id is missing or the view has the wrong type. unbind clears those fields again so
 * the fragment keeps no views, and it may run only once.
 */
package com.jd.jdmerchants.ui.main;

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
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.stub_suggest_feedback, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mViewStub = null;
  }
}
