/*
 * Describes one goods line of a refund or replace request as strings read through @SerializedName
 * keys, plus a selection flag that has no JSON key declared. Because a public no-argument
 * constructor exists, Gson runs the field initializers first, so keys absent from the JSON leave
 * "" rather than null. The two filling constructors set four or seven of the string fields, and
 * the rest keep their defaults.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * @describe 退款申请-商品详情信息Model
 */
public class SolvingRefundGoodsDetailModel extends BaseModel {

  @SerializedName("commodityname")
  private String commodityName = "";
  @SerializedName("commodityno")
  private String commodityNo = "";
  @SerializedName("commoditytype")
  private String commodityType = "";
  @SerializedName("commoditynum")
  private String commodityNum = "";
  @SerializedName("skuuid")
  private String skuUID = "";
  @SerializedName("refundsplittype")
  private String refundSplitType = "";
  @SerializedName("requestid")
  private String requestId = "";
  private boolean isSelected = false;//checkbox是否被选中

  /**
   * Used by Gson and by callers that fill fields through setters; every field keeps its initial
   * value.
   */
  public SolvingRefundGoodsDetailModel() {
  }

  /**
   * Leaves skuUID, refundSplitType and requestId as empty strings.
   */
  public SolvingRefundGoodsDetailModel(String commodityName, String commodityNo, String commodityType, String commodityNum) {
    this.commodityName = commodityName;
    this.commodityNo = commodityNo;
    this.commodityType = commodityType;
    this.commodityNum = commodityNum;
  }

  /**
   * Fills every mapped field; the selection flag stays false.
   */
  public SolvingRefundGoodsDetailModel(String commodityName, String commodityNo,
                                       String commodityType, String commodityNum, String skuUID,
                                       String refundSplitType, String requestId) {
    this.commodityName = commodityName;
    this.commodityNo = commodityNo;
    this.commodityType = commodityType;
    this.commodityNum = commodityNum;
    this.skuUID = skuUID;
    this.refundSplitType = refundSplitType;
    this.requestId = requestId;
  }

  public String getCommodityType() {
    return commodityType;
  }

  public void setCommodityType(String commodityType) {
    this.commodityType = commodityType;
  }

  public String getCommodityNo() {
    return commodityNo;
  }

  public void setCommodityNo(String commodityNo) {
    this.commodityNo = commodityNo;
  }

  public String getCommodityName() {
    return commodityName;
  }

  public void setCommodityName(String commodityName) {
    this.commodityName = commodityName;
  }

  /**
   * The quantity is kept as text exactly as received, so callers parse it themselves.
   */
  public String getCommodityNum() {
    return commodityNum;
  }

  public void setCommodityNum(String commodityNum) {
    this.commodityNum = commodityNum;
  }


  public String getSkuUID() {
    return skuUID;
  }

  public void setSkuUID(String skuUID) {
    this.skuUID = skuUID;
  }


  public String getRefundSplitType() {
    return refundSplitType;
  }

  public void setRefundSplitType(String refundSplitType) {
    this.refundSplitType = refundSplitType;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
