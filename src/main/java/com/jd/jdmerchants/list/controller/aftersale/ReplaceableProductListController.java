/*
 * Fills one row of a replaceable-product list and makes the list single-select. A check mark shows
 * when the model's check flag is "1". Clicking an enabled row clears the flag on every model the
 * adapter holds, sets it on the clicked model and redraws, so one row ends up marked.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import android.view.View;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.ReplaceableProductListItemView;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ReplaceableProductListWrapper;

import java.util.List;

/**
 * 可换商品列表的控制器，负责将数据渲染至上层视图并处理单选
 */
public class ReplaceableProductListController extends BaseController<ReplaceableProductListItemView, ReplaceableProductListWrapper.ReplaceableProductModel> {

    @Override
    public void bind(ReplaceableProductListItemView view, final ReplaceableProductListWrapper.ReplaceableProductModel data) {

        view.getTvName().setText(data.getSkuname());
        view.getTvColor().setText(data.getColor());
        view.getTvSize().setText(data.getSize());
        view.getTvCount().setText(data.getSkunum());

        // Only the string "1" counts as disabled. The listener set below makes the view clickable
        // again, so the same test inside onClick is what keeps a disabled row from changing the
        // selection.
        if (data.getIsdisable().equals("1")){
            view.setClickable(false);
        }

        if (data.getIscheck().equals("1")){
            view.getImgSelect().setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected
            // rows line up.
            view.getImgSelect().setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getIsdisable().equals("1")){
                    return;
                }
                // The cast assumes the adapter's data list holds only this model type.
                for (ReplaceableProductListWrapper.ReplaceableProductModel model : (List<ReplaceableProductListWrapper.ReplaceableProductModel>)getAdapter().getData()){
                    model.setIscheck("0");
                }

                data.setIscheck("1");
                getAdapter().notifyDataSetChanged();
            }
        });

    }

}
