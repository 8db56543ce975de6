/*
 * Carries the order type model chosen in the after-sale home screen's custom filter; the
 * constructor stores the given reference and the setter can replace it later.
 */
package com.jd.jdmerchants.ui.core.aftersale.event;

import com.jd.jdmerchants.model.response.aftersale.model.OrderTypeModel;

/**
 * 售后主页 自定义筛选器 某个筛选项被点击后事件
 */

public class OrderTypeItemSelectedEvent {

    private OrderTypeModel mOrderTypeModel;

    public OrderTypeItemSelectedEvent(OrderTypeModel orderTypeModel) {
        this.mOrderTypeModel = orderTypeModel;
    }

    public OrderTypeModel getOrderTypeModel() {
        return mOrderTypeModel;
    }

    public void setOrderTypeModel(OrderTypeModel orderTypeModel) {
        this.mOrderTypeModel = orderTypeModel;
    }
}
