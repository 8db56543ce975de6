/*
 * Wraps a replacement-product response: an isreplace flag and a list of candidate products, each a
 * ReplaceableProductModel. isReplace turns the string flag into a boolean, getDataList exposes the
 * list, and getTotalNum is 0. Product fields carry no SerializedName, so Gson maps them from keys
 * named exactly like the fields.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ReplaceableProductListWrapper extends BaseListWrapper<ReplaceableProductListWrapper.ReplaceableProductModel> {

    @SerializedName("isreplace")
    private String isReplace;

    @SerializedName("replacerlist")
    private List<ReplaceableProductModel> dataList;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<ReplaceableProductModel> getDataList() {
        return dataList;
    }

    /**
     * True only for the exact string "1"; "0", "true" or " 1" all give false. The flag must have
     * been parsed first.
     */
    public boolean isReplace(){
        return isReplace.equals("1");
    }

    /**
     * Inner class whose string fields, including ischeck and isdisable, all have public setters,
     * so callers can change a product's check and disable state after parsing.
     */
    public class ReplaceableProductModel extends BaseModel {
        private String skuid;
        private String skuname;
        private String ischeck;
        private String color;
        private String size;
        private String skunum;
        private String isdisable;

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public String getIsdisable() {
            return isdisable;
        }

        public void setIsdisable(String isdisable) {
            this.isdisable = isdisable;
        }

        public String getSkuname() {
            return skuname;
        }

        public void setSkuname(String skuname) {
            this.skuname = skuname;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSkunum() {
            return skunum;
        }

        public void setSkunum(String skunum) {
            this.skunum = skunum;
        }
    }
}
