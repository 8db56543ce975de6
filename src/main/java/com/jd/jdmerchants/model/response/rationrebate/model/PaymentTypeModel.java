/*
 * Gson fills the id and name, while the selection flag lives only in the app. The
 * IRationRebateTypeItem methods expose all three, so code that handles type items can treat it
 * generically.
 */
package com.jd.jdmerchants.model.response.rationrebate.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.rationrebate.interfaces.IRationRebateTypeItem;

/**
 * Payment type of a ration rebate, shown as a selectable type item like BillTypeModel.
 */
public class PaymentTypeModel extends BaseModel implements IRationRebateTypeItem {

    /**
     * No default, so getId and getName return null when the keys are missing.
     */
    @SerializedName("paymenttypeid")
    private String paymentTypeId;

    @SerializedName("paymenttypename")
    private String paymentTypeName;

    private boolean isSelected = false;

    @Override
    public String getName() {
        return paymentTypeName;
    }

    @Override
    public String getId() {
        return paymentTypeId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
