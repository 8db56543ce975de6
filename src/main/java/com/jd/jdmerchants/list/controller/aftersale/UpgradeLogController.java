/*
 * Copies one upgrade log record into the five text fields of its row: related type, description,
 * operator name, operator account and time.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import com.jd.framework.base.list.BaseController;
import com.jd.jdmerchants.list.view.aftersale.UpgradeLogView;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeLogModel;

/**
 *@Description:云配日志控制类
 */

public class UpgradeLogController extends BaseController<UpgradeLogView, UpgradeLogModel> {

    @Override
    public void bind(UpgradeLogView view, UpgradeLogModel model) {
        // For a null record the row's text views keep whatever they showed before.
        if(model==null){
            return;
        }
        view.getContext();
        view.getTvRelatedType().setText(model.getRelatedType());
        view.getTvDesc().setText(model.getOperateDesc());
        view.getTvName().setText(model.getOperatorName());
        view.getTvAccount().setText(model.getOperatorAccount());
        view.getTvTime().setText(model.getOperateTime());
    }
}
