/*
 * Holds the parsed detail of one after-sale service order waiting to be handled, and turns its
 * embedded lists into name arrays for selection screens. Response keys map to fields through Gson
 * annotations, and the empty-string defaults stand when the response omits a key. The Type, Reason
 * and Operation lists each feed a name-array method, and the name the user picks is mapped back to
 * an id by the matching find method, so both calls must read the same list. The countdown value is
 * shared mutable state: reduceLeftTimeAll shrinks it, and the four getLeftTime methods split the
 * current value into zero-padded day, hour, minute and second strings.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄件处理详情类的描述
 */
public class PlanToCheckOperationDetailModel extends BaseModel {
    //商品名
    @SerializedName("skuname")
    private String skuName;
    //京东备注
    @SerializedName("jdremark")
    private String jdRemark = "";
    //上门至京东的信息标识
    @SerializedName("uptojd")
    private String upToJd = "";
    //查询服务单的方式
    @SerializedName("vcsearchtype")
    private String vcSearchType = "";
    //订单编号
    @SerializedName("srcorderid")
    private String srcOrderId = "";
    //系统版本标识
    @SerializedName("sysversion")
    private String sysVersion = "";
    /**
     * Read back through isNeedVersion(); it defaults to "1" rather than the empty string the
     * neighbouring fields use.
     */
    @SerializedName("singleserviceflag")
    private String isNeedVersion = "1";
    //售后服务单的状态
    @SerializedName("state")
    private String state = "";
    //京东提示
    @SerializedName("jdtip")
    private String jdTip = "";
    //服务单标识
    @SerializedName("servicetoken")
    private String serviceToken = "";

    public void setJdTip(String jdTip) {
        this.jdTip = jdTip;
    }

    public String getJdTip() {
        return jdTip;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    //申请单号
    @SerializedName("applicationid")
    private String applyOrderId;
    //服务单号
    @SerializedName("serviceid")
    private String serviceId;
    //商品ID
    @SerializedName("skuid")
    private String productId;
    //可选的退换货类型
    @SerializedName("typelist")
    private List<Type> typeList;
    //被选的退换货类型Id
    @SerializedName("seltypeid")
    private String selectedTypeId;
    //被选的退换货类型名称
    @SerializedName("seltypename")
    private String selectedTypeName;
    //可选的申请原因
    @SerializedName("reasonlist")
    private List<Reason> reasonList;
    //被选的申请原因Id，多个以@分隔
    @SerializedName("selreasonid")
    private String selectedReasonId;
    /**
     * Paired with selectedReasonId. The JSON key is spelled selreasoname, so changing the
     * annotation text would stop this value from being filled.
     */
    @SerializedName("selreasoname")
    private String selectedReasonName;
    //可执行的操作
    @SerializedName("oplist")
    private List<Operation> operationList;
    //剩余时间（秒）
    @SerializedName("countdown")
    private long leftTime;


    public String getApplyOrderId() {
        return applyOrderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getProductId() {
        return productId;
    }


    public String getSelectedTypeId() {
        return selectedTypeId;
    }

    public String getSelectedTypeName() {
        return selectedTypeName;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getUpToJd() {
        return upToJd;
    }

    public String getVcSearchType() {
        return vcSearchType;
    }

    public String getSrcOrderId() {
        return srcOrderId;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    /**
     * Despite the is-prefix, this returns the raw String value and not a boolean.
     */
    public String isNeedVersion() {
        return isNeedVersion;
    }

    public String getState() {
        return state;
    }


    /**
     * 获取京东备注
     */
    public String getJdRemark() {
        return jdRemark;
    }

    /**
     * 退换货类型列表
     */
    public List<Type> getTypeList() {
        return typeList;
    }

    /**
     * 退换货类型数组
     */
    public String[] getTypeNameArray() {
        // Makes one slot per Type in list order, so index i of the result matches typeList.get(i).
        // It needs a non-null typeList.
        String[] arrays = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            arrays[i] = typeList.get(i).getName();
        }
        return arrays;
    }

    /**
     * Maps a name taken from getTypeNameArray back to its id with a linear scan. The first Type
     * whose name equals typeName wins, and "" is returned when nothing matches. Every Type needs a
     * non-null name, because equals is called on it.
     */
    public String findTypeId(String typeName) {
        for (Type t : typeList) {
            if (t.getName().equals(typeName)) {
                return t.getId();
            }
        }
        return "";
    }


    /**
     * Despite the get prefix, this fills the caller's array and returns nothing. selectedReasonId
     * is split on "@", so "3@7" writes "3" into arrays[0] and "7" into arrays[1], and later slots
     * are left untouched. The array must have at least as many slots as there are ids, and
     * selectedReasonId must be non-null. Trailing empty parts are dropped by split, so "3@" writes
     * only "3".
     */
    public void getSelectedReasonId(String[] arrays) {
        String[] idArray = selectedReasonId.split("@");
        for (int i = 0; i < idArray.length; i++) {
            arrays[i] = idArray[i];
        }
    }

    public String getSelectedReasonName() {
        return selectedReasonName;
    }


    public List<Reason> getReasonList() {
        return reasonList;
    }

    /**
     * 申请理由数组
     */
    public String[] getReasonNameArray() {
        // Same index-for-index mapping as getTypeNameArray, over reasonList.
        String[] arrays = new String[reasonList.size()];
        for (int i = 0; i < reasonList.size(); i++) {
            arrays[i] = reasonList.get(i).getName();
        }
        return arrays;
    }

    /**
     * The first reason whose name matches wins, and an unmatched name yields "".
     */
    public String findReasonId(String reasonName) {
        for (Reason r : reasonList) {
            if (r.getName().equals(reasonName)) {
                return r.getId();
            }
        }
        return "";
    }

    public void setOperationList(List<Operation> operationList) {
        this.operationList = operationList;
    }

    /**
     * 流程操作列表
     */
    public List<Operation> getOperationList() {
        return operationList;
    }

    /**
     * Keeps only operations whose canChoose is 1, in list order, so positions here need not match
     * indexes in operationList. A null list leaves opList empty instead of failing.
     */
    public String[] getOperationCNameArray() {
        List<String> opList = new ArrayList<String>();
        if (operationList != null) {
            for (int i = 0; i < operationList.size(); i++) {
                if (operationList.get(i).getCanChoose() == 1) {
                    opList.add(operationList.get(i).getcName());
                }
            }
        }
        return CollectionUtil.listToArray(opList, (Class<String>) String.class);
    }

    /**
     * Scans the whole operationList, including entries whose canChoose is not 1, and compares
     * against getcName(). It needs a non-null list and returns "" when nothing matches.
     */
    public String findOperationId(String opName) {
        for (Operation o : operationList) {
            if (o.getcName().equals(opName)) {
                return o.getId();
            }
        }
        return "";
    }

    /**
     * 获取剩余时间总数
     */
    public long getLeftTimeAll() {
        // Gives the remaining seconds, as parsed from countdown or as lowered since then. All four
        // getLeftTime* formatters derive from this value.
        return leftTime;
    }

    /**
     * 时间总数自减
     */
    public void reduceLeftTimeAll() {
        // Each call removes one second. The guard keeps the count from going below zero, so calls
        // made after it reaches 0 leave it at 0.
        if (leftTime > 0) {
            leftTime--;
        }
    }


    public String getLeftTimeDay() {
        // Any value under one day shows "00". Above that, whole days are counted with no upper
        // wrap: 90061 s gives 1 day, shown as "01", and 1,000,000 s gives "11". Padding is added
        // only below 10.
        if (getLeftTimeAll() < 1 || getLeftTimeAll() < 60 * 60 * 24) {
            return "00";
        }
        long day = (getLeftTimeAll() / (60 * 60 * 24));
        if (day < 10) {
            return "0" + day;
        }
        return "" + day;
    }

    public String getLeftTimeHour() {
        if (getLeftTimeAll() < 1 || getLeftTimeAll() < 60 * 60) {
            return "00";
        }
        // Hours wrap at 24 because days are shown separately. For example, 90061 s is 25 whole
        // hours, and 25 % 24 = 1, shown as "01".
        long hour = (getLeftTimeAll() / (60 * 60)) % 24;
        if (hour < 10) {
            return "0" + hour;
        }
        return "" + hour;
    }

    public String getLeftTimeMinute() {
        if (getLeftTimeAll() < 1 || getLeftTimeAll() < 60) {
            return "00";
        }
        // Gives the minutes within the hour. For example, 3725 s is 62 whole minutes, and 62 % 60
        // = 2, shown as "02".
        long minute = (getLeftTimeAll() / (60)) % 60;
        if (minute < 10) {
            return "0" + minute;
        }
        return "" + minute;
    }

    public String getLeftTimeSecond() {
        if (getLeftTimeAll() < 1) {
            return "00";
        }
        // Gives the seconds within the minute: 3725 % 60 = 5 is shown as "05".
        long second = getLeftTimeAll() % 60;
        if (second < 10) {
            return "0" + second;
        }
        return "" + second;
    }


    /**
     * 申请退换货原因
     */
    public static class Reason extends BaseModel {
        @SerializedName("reasonlistid")
        private String id;
        @SerializedName("reasonlistname")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 可执行操作
     */
    public static class Operation extends BaseModel {
        /**
         * Known oplistid values, kept as Strings so they can be compared with getId() using
         * equals.
         */
        public static final String OPERATION_ID_AGREE = "10";  // 审核
        public static final String OPERATION_ID_VERIFY = "11";  // 核对货物
        public static final String OPERATION_ID_PICK_UP = "12";  // 上门取件
        public static final String OPERATION_ID_RENEW = "13";  // 换新
        public static final String OPERATION_ID_SEND_NEW = "14";  // 寄出新品
        public static final String OPERATION_ID_REJECT = "15";  // 客户拒收
        public static final String OPERATION_ID_GIVE_UP = "16";  // 商家放弃
        public static final String OPERATION_ID_WAIT_FEEDBACK = "17";  // 等待京东反馈
        public static final String OPERATION_ID_FIX = "18";  // 检测
        public static final String OPERATION_APPLIANCE_REPAIR = "19";  // 家电维修
        public static final String OPERATION_APPLIANCE_IDENTIFY = "20";  // 申请鉴定
        @SerializedName("oplistid")
        private String id;
        @SerializedName("oplistcname")
        private String cName;
        @SerializedName("oplistename")
        private String eName;
        /**
         * A value of 1 puts the operation into getOperationCNameArray; any other value leaves it
         * out.
         */
        @SerializedName("canchoose")
        private int canChoose;

        public Operation(String id, String cName, String eName, int canChoose) {
            this.id = id;
            this.cName = cName;
            this.eName = eName;
            this.canChoose = canChoose;
        }

        public String getId() {
            return id;
        }

        public String getcName() {
            return cName;
        }

        public String geteName() {
            return eName;
        }

        public int getCanChoose() {
            return canChoose;
        }

        /**
         * Changes whether this operation appears in getOperationCNameArray after parsing.
         */
        public void setCanChoose(int canChoose) {
            this.canChoose = canChoose;
        }
    }


    /**
     * 申请退换货的类型
     */
    public static class Type extends BaseModel {
        @SerializedName("typelistid")
        private String id;
        @SerializedName("typelistname")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
