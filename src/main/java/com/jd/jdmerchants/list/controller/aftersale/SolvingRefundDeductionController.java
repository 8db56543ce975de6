/*
 * Binds one refund deduction row. It shows the deduction name from the container's title model and
 * the fee name of the first value flagged as default. A click, throttled to one per 800 ms, posts
 * an event on the RxBus. The event carries this row's value text view and the whole container, and
 * handling is left to whatever subscribes to that event type.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.utils.RxBus;
import com.jd.jdmerchants.list.view.aftersale.SolvingRefundDeductionView;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionContainerModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionTitleModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionValueModel;
import com.jd.jdmerchants.ui.core.aftersale.event.RefundDeductionItemClickEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 退款扣项Item的控制器，负责将数据渲染至上层视图
 */
public class SolvingRefundDeductionController extends BaseController<SolvingRefundDeductionView, DeductionContainerModel> {

    @Override
    public void bind(final SolvingRefundDeductionView view, final DeductionContainerModel data) {

        if (data == null) return;

        final DeductionTitleModel titleModel = data.getTitleModel();
        final List<DeductionValueModel> valueModels = data.getDeductionValueList();

        // Without a title or at least one value there is nothing to show, so the row is left as is
        // and gets no click handler.
        if (titleModel == null || valueModels == null || valueModels.size() == 0) return;

        view.getTvDeductionName().setText(titleModel.getDeductionName());
        // Only the first value whose isDefault is "1" is shown. If none is flagged, the value text
        // keeps whatever it held before.
        for (DeductionValueModel valueModel : valueModels) {
            // 找到默认值设置到textview上
            if ("1".equals(valueModel.getIsDefault())){
                view.getTvDeductionValue().setText(valueModel.getFeeName());
                break;
            }
        }

        /**
         * item的点击处理
         */
        RxView.clicks(view)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The event holds a reference to this row's value text view along with the
                        // data, not a copy of the text.
                        RxBus.getInstance().send(new RefundDeductionItemClickEvent(view.getTvDeductionValue(), data));

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }
}
