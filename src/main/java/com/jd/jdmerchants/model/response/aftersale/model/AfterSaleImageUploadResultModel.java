/*
 * Holds the result of one image upload: small and large image URLs plus an image number. It orders
 * results by that number, so a list of uploads can be sorted.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class AfterSaleImageUploadResultModel extends BaseModel
        implements Comparable<AfterSaleImageUploadResultModel>{

    @SerializedName("imgurl")
    private String imgSmallUrl = "";
    @SerializedName("imglargeurl")
    private String imgLargeUrl = "";
    @SerializedName("imgno")
    private String imgNo = "";

    public String getImgSmallUrl() {
        return imgSmallUrl;
    }

    public void setImgSmallUrl(String imgSmallUrl) {
        this.imgSmallUrl = imgSmallUrl;
    }

    public String getImgLargeUrl() {
        return imgLargeUrl;
    }

    public void setImgLargeUrl(String imgLargeUrl) {
        this.imgLargeUrl = imgLargeUrl;
    }

    public String getImgNo() {
        return imgNo;
    }

    public void setImgNo(String imgNo) {
        this.imgNo = imgNo;
    }

    /**
     * Orders by imgNo read as a decimal int, so "2" sorts before "10", whereas string order would
     * put it after. Both numbers must parse; an empty or non-numeric imgNo, including the ""
     * default, makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public int compareTo(AfterSaleImageUploadResultModel model) {
        if (Integer.parseInt(getImgNo()) > Integer.parseInt(model.getImgNo())) {
            return 1;
        } else if (Integer.parseInt(getImgNo()) < Integer.parseInt(model.getImgNo())) {
            return -1;
        } else {
            return 0;
        }
    }
}
