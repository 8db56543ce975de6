/*
 * Pairs a filter id with a filter name; lists of these appear in BacklogModel, FunctionModel and
 * ClassifyThirdModel.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

public class FuncExtFilterModel extends BaseModel {
    /**
     * Unannotated, so Gson reads the keys filterid and filtername.
     */
    private String filterid;
    private String filtername;

    /**
     * This is the only constructor, and it takes either value as given, null included.
     */
    public FuncExtFilterModel(String filterId, String filterName) {
        this.filterid = filterId;
        this.filtername = filterName;
    }

    public String getFilterId() {
        return filterid;
    }

    public void setFilterid(String filterid) {
        this.filterid = filterid;
    }

    public String getFilterName() {
        return filtername;
    }

    public void setFiltername(String filtername) {
        this.filtername = filtername;
    }
}
