/*
 * Links SaleDataChartFragment to its layout. The constructor looks up the chart and the brand list
 * by id and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jd.jdmerchants.R;

public class SaleDataChartFragment_ViewBinding implements Unbinder {
  private SaleDataChartFragment target;

  @UiThread
  public SaleDataChartFragment_ViewBinding(SaleDataChartFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view with that id is missing or has a different type, and the field
    // name is used in that failure message.
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.lcData = Utils.findRequiredViewAsType(source, R.id.lc_sale_data_detail, "field 'lcData'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDataChartFragment target = this.target;
    // unbind works only once. A second call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrand = null;
    target.lcData = null;
  }
}
