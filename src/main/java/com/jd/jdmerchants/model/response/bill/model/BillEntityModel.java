/*
 * Gson model of a settlement entity as a three-level tree: the entity holds departments, and each
 * department holds groups. Fields are filled only by deserialization through their SerializedName
 * keys. The one exception is supplierId, which also has a setter so callers can overwrite it after
 * parsing.
 */
package com.jd.jdmerchants.model.response.bill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class BillEntityModel extends BaseModel {
    //ex："issupplier":"0","supplierid":"2","suppliername":"..."
    @SerializedName("issupplier")
    String isSupplier;//是否是供应商

    @SerializedName("supplierid")
    String supplierId;//供应商ID

    @SerializedName("suppliername")
    String supplierName;//供应商名称

    @SerializedName("depts")
    List<BillDepartmentModel> departmentList;

    public String getIsSupplier() {
        return isSupplier;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Returns the parsed list as it is, or null when the JSON has no depts key, so callers should
     * check before iterating.
     */
    public List<BillDepartmentModel> getDepartmentList() {
        return departmentList;
    }

    //设置supplierID
    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public static class BillDepartmentModel extends BaseModel {
        //ex："deptname":"本地事业部","deptid":"1101","payables":"0","groups":""
        @SerializedName("deptname")
        String departmentName;

        @SerializedName("deptid")
        String departmentId;

        /**
         * Payables stays the raw JSON string, so an empty or non-numeric value reaches callers
         * unchanged.
         */
        @SerializedName("payables")
        String payables;

        /**
         * Holds the groups nested under this department; it is null when the key is absent.
         */
        @SerializedName("groups")
        List<BillGroupModel> groupList;

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getPayables() {
            return payables;
        }

        public List<BillGroupModel> getGroupList() {
            return groupList;
        }
    }

    public static class BillGroupModel extends BaseModel {
        //ex:"groupname":"渠道一部","groupid":"BU110101"
        @SerializedName("groupname")
        String groupName;

        @SerializedName("groupid")
        String groupId;

        public String getGroupName() {
            return groupName;
        }

        public String getGroupId() {
            return groupId;
        }
    }
}
