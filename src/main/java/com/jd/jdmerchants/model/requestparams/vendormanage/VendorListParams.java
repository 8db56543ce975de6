package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * 供应链列表参数
 */
public class VendorListParams extends BasePageDataParams {

    /**
     * SEARCH_TYPE values go into searchtype: "0" searches by purchase order number, "1" by
     * delivery number.
     */
    public static final String SEARCH_TYPE_ORDER = "0";

    public static final String SEARCH_TYPE_DELIVERY = "1";

    /**
     * STATUS_TYPE values are candidates for typestatus; they share the strings "0" to "3" with
     * other constant sets, so only the field they are put in tells them apart.
     */
    public static final String STATUS_TYPE_UION = "0";

    public static final String STATUS_TYPE_STOCK = "1";
    public static final String STATUS_TYPE_DELIVERY = "2";
    public static final String STATUS_TYPE_FUND = "3";

    /**
     * 查询类型
     */
    private String typestatus = "";

    /**
     * 搜索内容
     */
    private String searchno = "";

    /**
     * 搜索类型 0：按订单号搜索（采购单号） 1：按发货单号搜索
     */
    private String searchtype = "";

    /**
     * 供应链管理参数
     * 
     * @param typeStatus 查询类型
     * @param searchType 搜索类型 0：按订单号搜索（采购单号） 1：按发货单号搜索
     */
    public VendorListParams(String typeStatus, String searchType) {
        // searchno keeps its "" default here, so the list is requested with no search text.
        super();
        this.typestatus = typeStatus;
        this.searchtype = searchType;
    }

    /**
     * 供应链管理参数
     * 
     * @param typeStatus 查询类型
     * @param searchNo 搜索内容
     * @param searchType 搜索类型 0：按订单号搜索（采购单号） 1：按发货单号搜索
     */
    public VendorListParams(String typeStatus, String searchNo, String searchType) {
        super();
        this.typestatus = typeStatus;
        this.searchno = searchNo;
        this.searchtype = searchType;
    }

}
