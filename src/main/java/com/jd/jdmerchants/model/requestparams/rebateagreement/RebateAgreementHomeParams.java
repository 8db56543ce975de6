/*
 * Collects the filters for one page of the rebate-agreement list: a review type, a rebate type,
 * and a search string with a code telling whether it is an agreement number or a rule number.
 * Paging comes from BasePageDataParams through the superclass constructor. No field has a
 * SerializedName annotation, so with Gson each key is the field name as written, such as
 * reviewtypeid or searchno.
 */
package com.jd.jdmerchants.model.requestparams.rebateagreement;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * 返利协议-首页参数
 */
public class RebateAgreementHomeParams extends BasePageDataParams {

    /**
     * 0:协议编号
     */
    public static final String TYPE_SEARCH_AGREEMENT_NO = "0";

    /**
     * 1:返利单号
     */
    public static final String TYPE_SEARCH_RULE_NO = "1";

    /**
     * 受理中：11 审核协议供应商
     */
    public static final String TYPE_REVIEW_VENDOR = "11";

    /**
     * 受理中的审核类型，如 {@link #TYPE_REVIEW_VENDOR}
     */
    private String reviewtypeid = "";

    /**
     * 已生效的返利类型
     */
    private String fintypeid = "";

    /**
     * Text to search for, read according to searchtype, for example "0" for an agreement number;
     * it stays empty unless a constructor or setSearchno fills it.
     */
    private String searchno = "";

    /**
     * {@link #TYPE_SEARCH_AGREEMENT_NO} {@link #TYPE_SEARCH_RULE_NO}
     */
    private String searchtype = "";

    /**
     * Keeps all four filters as empty strings and leaves paging to the superclass's no-argument
     * constructor.
     */
    public RebateAgreementHomeParams(){
    }

    /**
     * Passes pageIndex to BasePageDataParams so a given page can be requested, then stores the
     * four filters as given, null included.
     */
    public RebateAgreementHomeParams(int pageIndex, String reviewtypeid, String fintypeid,
            String searchno, String searchtype) {
        super(pageIndex);
        this.reviewtypeid = reviewtypeid;
        this.fintypeid = fintypeid;
        this.searchno = searchno;
        this.searchtype = searchtype;
    }

    /**
     * 
     * @param reviewtypeid 受理中的审核类型
     * @param fintypeid 已生效的返利类型
     * @param searchno 协议编码 协议名称
     * @param searchtype {@link #TYPE_SEARCH_AGREEMENT_NO} {@link #TYPE_SEARCH_RULE_NO}
     */
    public RebateAgreementHomeParams(String reviewtypeid, String fintypeid, String searchno,
            String searchtype) {
        // Takes the superclass's default paging, unlike the constructor above that is given
        // pageIndex.
        super();
        this.reviewtypeid = reviewtypeid;
        this.fintypeid = fintypeid;
        this.searchno = searchno;
        this.searchtype = searchtype;
    }

    public String getReviewtypeid() {
        return reviewtypeid;
    }

    public void setReviewtypeid(String reviewtypeid) {
        this.reviewtypeid = reviewtypeid;
    }

    public String getFintypeid() {
        return fintypeid;
    }

    public void setFintypeid(String fintypeid) {
        this.fintypeid = fintypeid;
    }

    public String getSearchno() {
        return searchno;
    }

    public void setSearchno(String searchno) {
        this.searchno = searchno;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

}
