/*
 * Holds text filters for a list request built on BasePageDataParams, each starting as an empty
 * string, so an unset filter is empty rather than null. The only constructor requires a sourceid,
 * which has neither getter nor setter, so this class cannot read or change it after construction.
 */
package com.jd.jdmerchants.model.requestparams.purchase;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchPoListParams extends BasePageDataParams {
    /**
     * Fixed source codes. The constructor accepts any string and does not check it against these.
     */
    public static final String SOURCE_PURCHASE = "0";
    public static final String SOURCE_PURCHASE_SEARCH = "1";

    private String skuid = "";
    private String poid = "";
    private String potype = "";
    private String timeorder = "";
    private String provinceid = "";
    /**
     * Start and end times are stored as given, and nothing here checks their format or that the
     * start comes before the end.
     */
    private String starttime = "";
    private String endtime = "";
    private String purchaserid = "";
    private String orderstatusid = "";
    /**
     * The constructor always overwrites this empty initializer, with null if null is passed.
     */
    private String sourceid = "";

    /**
     * There is no no-argument constructor, so every caller must supply a sourceid up front.
     */
    public FetchPoListParams(String sourceid) {
        this.sourceid = sourceid;
    }

    //拿到参数变量skuid
    public String getSkuid() {
        return skuid;
    }

    //拿到参数变量poid
    public String getPoid() {
        return poid;
    }

    // 采购单类型参数
    public String getPotype() {
        return potype;
    }

    // 排序参数
	public String getTimeorder() {
		return timeorder;
	}
	// 拿到参数变量provinceid
	public String getProvinceid() {
		return provinceid;
	}
	// 拿到参数变量starttime
	public String getStarttime() {
		return starttime;
	}
	// 拿到参数变量endtime
	public String getEndtime() {
		return endtime;
	}

    // 采购单类型参数
    public void setPotype(String potype) {
        this.potype = potype;
    }

    //设置provinceid
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

    //设置skuid
    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    //设置poid
    public void setPoid(String poid) {
        this.poid = poid;
    }

    //设置timeorder
	public void setTimeorder(String timeorder) {
		this.timeorder = timeorder;
	}

    //设置starttime
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
    //设置endtime
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

    //获取采购员ID
    public String getPurchaserid() {
        return purchaserid;
    }
    //设置采购员ID
    public void setPurchaserid(String purchaserid) {
        this.purchaserid = purchaserid;
    }

    //获取订单状态ID
    public String getOrderstatusid() {
        return orderstatusid;
    }
    //设置订单状态ID
    public void setOrderstatusid(String orderstatusid) {
        this.orderstatusid = orderstatusid;
    }
}
