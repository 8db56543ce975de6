/*
 * Holds the search filters for the paged commodity qualification list: category, date range,
 * search number, brand and apply status, added to the paging fields of BasePageDataParams. Every
 * filter defaults to an empty string, so the no-argument constructor gives a request with no
 * filter text. Setters then change single filters.
 */
package com.jd.jdmerchants.model.requestparams.commodityqualification;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class CommodityQualificationHomeParams extends BasePageDataParams {
    private String category = "";
    private String startdate = "";
    private String enddate = "";
    private String searchno = "";
    private String brand = "";
    private String applystatus = "";

    public CommodityQualificationHomeParams() {
        super();
    }

    /**
     * Assigns its arguments as given, so passing null replaces the empty-string default with null.
     * The order is category, start date, end date, search number, brand, apply status.
     */
    public CommodityQualificationHomeParams(String category, String startdate, String enddate, String searchno,String brand,String applystatus) {
        super();
        this.category = category;
        this.startdate = startdate;
        this.enddate = enddate;
        this.searchno = searchno;
        this.brand = brand;
        this.applystatus = applystatus;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setSearchno(String searchno) {
        this.searchno = searchno;
    }

    public void setBrand( String brand){
        this.brand = brand;
    }

    public void setApplystatus(String applystatus) {
        this.applystatus = applystatus;
    }

    public String getCategory() {
        return category;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getSearchno() {
        return searchno;
    }

    public String getBrand() {
        return brand;
    }

    public String getApplystatus() {
        return applystatus;
    }
}
