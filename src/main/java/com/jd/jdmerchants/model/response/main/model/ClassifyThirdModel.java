/*
 * Forms the leaf of the classification tree. It holds a function id as text plus a name, filter
 * id, filter name and extension list, and turns them into a FunctionModel on request.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * 采购单FuncId = 11
 */

public class ClassifyThirdModel extends BaseModel{
    /**
     * No annotations, so each field is matched to the JSON key of the same name.
     */
    private String name;
    private String functionid;
    private String funcfilterid;
    private String funcfiltername;
    private List<FuncExtFilterModel> funcextension;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunctionid() {
        return functionid;
    }

    public void setFunctionid(String functionid) {
        this.functionid = functionid;
    }

    /**
     * Builds a new FunctionModel on each call, and the same extension list object is handed over,
     * so changes to it show in both. iconUrl, webUrl and pos keep FunctionModel's defaults.
     */
    public FunctionModel generateFunctionModel() {
        FunctionModel functionModel = new FunctionModel();

        int funcId;

        // Null or non-numeric text, such as "abc", makes parseInt throw; the stack trace is
        // printed and funcId becomes -1.
        try {
            funcId = Integer.parseInt(functionid);
        } catch (Exception e) {
            e.printStackTrace();
            funcId = -1;
        }

        functionModel.setFuncId(funcId);
        functionModel.setFuncName(name);
        functionModel.setFilterId(funcfilterid);
        functionModel.setFilterName(funcfiltername);
        functionModel.setExtFilterModelList(funcextension);

        return functionModel;
    }
}
