/*
 * Builds the upload payload for the work function layout. It keeps only each function's id and
 * position, stored as int pairs in functionlist.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.BaseModel;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交 工作配置的参数
 */
public class UploadFuncConfigParams extends BaseParams {

    private List<FuncPosModel> functionlist;

    /**
     * Walks the models in order and copies getFuncId and getPos into a FuncPosModel. For ids 2 and
     * 7 at positions 1 and 0, the result is [(2,1),(7,0)]. An empty list gives an empty, non-null
     * functionlist.
     */
    public static UploadFuncConfigParams convertToParams(List<FunctionModel> models) {
        UploadFuncConfigParams params = new UploadFuncConfigParams();

        List<FuncPosModel> posModelList = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            posModelList.add(new FuncPosModel(models.get(i).getFuncId(), models.get(i).getPos()));
        }
        params.setFunctionlist(posModelList);

        return params;
    }

    public List<FuncPosModel> getFunctionlist() {
        return functionlist;
    }

    public void setFunctionlist(List<FuncPosModel> functionlist) {
        this.functionlist = functionlist;
    }


    public static class FuncPosModel extends BaseModel {

        private int functionid;
        private int pos;

        public FuncPosModel(int functionid, int pos) {
            this.functionid = functionid;
            this.pos = pos;
        }
    }
}
