/*
 * Fills one log entry view with the related type, operation description, operator account and
 * name, and operation time. Each value that is null or empty is written as an empty string.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import android.text.TextUtils;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.ServiceOrderLogDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogDetailModel;

/**
 * 服务单日志记录详情的控制器，负责将数据渲染至上层视图
 */
public class ServiceOrderLogDetailController extends BaseController<ServiceOrderLogDetailView, ServiceOrderLogDetailModel> {

    @Override
    public void bind(ServiceOrderLogDetailView view, ServiceOrderLogDetailModel data) {

        // A null model returns with the view unchanged.
        if (data == null) return;

        String logDetailType = data.getRelatedType();
        String logDetailDesc = data.getOperateDesc();
        String logDetailAccount = data.getOperatorAccount();
        String logDetailName = data.getOperatorName();
        String logDetailTime = data.getOperateTime();

        // TextUtils.isEmpty is true for both null and "", so each view always gets a non-null
        // string. For example, a null account shows as blank instead of null being passed to
        // setText.
        view.getLogDetailType().setText(TextUtils.isEmpty(logDetailType) ? "" : logDetailType);
        view.getLogDetailDesc().setText(TextUtils.isEmpty(logDetailDesc) ? "" : logDetailDesc);
        view.getLogDetailAccount().setText(TextUtils.isEmpty(logDetailAccount) ? "" : logDetailAccount);
        view.getLogDetailName().setText(TextUtils.isEmpty(logDetailName) ? "" : logDetailName);
        view.getLogDetailTime().setText(TextUtils.isEmpty(logDetailTime) ? "" : logDetailTime);

    }

}
