/*
 * Combines the inherited page, limit and id bounds with six filter values, all held as text. The
 * object is built empty and filled by setters. Only the supplier id, department name and group
 * name can be read back through getters.
 */
package com.jd.jdmerchants.model.requestparams.bill;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * Paged bills to confirm for the chosen supplier, department and group.
 */
public class FetchBillConfirmListParams extends BasePageDataParams {

    /**
     * Held as text rather than a boolean, so whatever string is set is sent unchanged.
     */
    @SerializedName("issupplier")
    private String isSupplier = "";

    @SerializedName("supplierid")
    private String supplierId = "";

    @SerializedName("departmentid")
    private String departmentId = "";

    /**
     * Both the department id and its name are kept, and setting one does not update the other, so
     * the two can disagree unless they are set together.
     */
    @SerializedName("departmentname")
    private String departmentName = "";

    @SerializedName("groupid")
    private String groupId = "";

    /**
     * The same holds for the group: groupId and groupName are independent strings.
     */
    @SerializedName("groupname")
    private String groupName = "";

    public void setIsSupplier(String isSupplier) {
        this.isSupplier = isSupplier;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
