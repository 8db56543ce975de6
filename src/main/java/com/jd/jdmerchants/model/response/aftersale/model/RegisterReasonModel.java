/*
 * Represents one stock-in reason, read from the regreasonid and regreasonname keys, and adapts it
 * to IOption. Through the adapter the same generic option list used for registration choices can
 * show it, report its id and track whether it is selected.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

/**
 * 退货--登记入库--入库原因描述类的描述
 */
public class RegisterReasonModel extends BaseModel implements IOption {

    /**
     * Shared by isSelected and the IOption selection methods. It starts false, and the constructor
     * does not set it.
     */
    private boolean isSelected;

    @SerializedName("regreasonid")
    private String registerReasonId= "";

    @SerializedName("regreasonname")
    private String registerReasonName= "";

    public RegisterReasonModel(String registerReasonId, String registerReasonName) {
        this.registerReasonId = registerReasonId;
        this.registerReasonName = registerReasonName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRegisterReasonId() {
        return registerReasonId;
    }

    public void setRegisterReasonId(String registerReasonId) {
        this.registerReasonId = registerReasonId;
    }

    public String getRegisterReasonName() {
        return registerReasonName;
    }

    public void setRegisterReasonName(String registerReasonName) {
        this.registerReasonName = registerReasonName;
    }

    /**
     * The option name and id forward to the reason's own getters. A value changed through
     * setRegisterReasonName or setRegisterReasonId therefore shows at once through the IOption
     * view.
     */
    @Override
    public String getOptionName() {
        return getRegisterReasonName();
    }

    @Override
    public String getOptionId() {
        return getRegisterReasonId();
    }

    @Override
    public boolean getOptionSelected() {
        return isSelected();
    }

    @Override
    public void setOptionSelected(boolean isOptionSelected) {
        setSelected(isOptionSelected);
    }
}
