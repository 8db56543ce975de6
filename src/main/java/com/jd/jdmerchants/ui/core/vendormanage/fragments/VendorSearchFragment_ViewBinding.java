/*
 * Butter Knife view binding for VendorSearchFragment. The constructor finds each bound view in the
 * inflated layout, stores it in the fragment's field, and connects the four clickable views to
 * their handler methods through debouncing listeners. unbind undoes this: it nulls the fragment's
 * view fields, removes the click listeners and then lets the base class unbind.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment_ViewBinding;

public class VendorSearchFragment_ViewBinding extends BaseVendorAsyncFragment_ViewBinding {
  /**
   * Fragment being bound; it is set to null in unbind, which is how a second unbind is detected.
   */
  private VendorSearchFragment target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View checkContainerClickView;

  private View qrScannerClickView;

  private View searchCloseClickView;

  private View searchCancelClickView;

  @UiThread
  public VendorSearchFragment_ViewBinding(final VendorSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mContainerSearchBar = Utils.findRequiredViewAsType(source, R.id.container_app_search_bar, "field 'mContainerSearchBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.container_search_check_id, "field 'mContainerCheckId' and method 'onCheckClick'");
    target.mContainerCheckId = Utils.castView(view, R.id.container_search_check_id, "field 'mContainerCheckId'", LinearLayout.class);
    checkContainerClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    target.mTvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_search_check_name, "field 'mTvCheckName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vendor_search_qr_scanner, "field 'mIvQRScanner' and method 'onQRScannerClick'");
    target.mIvQRScanner = Utils.castView(view, R.id.iv_vendor_search_qr_scanner, "field 'mIvQRScanner'", ImageView.class);
    qrScannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRScannerClick();
      }
    });
    target.mEdOrderId = Utils.findRequiredViewAsType(source, R.id.ed_search_order_id, "field 'mEdOrderId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onSearchClose'");
    target.mImgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
    searchCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onSearchCancelClick'");
    target.mTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
    searchCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClick();
      }
    });
    target.mRecycleViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_search, "field 'mRecycleViewSearch'", RecyclerView.class);
    target.mContainerFilterMenu = Utils.findRequiredViewAsType(source, R.id.container_vendor_search_filter, "field 'mContainerFilterMenu'", LinearLayout.class);
    target.mRecyclerFilterMenu = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_search_filter, "field 'mRecyclerFilterMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VendorSearchFragment target = this.target;
    // unbind may run only once; a second call fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views from a destroyed layout.
    target.mContainerSearchBar = null;
    target.mContainerCheckId = null;
    target.mTvCheckName = null;
    target.mIvQRScanner = null;
    target.mEdOrderId = null;
    target.mImgSearchClose = null;
    target.mTvSearchCancel = null;
    target.mRecycleViewSearch = null;
    target.mContainerFilterMenu = null;
    target.mRecyclerFilterMenu = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listener held through target.
    checkContainerClickView.setOnClickListener(null);
    checkContainerClickView = null;
    qrScannerClickView.setOnClickListener(null);
    qrScannerClickView = null;
    searchCloseClickView.setOnClickListener(null);
    searchCloseClickView = null;
    searchCancelClickView.setOnClickListener(null);
    searchCancelClickView = null;

    super.unbind();
  }
}
