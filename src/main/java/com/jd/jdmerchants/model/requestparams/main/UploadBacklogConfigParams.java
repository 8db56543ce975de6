/*
 * Turns the backlog list into an upload payload of id-and-position pairs, dropping all other model
 * data. convertToParams builds the list, and each BacklogPosModel holds one pair.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.BaseModel;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交任务列表配置
 */
public class UploadBacklogConfigParams extends BaseParams {

    private List<BacklogPosModel> backloglist;

    /**
     * Keeps the input order: entries with ids 4 and 9 at positions 0 and 1 become [(4,0),(9,1)].
     * An empty input gives an empty, non-null list. A null input throws NullPointerException at
     * models.size().
     */
    public static UploadBacklogConfigParams convertToParams(List<BacklogModel> models) {
        UploadBacklogConfigParams params = new UploadBacklogConfigParams();

        List<BacklogPosModel> posModelList = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            posModelList.add(new BacklogPosModel(models.get(i).getBacklogId(), models.get(i).getPos()));
        }
        params.setBackloglist(posModelList);

        return params;
    }

    public List<BacklogPosModel> getBackloglist() {
        return backloglist;
    }

    public void setBackloglist(List<BacklogPosModel> backloglist) {
        this.backloglist = backloglist;
    }

    public static class BacklogPosModel extends BaseModel {

        private int backlogid;
        private int pos;

        public BacklogPosModel(int backlogid, int pos) {
            this.backlogid = backlogid;
            this.pos = pos;
        }
    }
}
