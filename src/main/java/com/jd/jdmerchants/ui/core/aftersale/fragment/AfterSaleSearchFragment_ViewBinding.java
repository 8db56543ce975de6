/*
 * Connects an AfterSaleSearchFragment to its inflated layout. The constructor looks up each
 * required view in the source tree and stores it in the fragment's fields. It also attaches
 * debouncing click listeners that forward taps to the fragment's handler methods: the four
 * search-type containers, the check-id container, the close icon and the cancel text. Those seven
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind is meant to run once after construction; it nulls every fragment field
 * the constructor set, and a second call throws.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class AfterSaleSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; set by the constructor and nulled by unbind, which treats
   * null as the marker that bindings were already cleared.
   */
  private AfterSaleSearchFragment target;

  /**
   * Keeps the service-order container so unbind can remove its click listener; the six View fields
   * below do the same for their own clickable views.
   */
  private View containerServiceOrderView;

  private View containerOrderIdView;

  private View containerSkuIdView;

  private View containerDeliveryIdView;

  private View containerCheckIdView;

  private View searchCloseView;

  private View searchCancelView;

  /**
   * Runs on the UI thread. Each Utils lookup throws if the id is absent from source or the view is
   * not of the requested class, and the quoted field and method names appear in that error.
   */
  @UiThread
  public AfterSaleSearchFragment_ViewBinding(final AfterSaleSearchFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once as a plain View, cast into
    // the fragment field, cached here and then given its listener. The field, the cache and the
    // listener therefore always refer to the same instance.
    View view;
    target.mContainerSearchBar = Utils.findRequiredViewAsType(source, R.id.container_app_search_bar, "field 'mContainerSearchBar'", LinearLayout.class);
    target.mContainerServiceMenu = Utils.findRequiredViewAsType(source, R.id.container_service_menu, "field 'mContainerServiceMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.container_search_service_order, "field 'mContainerServiceOrder' and method 'onSearchServiceOrderClick'");
    target.mContainerServiceOrder = Utils.castView(view, R.id.container_search_service_order, "field 'mContainerServiceOrder'", RelativeLayout.class);
    containerServiceOrderView = view;
    // The debouncing listener drops clicks that arrive before the previous click has finished
    // dispatching, so a quick double tap calls onSearchServiceOrderClick once; the three
    // containers below get the same treatment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchServiceOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_search_order_id, "field 'mContainerOrderId' and method 'onSearchOrderIdClick'");
    target.mContainerOrderId = Utils.castView(view, R.id.container_search_order_id, "field 'mContainerOrderId'", RelativeLayout.class);
    containerOrderIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchOrderIdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_search_sku_id, "field 'mContainerSkuId' and method 'onSearchSkuClick'");
    target.mContainerSkuId = Utils.castView(view, R.id.container_search_sku_id, "field 'mContainerSkuId'", RelativeLayout.class);
    containerSkuIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchSkuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_search_delivery_id, "field 'mContainerDeliveryId' and method 'onSearchDeliveryClick'");
    target.mContainerDeliveryId = Utils.castView(view, R.id.container_search_delivery_id, "field 'mContainerDeliveryId'", RelativeLayout.class);
    containerDeliveryIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchDeliveryClick();
      }
    });
    // These eight indicator texts and icons are only stored in fields; no listener is attached to
    // them.
    target.mTvServiceIndicator = Utils.findRequiredViewAsType(source, R.id.tv_search_service_indicator, "field 'mTvServiceIndicator'", TextView.class);
    target.mTvOrderIndicator = Utils.findRequiredViewAsType(source, R.id.tv_search_order_indicator, "field 'mTvOrderIndicator'", TextView.class);
    target.mTvSKUIndicator = Utils.findRequiredViewAsType(source, R.id.tv_search_sku_id_indicator, "field 'mTvSKUIndicator'", TextView.class);
    target.mTvDeliveryIndicator = Utils.findRequiredViewAsType(source, R.id.tv_search_delivery_id_indicator, "field 'mTvDeliveryIndicator'", TextView.class);
    target.mImgServiceIcon = Utils.findRequiredViewAsType(source, R.id.img_search_service_icon, "field 'mImgServiceIcon'", ImageView.class);
    target.mImgOrderIcon = Utils.findRequiredViewAsType(source, R.id.img_search_order_icon, "field 'mImgOrderIcon'", ImageView.class);
    target.mImgSkuIcon = Utils.findRequiredViewAsType(source, R.id.img_search_sku_id_icon, "field 'mImgSkuIcon'", ImageView.class);
    target.mImgDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.img_search_delivery_id_icon, "field 'mImgDeliveryIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container_search_check_id, "field 'mContainerCheckId' and method 'onContainerCheckIdClick'");
    // Unlike the four search-type containers, this view is cast to LinearLayout, so the layout
    // must declare it as a LinearLayout or a subclass, or the cast fails.
    target.mContainerCheckId = Utils.castView(view, R.id.container_search_check_id, "field 'mContainerCheckId'", LinearLayout.class);
    containerCheckIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerCheckIdClick();
      }
    });
    target.mTvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_search_check_name, "field 'mTvCheckName'", TextView.class);
    target.mEdOrderId = Utils.findRequiredViewAsType(source, R.id.ed_search_order_id, "field 'mEdOrderId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onSearchClose'");
    target.mImgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
    searchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onSearchCancelClick'");
    target.mTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClick();
      }
    });
    // The list and its swipe-refresh wrapper are plain field bindings with no listeners set here.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_after_sale_search_list, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_after_sale_search_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field before any other work makes a repeated
    // unbind throw IllegalStateException instead of touching the views twice.
    AfterSaleSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to all twenty-one bound views, including those that have
    // listeners.
    target.mContainerSearchBar = null;
    target.mContainerServiceMenu = null;
    target.mContainerServiceOrder = null;
    target.mContainerOrderId = null;
    target.mContainerSkuId = null;
    target.mContainerDeliveryId = null;
    target.mTvServiceIndicator = null;
    target.mTvOrderIndicator = null;
    target.mTvSKUIndicator = null;
    target.mTvDeliveryIndicator = null;
    target.mImgServiceIcon = null;
    target.mImgOrderIcon = null;
    target.mImgSkuIcon = null;
    target.mImgDeliveryIcon = null;
    target.mContainerCheckId = null;
    target.mTvCheckName = null;
    target.mEdOrderId = null;
    target.mImgSearchClose = null;
    target.mTvSearchCancel = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture target. Removing each one before dropping the cached view
    // stops the views from keeping the fragment reachable after unbind.
    containerServiceOrderView.setOnClickListener(null);
    containerServiceOrderView = null;
    containerOrderIdView.setOnClickListener(null);
    containerOrderIdView = null;
    containerSkuIdView.setOnClickListener(null);
    containerSkuIdView = null;
    containerDeliveryIdView.setOnClickListener(null);
    containerDeliveryIdView = null;
    containerCheckIdView.setOnClickListener(null);
    containerCheckIdView = null;
    searchCloseView.setOnClickListener(null);
    searchCloseView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
