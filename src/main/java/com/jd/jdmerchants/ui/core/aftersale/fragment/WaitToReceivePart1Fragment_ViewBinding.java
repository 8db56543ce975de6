/*
 * Binds the views of an inflated layout to fields of WaitToReceivePart1Fragment and routes three
 * button clicks to the fragment's handler methods, using ButterKnife's helpers. The constructor
 * does every lookup at once and throws on the first missing view or wrong type, so it must run on
 * the UI thread after the layout is inflated and before the fragment reads any of these fields.
 * unbind nulls each field it set, then detaches the click listeners through views this binding
 * kept for itself. A second unbind call throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.online.R;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;

public class WaitToReceivePart1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private WaitToReceivePart1Fragment target;

  /**
   * The clickable views are kept here as well as in the fragment's fields, so unbind can still
   * reach them to detach listeners after it has nulled the fragment's fields.
   */
  private View mRejectClickView;
  private View mReceiveGoodsClickView;
  private View mGiveUpClickView;

  @UiThread
  public WaitToReceivePart1Fragment_ViewBinding(final WaitToReceivePart1Fragment target,
      View viewRoot) {
    this.target = target;

    // The three filter ids resolve through the imported online resource class, the rest through
    // the fully qualified package R; each id must exist in the tree under viewRoot, or the lookup
    // throws with the quoted field name in its message.
    target.mFilterBar = Utils.findRequiredViewAsType(viewRoot, R.id.include_filter_bar,
        "field 'mFilterBar'", SpinnerLayout.class);
    target.mServiceOrderDetailFilterFooter = Utils.findRequiredViewAsType(viewRoot, R.id.include_filter_footer_service_order_detail,
        "field 'mServiceOrderDetailFilterFooter'", ServiceOrderDetailFilterFooter.class);
    target.mServiceOrderMemoFilterFooter = Utils.findRequiredViewAsType(viewRoot, R.id.include_filter_footer_service_order_memo,
        "field 'mServiceOrderMemoFilterFooter'", ServiceOrderMemoFilterFooter.class);

    target.mTvServiceId = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.tv_wait_to_receive_service_id,
        "field 'mTvServiceId'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.tv_wait_to_receive_order_state,
        "field 'mTvState'", TextView.class);
    target.mTvReviewType = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.tv_wait_to_receive_review_type,
        "field 'mTvReviewType'", TextView.class);
    target.mTvReviewResult = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.tv_wait_to_receive_review_result,
        "field 'mTvReviewResult'", TextView.class);
    target.mTvReviewRemarkContent = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.tv_wait_to_receive_review_remark_content,
        "field 'mTvReviewRemarkContent'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.tv_wait_to_receive_1_notice,
        "field 'mTvNotice'", TextView.class);

    target.mEdMemoInfo = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.ed_wait_to_receive_memo_info,
        "field 'mEdMemoInfo'", EditText.class);

    // Found as a plain View first so the same object can be both cast into the button field and
    // given a listener; castView throws if the view is not a Button, and the description names
    // both field and handler so a failure points at either.
    View viewRefuse = Utils.findRequiredView(viewRoot, com.jd.jdmerchants.R.id.btn_wait_to_receive_2_refuse,
        "field 'mBtnReject' and method 'onRefuseClick'");
    target.mBtnReject = Utils.castView(viewRefuse,com.jd.jdmerchants.R.id.btn_wait_to_receive_2_refuse, "field 'mBtnReject'", Button.class);
    mRejectClickView = viewRefuse;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener; ButterKnife's debouncing base class drops rapid repeat clicks
    // before doClick runs.
    viewRefuse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefuseClick(clickedView);
      }
    });

    View viewReceiveGoods = Utils.findRequiredView(viewRoot, com.jd.jdmerchants.R.id.btn_wait_to_receive_2_receive_goods,
        "field 'mBtnReceiveGoods' and method 'onReceiveGoodsClick'");
    target.mBtnReceiveGoods = Utils.castView(viewReceiveGoods,com.jd.jdmerchants.R.id.btn_wait_to_receive_2_receive_goods, "field 'mBtnReceiveGoods'", Button.class);
    mReceiveGoodsClickView = viewReceiveGoods;
    viewReceiveGoods.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReceiveGoodsClick(clickedView);
      }
    });

    View viewGiveUp = Utils.findRequiredView(viewRoot, com.jd.jdmerchants.R.id.btn_wait_to_receive_2_give_up,
        "field 'mBtnGiveUp' and method 'onGiveUpClick'");
    target.mBtnGiveUp = Utils.castView(viewGiveUp,com.jd.jdmerchants.R.id.btn_wait_to_receive_2_give_up, "field 'mBtnGiveUp'", Button.class);
    mGiveUpClickView = viewGiveUp;
    viewGiveUp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGiveUpClick(clickedView);
      }
    });

    target.mContainerOperation = Utils.findRequiredViewAsType(viewRoot, com.jd.jdmerchants.R.id.container_wait_to_receive_operation,
        "field 'mContainerOperation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means a second unbind hits the check and
    // throws instead of touching stale state.
    WaitToReceivePart1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterBar = null;
    target.mServiceOrderDetailFilterFooter = null;
    target.mServiceOrderMemoFilterFooter = null;

    target.mTvServiceId = null;
    target.mTvState = null;
    target.mTvReviewType = null;
    target.mTvReviewResult = null;
    target.mTvReviewRemarkContent = null;
    target.mTvNotice = null;
    target.mEdMemoInfo = null;

    target.mBtnReject = null;
    target.mBtnReceiveGoods = null;
    target.mBtnGiveUp = null;

    target.mContainerOperation = null;

    // Removing each listener breaks the view-to-fragment reference held by the captured target;
    // these fields are non-null here because a binding only exists once its constructor has set
    // all three.
    mRejectClickView.setOnClickListener(null);
    mRejectClickView = null;
    mReceiveGoodsClickView.setOnClickListener(null);
    mReceiveGoodsClickView = null;
    mGiveUpClickView.setOnClickListener(null);
    mGiveUpClickView = null;
  }
}
