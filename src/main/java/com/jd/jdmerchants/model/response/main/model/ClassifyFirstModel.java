/*
 * Forms the top level of a three-level classification tree. Each first-level entry holds a code,
 * name and two URLs, plus its list of ClassifySecondModel children. Each child in turn holds
 * ClassifyThirdModel leaves that can become FunctionModel objects. isSelected holds selection
 * state, changed through setSelected.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class ClassifyFirstModel extends BaseModel {

    /**
     * Filled from the flist key; it is null when that key is missing, so the list must be checked
     * before iterating.
     */
    @SerializedName("flist")
    private List<ClassifySecondModel> mClassifySecondModels;
    /**
     * These four have no annotation, so Gson matches them by their field names; each defaults to
     * an empty string.
     */
    private String fcode = "";
    private String fname  = "";
    private String furl = "";
    private String furlsel = "";

    /**
     * Defaults to false and is changed through setSelected.
     */
    private boolean isSelected = false;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public List<ClassifySecondModel> getClassifySecondModels() {
        return mClassifySecondModels;
    }

    public void setClassifySecondModels(List<ClassifySecondModel> mClassifySecondModels) {
        this.mClassifySecondModels = mClassifySecondModels;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFcode() {
        return fcode;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getFurlsel() {
        return furlsel;
    }

    public void setFurlsel(String furlsel) {
        this.furlsel = furlsel;
    }
}
