/*
 * Carries two independent filter source lists from one response, payment types and bill types. It
 * is a plain BaseModel rather than a BaseListWrapper, so it has no total count or filter tab of
 * its own. Its string constants hold the structured and unstructured rebate codes "2" and "6".
 */
package com.jd.jdmerchants.model.response.rationrebate.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.rationrebate.model.BillTypeModel;
import com.jd.jdmerchants.model.response.rationrebate.model.PaymentTypeModel;

import java.util.List;

/**
 * Project:  JDMerchants
 * <p>
 * 返利支付方式类型&单据类型过滤条件
 */
public class RationRebatePaymentTypeListWrapper extends BaseModel {

    /**
     * 结构化返利
     */
    public static final String TYPE_FIN_RATION = "2";

    /**
     * 非结构化返利
     */
    public static final String TYPE_FIN_NO_STRUCTURATION = "6";

    /**
     * 支付方式类型列表
     */
    @SerializedName("finquotapaymenttypelist")
    private List<PaymentTypeModel> mPaymentTypeModelList;

    /**
     * 单据类型列表
     */
    @SerializedName("finquotamodelist")
    private List<BillTypeModel> mBillTypeModelList;

    /**
     * Returns the parsed payment type list, which is null if the response omits
     * finquotapaymenttypelist.
     */
    public List<PaymentTypeModel> getPaymentTypeModelList() {
        return mPaymentTypeModelList;
    }

    /**
     * Setters replace the list reference outright; nothing is copied or merged with the parsed
     * data.
     */
    public void setPaymentTypeModelList(List<PaymentTypeModel> paymentTypeModelList) {
        mPaymentTypeModelList = paymentTypeModelList;
    }

    public List<BillTypeModel> getBillTypeModelList() {
        return mBillTypeModelList;
    }

    public void setBillTypeModelList(List<BillTypeModel> billTypeModelList) {
        mBillTypeModelList = billTypeModelList;
    }
}
