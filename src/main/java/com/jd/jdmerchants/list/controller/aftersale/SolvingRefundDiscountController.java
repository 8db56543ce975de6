/*
 * Fills one line of the refund total breakdown with a discount name and value, and styles it by
 * name. One fixed name gets orange text and a 10 dp left indent. Every other name gets black text
 * and a 20 dp indent.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.utils.DisplayUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundDiscountView;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundDiscountModel;

/**
 * 总退款的控制器，负责将数据渲染至上层视图
 */
public class SolvingRefundDiscountController extends BaseController<SolvingRefundDiscountView, SolvingRefundDiscountModel> {

    @Override
    public void bind(SolvingRefundDiscountView view, SolvingRefundDiscountModel data) {

        if (data == null){
            return;
        }

        String discountName = data.getDiscountName();

        /* 实际支付项的UI美化（字体颜色以及padding需要微调） */
        if ("\u5b9e\u9645\u652f\u4ed8".equals(discountName)){
            // Both branches set colour and padding, so a reused row does not keep the styling set
            // by the other branch.
            view.getTvDiscountName().setTextColor(view.getContext().getResources().getColor(R.color.font_orange));
            view.getTvDiscountValue().setTextColor(view.getContext().getResources().getColor(R.color.font_orange));
            // Only the left padding is given a value. Top, right and bottom are forced to 0, which
            // replaces any padding from the layout.
            view.getTvDiscountName().setPadding(DisplayUtil.dip2px(10.0F, view.getContext()), 0, 0, 0);
        }else {
            view.getTvDiscountName().setTextColor(view.getContext().getResources().getColor(R.color.font_black));
            view.getTvDiscountValue().setTextColor(view.getContext().getResources().getColor(R.color.font_black));
            view.getTvDiscountName().setPadding(DisplayUtil.dip2px(20.0F, view.getContext()), 0, 0, 0);
        }

        view.getTvDiscountName().setText(discountName);
        view.getTvDiscountValue().setText(data.getDiscountValue());

    }

}
