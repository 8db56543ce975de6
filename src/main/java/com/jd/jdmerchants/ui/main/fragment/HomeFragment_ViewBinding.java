/*
 * Looks up the home screen's views under a layout root, stores them in a HomeFragment's fields,
 * and wires three click handlers, then undoes all of it in unbind. The constructor resolves each
 * required id, and a missing view or wrong type makes ButterKnife throw with the quoted field or
 * method text. The arrow icon and the all-data text both call showSaleDataDetail, and the backlog
 * edit view calls editBacklogList. The three clicked views are kept in fields so unbind can detach
 * their listeners, and unbind may run only once per binding.
 */
package com.jd.jdmerchants.ui.main.fragment;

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
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text appears in the exception message when the id is missing or the view is not a
    // SliderLayout.
    target.slBanner = Utils.findRequiredViewAsType(source, R.id.sl_banner, "field 'slBanner'", SliderLayout.class);
    target.slAdvertising = Utils.findRequiredViewAsType(source, R.id.sl_advertising, "field 'slAdvertising'", SliderLayout.class);
    target.tsMessage = Utils.findRequiredViewAsType(source, R.id.ts_message_home, "field 'tsMessage'", TextSwitcher.class);
    target.rvFuncList = Utils.findRequiredViewAsType(source, R.id.rv_func_list, "field 'rvFuncList'", RecyclerView.class);
    target.llBacklogGridHome = Utils.findRequiredViewAsType(source, R.id.ll_backlog_grid_home, "field 'llBacklogGridHome'", LinearLayout.class);
    target.rvBacklogList = Utils.findRequiredViewAsType(source, R.id.rv_backlog_list, "field 'rvBacklogList'", RecyclerView.class);
    target.llChartContent = Utils.findRequiredViewAsType(source, R.id.ll_chart_content, "field 'llChartContent'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is found once with
    // findRequiredView and cast on the next line.
    view = Utils.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow' and method 'showSaleDataDetail'");
    target.ivRightArrow = Utils.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    viewSource = view;
    // A debouncing listener suppresses repeated clicks in quick succession, so a double tap opens
    // the detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSaleDataDetail();
      }
    });
    // Routes to the same handler as the arrow icon, so either view opens the sale data detail.
    view = Utils.findRequiredView(source, R.id.tv_all_data, "field 'tvAllChartData' and method 'showSaleDataDetail'");
    target.tvAllChartData = Utils.castView(view, R.id.tv_all_data, "field 'tvAllChartData'", TextView.class);
    viewSource2 = view;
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
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_backlog_edit, "method 'editBacklogList'");
    viewSource3 = view;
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
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views are nulled makes any later call hit the check above.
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

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they
    // captured as the final target parameter.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
