/*
 * Carries the chosen deduction model together with the TextView that was tapped, so a receiver
 * gets both the data and the widget to update. Both are fixed at construction and have no setters.
 */
package com.jd.jdmerchants.ui.core.aftersale.event;

import android.widget.TextView;

import com.jd.jdmerchants.model.response.aftersale.model.DeductionContainerModel;

/**
 * 退款单审核 选择扣款项 点击事件
 */

public class RefundDeductionItemClickEvent {

    /* 选中的Model  */
    private DeductionContainerModel selectedModel;
    /* 选中关闭的控件 */
    private TextView mTvDeduction;

    public RefundDeductionItemClickEvent(TextView textView, DeductionContainerModel selectedModel) {
        this.mTvDeduction = textView;
        this.selectedModel = selectedModel;
    }

    public DeductionContainerModel getSelectedModel() {
        return selectedModel;
    }

    public TextView getTvDeduction() {
        return mTvDeduction;
    }
}
