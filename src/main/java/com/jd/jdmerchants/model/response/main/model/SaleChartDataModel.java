/*
 * Gson fills the chart data, with book sales pairing bookyearmonthlist with Float values and each
 * brand carrying Integer values beside yearmonthlist. None of the lists has a default, so each one
 * is null when its key is missing.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

/**
 * Monthly sales for the home charts: book sales and the sales of each brand.
 */
public class SaleChartDataModel extends BaseModel {

    @SerializedName("yearmonthlist")
    private List<String> yearmonthlist;

    @SerializedName("bookyearmonthlist")
    private List<String> bookyearmonthlist;

    @SerializedName("bookitem")
    private List<Float> bookitem;

    @SerializedName("items")
    private List<BrandSaleDataModel> items;

    /**
     * One brand's monthly sales; the selected state is set only on the client.
     */
    public static class BrandSaleDataModel extends BaseModel {
        @SerializedName("brandname")
        private String brandname = "";
        /**
         * Integer values, unlike the Float values of the book series.
         */
        @SerializedName("data")
        private List<Integer> data;

        /**
         * Starts false on every parsed brand, so a fresh answer shows no brand chosen until
         * setSelected is called.
         */
        private boolean selected;

        public String getBrandname() {
            return brandname;
        }

        public List<Integer> getData() {
            return data;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public List<String> getYearmonthlist() {
        return yearmonthlist;
    }

    public List<String> getBookyearmonthlist() {
        return bookyearmonthlist;
    }

    public List<Float> getBookitem() {
        return bookitem;
    }

    public List<BrandSaleDataModel> getItems() {
        return items;
    }
}
