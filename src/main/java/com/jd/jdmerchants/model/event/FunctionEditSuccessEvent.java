/*
 * Carries the edited function list to receivers. The list passed in is stored and returned as is,
 * never copied.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;

import java.util.List;

/**
 * 编辑我的功能列表成功
 */
public class FunctionEditSuccessEvent extends BaseEvent {
    private List<FunctionModel> funcList;

    public FunctionEditSuccessEvent(List<FunctionModel> funcList) {
        this.funcList = funcList;
    }

    public List<FunctionModel> getFuncList() {
        return funcList;
    }
}
