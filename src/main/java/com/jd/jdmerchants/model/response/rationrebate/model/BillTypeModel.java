/*
 * Holds one bill mode, whose id and name come from the JSON keys "billmodeid" and "billmodename",
 * and lets it act as an IRationRebateTypeItem. getId and getName return those same two fields, and
 * a selection flag sits beside them.
 */
package com.jd.jdmerchants.model.response.rationrebate.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.rationrebate.interfaces.IRationRebateTypeItem;

public class BillTypeModel extends BaseModel implements IRationRebateTypeItem {

    @SerializedName("billmodeid")
    private String billModeId;

    @SerializedName("billmodename")
    private String billModeName;

    /**
     * Starts false and is changed only through setSelected. It does not affect the id or name
     * getters.
     */
    private boolean isSelected = false;

    /**
     * Returns the same field as getBillModeName, so interface callers and direct callers always
     * see one value.
     */
    @Override
    public String getName() {
        return billModeName;
    }

    @Override
    public String getId() {
        return billModeId;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBillModeId() {
        return billModeId;
    }

    public void setBillModeId(String billModeId) {
        this.billModeId = billModeId;
    }

    public String getBillModeName() {
        return billModeName;
    }

    public void setBillModeName(String billModeName) {
        this.billModeName = billModeName;
    }

}
