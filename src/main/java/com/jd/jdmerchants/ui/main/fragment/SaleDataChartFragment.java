/*
 * Shows a line chart of monthly sales for the brands the user picks from a horizontal brand list,
 * taking both the brand list and the month list from the hosting SaleDataChartActivity's model.
 * The brand models' selected flags are the only selection state. The list adapter, the chart data
 * and the tap marker all read those flags from the same brandList, so a tap that flips one flag
 * only needs to refresh the adapter and rebuild the chart. Between one and four brands stay
 * selected at any time.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.recyleadapter.SaleDataBrandListAdapter;
import com.jd.jdmerchants.model.response.main.model.SaleChartDataModel;
import com.jd.jdmerchants.ui.main.activity.SaleDataChartActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class SaleDataChartFragment extends BaseAsyncFragment {

    /**
     * Shared by the brand adapter, getLineData and DetailMarkerView. Each of them finds the
     * selected brands by reading the flags stored on these elements.
     */
    private List<SaleChartDataModel.BrandSaleDataModel> brandList;
    /**
     * Month labels in axis order. Its size sets the number of points on every line, and index i is
     * both the x value and the label of point i.
     */
    private List<String> yearMonthList;
    private SaleDataBrandListAdapter brandAdapter;

    @BindView(R.id.rv_brand) RecyclerView rvBrand;
    @BindView(R.id.lc_sale_data_detail) LineChart lcData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_data_detail;
    }

    /**
     * Nothing is fetched here, because initInternal reads the data straight from the hosting
     * activity's model.
     */
    @Override
    protected void onLoading() {
    }

    /**
     * The first brand must be selected before prepareBrandList and prepareChartData run, because
     * the chart draws only selected brands. The model must therefore hold at least one brand,
     * since get(0) is called without a size check.
     */
    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        //获取数据
        brandList = getParentActivity(SaleDataChartActivity.class).getModel().getItems();
        yearMonthList = getParentActivity(SaleDataChartActivity.class).getModel().getYearmonthlist();

        //默认选中第一个品牌
        brandList.get(0).setSelected(true);

        //更新品牌列表
        prepareBrandList();

        //更新图表数据
        prepareChartData();
    }

    /**
     * Loads the data first through refreshChart, then sets the styling and listeners, and finally
     * asks the chart to redraw once everything is configured.
     */
    private void prepareChartData(){

        //加载图表
        refreshChart();

        //禁用缩放
        lcData.setScaleEnabled(false);
        //禁用双指缩放
        lcData.setPinchZoom(false);

        //设置图表描述文本
        Description chartDescription = new Description();
        chartDescription.setText("");
        lcData.setDescription(chartDescription);

        //禁用左下角图例说明
        lcData.getLegend().setEnabled(false);

        //禁用右侧y轴
        lcData.getAxisRight().setEnabled(false);

        //设置左侧y轴样式
        lcData.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        lcData.getAxisLeft().setTextColor(getResources().getColor(R.color.blue_light));
        lcData.getAxisLeft().setTextSize(9f);
        lcData.getAxisLeft().setDrawAxisLine(false);
        lcData.getAxisLeft().enableGridDashedLine(10f, 10f, 10f);
        // Pins the y axis at 0, so months padded with 0 sit on the baseline and the lines are not
        // cut off when every value is large.
        lcData.getAxisLeft().setAxisMinimum(0f);

        //设置底部X轴样式
        lcData.getXAxis().setDrawGridLines(false);
        lcData.getXAxis().setDrawAxisLine(false);
        lcData.getXAxis().setTextColor(getResources().getColor(R.color.font_gray));
        lcData.getXAxis().setTextSize(10f);
        lcData.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置yearMonthList的元素数量为x轴显示的标签数量
        lcData.getXAxis().setLabelCount(yearMonthList.size(), true);
        // Casts the axis value to an index into yearMonthList. Because the label count is forced
        // to the list size, labels land on 0..n-1. For example, with 3 months the labels sit at
        // x=0, 1 and 2 and show months 0, 1 and 2.
        lcData.getXAxis().setValueFormatter(new IAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return yearMonthList.get((int)value);
            }
        });

        //点击事件监听
        lcData.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        //marker
        DetailMarkerView detailMarkerView = new DetailMarkerView(getContext(), R.layout.view_chart_detail_marker);
        // The marker is given the chart it belongs to before it is set on that chart.
        detailMarkerView.setChartView(lcData);
        lcData.setMarker(detailMarkerView);

        //通知刷新图表
        lcData.invalidate();
    }

    /**
     * Picked by a brand's position among the selected brands, not by its position in brandList.
     * The click handler caps the selection at four, so the index always stays within these four
     * colors.
     */
    private int[] dataLineColorArray = new int[]{
            Color.rgb(28, 139, 236),
            Color.rgb(39, 160, 220),
            Color.rgb(49, 179, 208),
            Color.rgb(63, 206, 188),
    };

    /**
     * Rebuilds the whole LineData from the current selected flags. It runs once at setup and again
     * after every accepted toggle.
     */
    private void refreshChart(){
        lcData.setData(getLineData());
        lcData.invalidate();
    }

    /**
     * 获取选中品牌的销售额数据
     */
    private LineData getLineData(){

        // Uses the same selected filter as DetailMarkerView, so the chart series and the marker
        // rows come from the same brands.
        List<SaleChartDataModel.BrandSaleDataModel> selectBrandList = CollectionUtil.subList(brandList, new Func1<SaleChartDataModel.BrandSaleDataModel, Boolean>() {
            @Override
            public Boolean call(SaleChartDataModel.BrandSaleDataModel brandSaleDataModel) {
                return brandSaleDataModel.isSelected();
            }
        });

        LineData data = new LineData();

        for(int brand= 0;brand < selectBrandList.size();brand++) {

            SaleChartDataModel.BrandSaleDataModel model = selectBrandList.get(brand);
            List<Entry> l1 = new ArrayList<>();

            // Every brand gets one entry per month, even when its data list is shorter. For
            // example, with 6 months and a brand holding 4 values, the entries at x=4 and x=5 get
            // 0.
            for (int w = 0; w < yearMonthList.size(); w++) {

                //当参数月份对应的数值不存在时，设置为0
                if (w < model.getData().size()){
                    // The month label is attached to the entry as its data object.
                    l1.add(new Entry(w, model.getData().get(w),yearMonthList.get(w)));
                } else {
                    l1.add(new Entry(w, 0,yearMonthList.get(w)));
                }

            }

            LineDataSet ds1 = new LineDataSet(l1, model.getBrandname());
            // The color comes from the loop index over the selected brands. For example, if the
            // second and fifth brands are selected, they get colors 0 and 1.
            ds1.setColor(dataLineColorArray[brand]);
            ds1.setCircleColor(dataLineColorArray[brand]);
            ds1.setCircleRadius(4f);
            ds1.setCircleColorHole(getResources().getColor(R.color.white));
            ds1.setCircleHoleRadius(2f);
            ds1.setDrawValues(false);
            ds1.setDrawHighlightIndicators(false);
            data.addDataSet(ds1);
        }

        // Truncates values to whole numbers, so 12.7 would show as "12".
        data.setValueFormatter(new IValueFormatter(){
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int)value;
            }
        });

        return data;
    }

    /**
     * 设置品牌列表
     */
    private void prepareBrandList(){
        //品牌列表
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // Lays the brand chips out in a single horizontal row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBrand.setLayoutManager(llm);

        brandAdapter = new SaleDataBrandListAdapter(R.layout.item_sale_data_detail_brand);
        brandAdapter.bindToRecyclerView(rvBrand);
        // The adapter is given brandList itself. A setSelected call followed by
        // notifyDataSetChanged is therefore enough to update the chips.
        brandAdapter.setNewData(brandList);
        // Enforces a selection of 1 to 4 brands. Tapping a selected brand deselects it only if
        // others remain selected, and tapping an unselected one selects it only if fewer than four
        // are chosen. A refused tap shows a message and changes nothing.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //当前品牌是选中，要判断取消后的选中的品牌数量是否>=1
                if (brandList.get(position).isSelected()){
                    int selectCount = CollectionUtil.count(brandList, new Func1<SaleChartDataModel.BrandSaleDataModel, Boolean>() {
                        @Override
                        public Boolean call(SaleChartDataModel.BrandSaleDataModel brandSaleDataModel) {
                            return brandSaleDataModel.isSelected();
                        }
                    });
                    // For example, if only this brand is selected, the count is 1, so deselecting
                    // it is refused.
                    if (selectCount <= 1 ){
                        showInfoViewWithMask("最少显示一条数据！");
                    } else {
                        // Here the flag can only go from selected to unselected. The list and the
                        // chart are then refreshed from the changed flag.
                        brandList.get(position).setSelected(!brandList.get(position).isSelected());
                        brandAdapter.notifyDataSetChanged();
                        refreshChart();
                    }
                //当前没选的品牌，要判断已选中的品牌数量是否已达到4
                } else {
                    int selectCount = CollectionUtil.count(brandList, new Func1<SaleChartDataModel.BrandSaleDataModel, Boolean>() {
                        @Override
                        public Boolean call(SaleChartDataModel.BrandSaleDataModel brandSaleDataModel) {
                            return brandSaleDataModel.isSelected();
                        }
                    });
                    // For example, with four brands already selected, a fifth tap is refused,
                    // which keeps the color index below four.
                    if (selectCount >= 4) {
                        showInfoViewWithMask("最多显示四条数据！");
                    } else {
                        brandList.get(position).setSelected(!brandList.get(position).isSelected());
                        brandAdapter.notifyDataSetChanged();
                        refreshChart();
                    }
                }
            }
        });
    }

    /**
     * 马克点详情信息窗口
     */
    public class DetailMarkerView extends MarkerView{

        /**
         * Holds one text row per selected brand. It is emptied and refilled on every highlight.
         */
        private LinearLayout llContent;

        public DetailMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            llContent = (LinearLayout) findViewById(R.id.ll_detail_content);
        }

        /**
         * Builds one row for each selected brand, showing "name ：value" for the highlighted month.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            llContent.removeAllViews();

            List<SaleChartDataModel.BrandSaleDataModel> selectBrandList = CollectionUtil.subList(brandList, new Func1<SaleChartDataModel.BrandSaleDataModel, Boolean>() {
                @Override
                public Boolean call(SaleChartDataModel.BrandSaleDataModel brandSaleDataModel) {
                    return brandSaleDataModel.isSelected();
                }
            });

            for(int index= 0 ;index < selectBrandList.size();index++){
                TextView tv = new TextView(getContext());
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setTextSize(12f);
                //当参数月份对应的数值不存在时，设置为0
                //每个品牌数据由于长度不一致，需要在此判断是否数据项存在
                int data = 0;
                // Brand data lists can be shorter than the month list. An index past the end shows
                // 0, which matches the padding in getLineData. For example, a brand with 4 values
                // highlighted at x=5 shows 0.
                if (selectBrandList.get(index).getData().size() > (int)e.getX()){
                    data = selectBrandList.get(index).getData().get((int)e.getX());
                }
                tv.setText(selectBrandList.get(index).getBrandname() + " ："+ data);
                llContent.addView(tv);
            }

            // The base call comes after the rows are added, so the marker is laid out with its new
            // content.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker horizontally over the point and lifts it by 1.2 times its height.
            // For example, a 200×100 marker is shifted by (-100, -120).
            return new MPPointF(-(getWidth() / 2),(float) -(getHeight() * 1.2));
        }
    }


}
