/*
 * Carries two function lists: funclist, returned by both getDataList and getSelectedFuncList, and
 * allfunclist, the full set. getTotalNum reports 0.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.jdmerchants.model.response.main.model.FunctionModel;

import java.util.List;

public class FunctionListWrapper extends BaseListWrapper<FunctionModel> {
    private List<FunctionModel> funclist;
    private List<FunctionModel> allfunclist;

    @Override
    public List<FunctionModel> getDataList() {
        return funclist;
    }

    public List<FunctionModel> getSelectedFuncList() {
        return funclist;
    }

    public List<FunctionModel> getAllFuncList() {
        return allfunclist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}
