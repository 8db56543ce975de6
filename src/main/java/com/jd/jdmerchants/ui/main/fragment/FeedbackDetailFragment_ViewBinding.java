/*
 * Binds FeedbackDetailFragment's view fields to views in its inflated layout and releases them
 * again. The constructor looks each one up by id with findRequiredViewAsType, which checks that
 * the view exists and has the declared type and uses the quoted field name in its error. unbind
 * nulls the same fields so the fragment keeps no views after teardown, and it throws if called
 * twice.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class FeedbackDetailFragment_ViewBinding implements Unbinder {
  private FeedbackDetailFragment target;

  @UiThread
  public FeedbackDetailFragment_ViewBinding(FeedbackDetailFragment target, View source) {
    this.target = target;

    // Covers the refresh layout and the list, a frame, the operator and reply containers with
    // their two child rows, the reply and finish labels, the message input, and the add, photo and
    // camera images.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_feedback_detail_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_feedback_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_feedback_detail, "field 'mFrameLayout'", FrameLayout.class);
    target.mContainerOperator = Utils.findRequiredViewAsType(source, R.id.container_feedback_detail_operator, "field 'mContainerOperator'", LinearLayout.class);
    target.mContainerReply = Utils.findRequiredViewAsType(source, R.id.container_feedback_detail_replay, "field 'mContainerReply'", LinearLayout.class);
    target.mContainerReplyChild1 = Utils.findRequiredViewAsType(source, R.id.container_feedback_detail_child1_replay, "field 'mContainerReplyChild1'", LinearLayout.class);
    target.mContainerReplyChild2 = Utils.findRequiredViewAsType(source, R.id.container_feedback_detail_child2_replay, "field 'mContainerReplyChild2'", LinearLayout.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_feedback_detail_reply, "field 'mTvReply'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_feedback_detail_finish, "field 'mTvFinish'", TextView.class);
    target.mEdMessage = Utils.findRequiredViewAsType(source, R.id.ed_feedback_detail_message, "field 'mEdMessage'", EditText.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_feedback_detail_add, "field 'mImgAdd'", ImageView.class);
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_feedback_detail_photo, "field 'mImgPhoto'", ImageView.class);
    target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.img_feedback_detail_camera, "field 'mImgCamera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind fail at once instead
    // of clearing the fields a second time.
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added to one list must be
    // added to the other as well.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mFrameLayout = null;
    target.mContainerOperator = null;
    target.mContainerReply = null;
    target.mContainerReplyChild1 = null;
    target.mContainerReplyChild2 = null;
    target.mTvReply = null;
    target.mTvFinish = null;
    target.mEdMessage = null;
    target.mImgAdd = null;
    target.mImgPhoto = null;
    target.mImgCamera = null;
  }
}
