/*
 * Looks up HomeFragment's banner and advertising sliders, message switcher, lists, chart
 * containers and two line charts by id, and attaches click handlers. The arrow icon and the
 * all-data text both call showSaleDataDetail, and the backlog edit button calls editBacklogList.
 * The three clickable views are kept in fields, so unbind can detach their listeners after
 * clearing the fragment's fields. unbind may run only once.
 */
package com.jd.jdmerchants.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.jd.jdmerchants.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View ivRightArrowView;
  private View tvAllDataView;
  private View btnBacklogEditView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.slBanner = Utils.findRequiredViewAsType(source, R.id.sl_banner, "field 'slBanner'", SliderLayout.class);
    target.slAdvertising = Utils.findRequiredViewAsType(source, R.id.sl_advertising, "field 'slAdvertising'", SliderLayout.class);
    target.tsMessage = Utils.findRequiredViewAsType(source, R.id.ts_message_home, "field 'tsMessage'", TextSwitcher.class);
    target.rvFuncList = Utils.findRequiredViewAsType(source, R.id.rv_func_list, "field 'rvFuncList'", RecyclerView.class);
    target.llBacklogGridHome = Utils.findRequiredViewAsType(source, R.id.ll_backlog_grid_home, "field 'llBacklogGridHome'", LinearLayout.class);
    target.rvBacklogList = Utils.findRequiredViewAsType(source, R.id.rv_backlog_list, "field 'rvBacklogList'", RecyclerView.class);
    target.llChartContent = Utils.findRequiredViewAsType(source, R.id.ll_chart_content, "field 'llChartContent'", LinearLayout.class);

    View view;
    // The view is fetched as a plain View first because it needs a click listener as well as the
    // cast field. The message names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow' and method 'showSaleDataDetail'");
    target.ivRightArrow = Utils.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    ivRightArrowView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSaleDataDetail();
      }
    });

    // Same handler as the arrow icon, so both views lead to the same detail screen.
    view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tvAllChartData' and method 'showSaleDataDetail'");
    target.tvAllChartData = Utils.castView(view, R.id.tv_all_data, "field 'tvAllChartData'", TextView.class);
    tvAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSaleDataDetail();
      }
    });

    target.llChartOther = Utils.findRequiredViewAsType(source, R.id.ll_chart_other, "field 'llChartOther'", LinearLayout.class);
    target.llChartBook = Utils.findRequiredViewAsType(source, R.id.ll_chart_book, "field 'llChartBook'", LinearLayout.class);
    target.lcOtherChart = Utils.findRequiredViewAsType(source, R.id.lc_other_data_chart, "field 'lcOtherChart'", LineChart.class);
    target.lcBookChart = Utils.findRequiredViewAsType(source, R.id.lc_book_data_chart, "field 'lcBookChart'", LineChart.class);

    // This button has no field on the fragment, only a click handler, so the view is stored just
    // here.
    view = Utils.findRequiredView(source, R.id.btn_backlog_edit, "method 'editBacklogList'");
    btnBacklogEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBacklogList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slBanner = null;
    target.slAdvertising = null;
    target.tsMessage = null;
    target.rvFuncList = null;
    target.llBacklogGridHome = null;
    target.rvBacklogList = null;
    target.llChartContent = null;
    target.ivRightArrow = null;
    target.tvAllChartData = null;
    target.llChartOther = null;
    target.llChartBook = null;
    target.lcOtherChart = null;
    target.lcBookChart = null;

    // The listeners capture target, so they are removed as well as the fragment's fields being
    // cleared.
    ivRightArrowView.setOnClickListener(null);
    ivRightArrowView = null;
    tvAllDataView.setOnClickListener(null);
    tvAllDataView = null;
    btnBacklogEditView.setOnClickListener(null);
    btnBacklogEditView = null;
  }
}
