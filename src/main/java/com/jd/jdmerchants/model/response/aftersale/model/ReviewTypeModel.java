/*
 * Holds one review type's id and name, read from the reviewtypeid and reviewtypename keys, plus a
 * selection flag.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 复核类型的描述
 */
public class ReviewTypeModel extends BaseModel {

    /**
     * Starts false and changes only through setSelected. This class does not implement IOption, so
     * it cannot be passed where an IOption is expected.
     */
    private boolean isSelected;

    @SerializedName("reviewtypeid")
    private String reviewtypeId;   //复核类型Id

    @SerializedName("reviewtypename")
    private String reviewTypeName; //复核类型名称

    public ReviewTypeModel(String reviewtypeId, String reviewTypeName) {
        this.reviewtypeId = reviewtypeId;
        this.reviewTypeName = reviewTypeName;
    }

    public String getReviewtypeId() {
        return reviewtypeId;
    }

    public void setReviewtypeId(String reviewtypeId) {
        this.reviewtypeId = reviewtypeId;
    }

    public String getReviewTypeName() {
        return reviewTypeName;
    }

    public void setReviewTypeName(String reviewTypeName) {
        this.reviewTypeName = reviewTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
