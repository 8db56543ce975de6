/*
 * Holds the filters for a paged brokerage order list: order id, time range, type, status and
 * entity ids. Each is sent under its fin-prefixed @SerializedName key. All filters start as empty
 * strings and can only be written through the setters, since no getters exist.
 */
package com.jd.jdmerchants.model.requestparams.brokerage;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchBrokerageOrderListParams extends BasePageDataParams {

	@SerializedName("finid")
    private String orderId = "";

	@SerializedName("finstart")
    private String startTime = "";

	@SerializedName("finend")
    private String endTime = "";

	@SerializedName("fintypeid")
	private String typeId = "";

	@SerializedName("finstatusid")
    private String statusId = "";

	@SerializedName("finentityid")
    private String entityId = "";

    public FetchBrokerageOrderListParams() {}

    /**
     * Sets the inherited page field of BasePageDataParams directly and leaves every filter as an
     * empty string.
     */
    public FetchBrokerageOrderListParams(int page){
        this.page = page;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
