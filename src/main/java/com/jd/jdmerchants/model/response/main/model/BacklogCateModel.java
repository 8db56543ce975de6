/*
 * Gson maps the f-prefixed keys onto one category and its nested BacklogModel entries. The model
 * only reads back what the answer held.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * One backlog category with its backlog items.
 */
public class BacklogCateModel extends BaseModel {

    @SerializedName("fid")
    private String fid = "";

    @SerializedName("fname")
    private String fname = "";

    @SerializedName("furl")
    private String furl = "";

    /**
     * Unlike the strings, it has no default, so it is null when the answer lacks the key and
     * callers must check it.
     */
    @SerializedName("flist")
    private List<BacklogModel> flist;

    public String getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getFurl() {
        return furl;
    }

    public List<BacklogModel> getFlist() {
        return flist;
    }
}
