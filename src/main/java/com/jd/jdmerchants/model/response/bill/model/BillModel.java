/*
 * Gson model of one bill row, plus the request body built from it to confirm that bill. Every
 * field starts as the empty string, so a key absent from the JSON leaves "" rather than null.
 * convertToRequestModel copies the bill id and three amounts into a new BillConfirmRequestModel.
 * It then adds the supplier, department and group names the caller passes in. The create date and
 * the three status fields are not carried over.
 */
package com.jd.jdmerchants.model.response.bill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class BillModel extends BaseModel {
    //{"payables":"","totals":"","receiveables":"","status":"","paymentstatus":"","createdate":"","shqid":""}

    @SerializedName("shqid")
    String billId = "";

    @SerializedName("createdate")
    String createDate = "";

    @SerializedName("payables")
    String payAmount = "";

    @SerializedName("totals")
    String settleAmount = "";

    @SerializedName("receiveables")
    String receiveAmount = "";

    @SerializedName("paymentstatus")
    String paymentStatus = "";

    @SerializedName("status")
    String confirmStatus = "";

    /**
     * reviewstatus is not in the example object above; when the response omits it, the field stays
     * empty.
     */
    @SerializedName("reviewstatus")
    String reviewStatus = "";

    /**
     * Builds a new request object on each call and leaves this bill untouched. Amounts pass
     * through as the same strings read from JSON, with no parsing or formatting. For example, a
     * bill with shqid "1001", payables "20" and totals "" yields a request with exactly those
     * three values, and an empty amount stays empty. The three arguments are stored as given, null
     * included.
     */
    public BillConfirmRequestModel convertToRequestModel(String supplierId, String depatmentName, String groupName) {
        BillConfirmRequestModel confirmModel = new BillConfirmRequestModel();
        confirmModel.setBillId(getBillId());
        confirmModel.setPayAmount(getPayAmount());
        confirmModel.setSettleAmount(getSettleAmount());
        confirmModel.setReceiveAmount(getReceiveAmount());
        confirmModel.setSupplierId(supplierId);
        confirmModel.setDepartmentName(depatmentName);
        confirmModel.setGroupName(groupName);
        return confirmModel;
    }

    public String getBillId() {
        return billId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    /**
     * The setters let code build or adjust a bill outside deserialization, and none of them checks
     * its argument.
     */
    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    //发起对账请求参数
    public static class BillConfirmRequestModel extends BaseModel {
        /**
         * The bill id and amount keys (shqid, payables, totals, receiveables) match those in
         * BillModel, so the request echoes the bill's own field names. supplierid, deptname and
         * groupname add the caller's context.
         */
        @SerializedName("shqid")
        String billId = "";

        /**
         * Defaults to the empty string, so a request serialized before its setter is called still
         * sends this key with an empty value instead of leaving it out.
         */
        @SerializedName("supplierid")
        String supplierId = "";

        @SerializedName("payables")
        String payAmount = "";

        @SerializedName("totals")
        String settleAmount = "";

        @SerializedName("receiveables")
        String receiveAmount = "";

        @SerializedName("deptname")
        String departmentName = "";

        @SerializedName("groupname")
        String groupName = "";

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public String getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(String receiveAmount) {
            this.receiveAmount = receiveAmount;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
