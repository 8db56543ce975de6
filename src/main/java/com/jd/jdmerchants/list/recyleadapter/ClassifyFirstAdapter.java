/*
 * Renders first-level category entries, each with a remote icon, its name and a highlight that
 * depends on the item's selected flag. Two static tables map four category codes to local
 * drawables: the 00 set for the default look and the 01 set for the selected look.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.ClassifyFirstModel;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * @ProjectName: JDMerchants
 * @ClassName: ClassifyFirstAdapter
 * @Description: 分类一级页面adapter
 */
public class ClassifyFirstAdapter extends BaseQuickAdapter<ClassifyFirstModel, BaseViewHolder> {

    /**
     * Filled once in the static block below and shared by all instances. Keys are the category
     * code strings.
     */
    private static final Map<String, Integer> DEFAULT_RES_MAP = new HashMap<>();
    /**
     * Same keys as DEFAULT_RES_MAP, each pointing at the 01 variant of the drawable.
     */
    private static final Map<String, Integer> SELECTED_RES_MAP = new HashMap<>();

    static {
        DEFAULT_RES_MAP.put("M-ITEM",R.drawable.ic_classify_product_00);
        DEFAULT_RES_MAP.put("M-ORDER",R.drawable.ic_classify_order_00);
        DEFAULT_RES_MAP.put("M-FIN",R.drawable.ic_classify_finance_00);
        DEFAULT_RES_MAP.put("M-AFS",R.drawable.ic_classify_after_sale_00);

        SELECTED_RES_MAP.put("M-ITEM",R.drawable.ic_classify_product_01);
        SELECTED_RES_MAP.put("M-ORDER",R.drawable.ic_classify_order_01);
        SELECTED_RES_MAP.put("M-FIN",R.drawable.ic_classify_finance_01);
        SELECTED_RES_MAP.put("M-AFS",R.drawable.ic_classify_after_sale_01);
    }

    public ClassifyFirstAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyFirstModel item) {

        boolean isSelected = item.isSelected();
        String name = item.getFname();
        ImageView imageView = helper.getView(R.id.img_item_classify_first);

        helper.setText(R.id.tv_item_classify_first, name);

        // A selected item loads getFurlsel() and an unselected one loads getFurl(). Both pass
        // ic_classify_default as the fallback drawable to ImageLoader.
        if(isSelected){
            ImageLoader.display(mContext,item.getFurlsel(),imageView,R.drawable.ic_classify_default);
        }else {
            ImageLoader.display(mContext,item.getFurl(),imageView,R.drawable.ic_classify_default);
        }


        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the other state's styling. Selected rows get the bg_item_classify_first drawable with
        // white text, and others get a transparent background with black text.
        if (isSelected) {
            helper.setBackgroundRes(R.id.container_item_classify_first, R.drawable.bg_item_classify_first);
            helper.setTextColor(R.id.tv_item_classify_first, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.container_item_classify_first, mContext.getResources().getColor(R.color.transparent));
            helper.setTextColor(R.id.tv_item_classify_first, mContext.getResources().getColor(R.color.font_black));
        }

    }
}
