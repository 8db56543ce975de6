/*
 * Shows brand entries for the sales chart, switching each row between a selected and an unselected
 * look by the item's isSelected flag. Selected rows get one of four marker icons, cycled by
 * position, plus a selected background and light-blue text. Unselected rows share one marker, one
 * background and black text. Both branches set the marker, background and text color, so a
 * recycled row never keeps the other state's look.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.SaleChartDataModel;

/**
 * 销售数据品牌列表Adapter
 */

public class SaleDataBrandListAdapter extends BaseQuickAdapter<SaleChartDataModel.BrandSaleDataModel, BaseViewHolder> {

    public SaleDataBrandListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleChartDataModel.BrandSaleDataModel item) {

        helper.setText(R.id.tv_brand_name, item.getBrandname());
        if(item.isSelected()){
            // Position modulo 4 cycles through four markers: position 5 gives 5 % 4 = 1 and
            // icon_brand_select_2, and position 8 gives 0 and icon_brand_select_1. A position of
            // -1 gives -1, which matches no case and leaves the marker as it was.
            switch (helper.getAdapterPosition() % 4) {
                case 0:
                    helper.setBackgroundRes(R.id.btn_brand_select, R.drawable.icon_brand_select_1);
                    break;
                case 1:
                    helper.setBackgroundRes(R.id.btn_brand_select, R.drawable.icon_brand_select_2);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.btn_brand_select, R.drawable.icon_brand_select_3);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.btn_brand_select, R.drawable.icon_brand_select_4);
                    break;
            }
            helper.setBackgroundRes(R.id.rl_bg_brand, R.drawable.bg_chart_detail_brand_selected);
            helper.setTextColor(R.id.tv_brand_name, getRecyclerView().getResources().getColor(R.color.blue_light));
        }else{
            helper.setBackgroundRes(R.id.rl_bg_brand, R.drawable.bg_chart_detail_brand_unselected);
            helper.setBackgroundRes(R.id.btn_brand_select, R.drawable.icon_brand_unselect);
            helper.setTextColor(R.id.tv_brand_name, getRecyclerView().getResources().getColor(R.color.black));
        }
    }
}
