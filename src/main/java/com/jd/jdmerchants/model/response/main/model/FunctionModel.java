/*
 * Describes one function entry, with an id, name, icon URL, web URL, sort position, filter id and
 * name, and extension filters. It is filled by Gson from JSON or built by
 * ClassifyThirdModel.generateFunctionModel. The FUNC_ID_ constants are the id values this class
 * names. compareTo sorts entries by ascending pos.
 */
package com.jd.jdmerchants.model.response.main.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class FunctionModel extends BaseModel implements Comparable<FunctionModel> {

    /**
     * Negative, unlike every other id here, and distinct from the -1 that generateFunctionModel
     * uses for an unreadable id.
     */
    public static final int FUNC_ID_MORE = -99; // 更多
    public static final int FUNC_ID_WEB_FUNCTION = 10; // 网页功能

    /**
     * Ids 11 to 36 each name one feature; the number is the key, so values must stay unique.
     */
    public static final int FUNC_ID_PURCHASE_ORDER = 11;
    public static final int FUNC_ID_WORK_ORDER = 12;
    public static final int FUNC_ID_AFTER_SALE = 13;
    public static final int FUNC_ID_ADVISORY = 14;
    public static final int FUNC_ID_PRODUCT_REVIEW = 15; //商品审核

    public static final int FUNC_ID_BROKERAGE_ORDER = 16; // 返佣单
    public static final int FUNC_ID_BILL_ORDER_CONFIRM = 17;
    public static final int FUNC_ID_BILL_ORDER_MANAGE = 18;
    public static final int FUNC_ID_BILL_ORDER_BOTH = 19;
    public static final int FUNC_ID_REBATE_AGREEMENT = 20;
    public static final int FUNC_ID_RATION_REBATE = 21;
    public static final int FUNC_ID_PAYABLE_DETAIL = 22;
    public static final int FUNC_ID_INVOICE = 23;
    public static final int FUNC_ID_RETURN_ORDER = 24; //退货单

    public static final int FUNC_ID_VENDOR_MANAGER = 25; // 商品管理
    public static final int FUNC_ID_ORDER_EVALUATE_MANAGER = 26; // 订单评论管理
    public static final int FUNC_ID_JUDGE_MANAGE = 27; //评价管理
    public static final int FUNC_ID_ANSWER_MANAGE = 28; //问答管理
    public static final int FUNC_ID_AFTER_SALE_SCHEDULE = 29; //售后进度
    public static final int FUNC_ID_PURCHASE_ORDER_SEARCH = 30; //订单查询
    public static final int FUNC_ID_COMMODITY_QULIIFICATION = 31; //商品资质
    public static final int FUNC_ID_ADVERTISING_WORDS = 32; //广告词
    public static final int FUNC_ID_SALE_PROPERTY = 33; //售卖属性
    public static final int FUNC_ID_MINE_COMMODITY = 34; //我的商品
    public static final int FUNC_ID_COMMODITY_MAJOR = 35; //商品大全
    public static final int FUNC_ID_PURCHASE_PRICE_CONFIRM = 36; //进货价确认


    /**
     * Twenty consecutive ids: FUNC_ID_VC_WEB_n equals 70 + n, so FUNC_ID_VC_WEB_12 is 82.
     */
    public static final int FUNC_ID_VC_WEB_0 = 70;
    public static final int FUNC_ID_VC_WEB_1 = 71;
    public static final int FUNC_ID_VC_WEB_2 = 72;
    public static final int FUNC_ID_VC_WEB_3 = 73;
    public static final int FUNC_ID_VC_WEB_4 = 74;

    public static final int FUNC_ID_VC_WEB_5 = 75;
    public static final int FUNC_ID_VC_WEB_6 = 76;
    public static final int FUNC_ID_VC_WEB_7 = 77;
    public static final int FUNC_ID_VC_WEB_8 = 78;
    public static final int FUNC_ID_VC_WEB_9 = 79;

    public static final int FUNC_ID_VC_WEB_10 = 80;
    public static final int FUNC_ID_VC_WEB_11 = 81;
    public static final int FUNC_ID_VC_WEB_12 = 82;
    public static final int FUNC_ID_VC_WEB_13 = 83;
    public static final int FUNC_ID_VC_WEB_14 = 84;

    public static final int FUNC_ID_VC_WEB_15 = 85;
    public static final int FUNC_ID_VC_WEB_16 = 86;
    public static final int FUNC_ID_VC_WEB_17 = 87;
    public static final int FUNC_ID_VC_WEB_18 = 88;
    public static final int FUNC_ID_VC_WEB_19 = 89;


    /**
     * These are declared out of numeric order, 63 before 61, and both sit between 36 and 70.
     */
    public static final int INNOVATION_CENTER = 63; //创新中心
    public static final int FUNC_ID_DATA_COMPASS = 61; //创新中心-----二级：数据罗盘

    @SerializedName("functionid")
    private int funcId;
    @SerializedName("name")
    private String funcName = "";
    /**
     * Starts as a bare scheme rather than an empty string, and stays so unless iconurl arrives or
     * setIconUrl runs.
     */
    @SerializedName("iconurl")
    private String iconUrl = "http://";
    @SerializedName("weburl")
    private String webUrl = "";
    /**
     * Read only by compareTo here: a smaller pos sorts first, so pos 3 against pos 7 gives -4.
     */
    @SerializedName("pos")
    private int pos; // 排序
    @SerializedName("funcfilterid")
    private String filterId = "";
    @SerializedName("funcfiltername")
    private String filterName = "";
    @SerializedName("funcextension")
    private List<FuncExtFilterModel> extFilterModelList; // 扩展参数

    public int getFuncId() {
        return funcId;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getPos() {
        return pos;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public List<FuncExtFilterModel> getExtFilterModelList() {
        return extFilterModelList;
    }

    public void setExtFilterModelList(List<FuncExtFilterModel> extFilterModelList) {
        this.extFilterModelList = extFilterModelList;
    }

    @Override
    public String toString() {
        // filterId, filterName and the extension list are left out of this text.
        return "FunctionModel{" +
                "funcId=" + funcId +
                ", funcName='" + funcName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", pos=" + pos +
                '}';
    }

    /**
     * Sorts by pos alone, as BacklogModel does; equal positions give 0 whatever the ids.
     */
    @Override
    public int compareTo(@NonNull FunctionModel functionModel) {
        return (this.getPos() - functionModel.getPos());
    }
}
