/*
 * Forms the middle level of the classification tree: a code and a name, plus the slist of
 * ClassifyThirdModel leaves below it.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class ClassifySecondModel extends BaseModel {
    /**
     * Null when slist is absent from the JSON.
     */
    @SerializedName("slist")
    private List<ClassifyThirdModel> mClassifyThirdModelList;

    /**
     * Unannotated, so Gson reads them from the keys scode and sname; both default to empty
     * strings.
     */
    private String scode = "";
    private String sname = "";

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<ClassifyThirdModel> getClassifyThirdModelList() {
        return mClassifyThirdModelList;
    }

    public void setClassifyThirdModelList(List<ClassifyThirdModel> mClassifyThirdModelList) {
        this.mClassifyThirdModelList = mClassifyThirdModelList;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }
}
