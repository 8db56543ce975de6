/*
 * Holds status, rebate type and search filters for a list request on top of BasePageDataParams,
 * each a Gson-named string that starts empty. The three constructors differ only in how many of
 * these they set and whether a page number reaches the base class.
 */
package com.jd.jdmerchants.model.requestparams.rationrebate;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * 获取进销返利列表请求参数类
 */
public class RationRebateListParams extends BasePageDataParams {

    /**
     * 按申请单号查询
     */
    public static final String TYPE_SEARCH_APPLY_NO = "0";

    /**
     * 按规则名称查询
     */
    public static final String TYPE_SEARCH_RULE_NO = "1";

    /**
     * 进销返利状态
     */
    @SerializedName("applystatusid")
    private String applyStatusId = "";

    /**
     * 返利类型
     */
    @SerializedName("fintypeid")
    private String finTypeId = "";

    /**
     * 搜索关键字
     */
    @SerializedName("searchno")
    private String searchNo = "";

    /**
     * 搜索类型
     */
    @SerializedName("searchtype")
    private String searchType = "";

    /**
     * Leaves every filter empty and lets BasePageDataParams run its own no-argument constructor.
     */
    public RationRebateListParams(){}

    /**
     * Hands page to the BasePageDataParams(int) constructor, which decides what it does with the
     * number. The filters are then stored as given, so a null replaces the empty default.
     */
    public RationRebateListParams(int page, String applyStatusId, String finTypeId,
                                  String searchNo, String searchType) {
        super(page);
        this.applyStatusId = applyStatusId;
        this.finTypeId = finTypeId;
        this.searchNo = searchNo;
        this.searchType = searchType;
    }

    /**
     * Same as the constructor above but without a page, so the base class's no-argument
     * constructor runs implicitly instead of super(int).
     */
    public RationRebateListParams(String applyStatusId, String finTypeId,
                                  String searchNo, String searchType) {
        this.applyStatusId = applyStatusId;
        this.finTypeId = finTypeId;
        this.searchNo = searchNo;
        this.searchType = searchType;
    }

    public String getApplyStatusId() {
        return applyStatusId;
    }

    public void setApplyStatusId(String applyStatusId) {
        this.applyStatusId = applyStatusId;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }

    public String getSearchNo() {
        return searchNo;
    }

    public void setSearchNo(String searchNo) {
        this.searchNo = searchNo;
    }

    public String getSearchType() {
        return searchType;
    }

    /**
     * Accepts any string. Nothing here enforces TYPE_SEARCH_APPLY_NO or TYPE_SEARCH_RULE_NO, or
     * ties the choice to what searchNo holds.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
