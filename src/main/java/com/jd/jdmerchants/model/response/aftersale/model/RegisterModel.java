/*
 * Represents one stock-in registration choice, read from the regid and regname keys, and adapts it
 * to IOption. Through the adapter a generic option list can read its name and id and keep its
 * selection.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

/**
 * 退货--登记入库类的描述
 */
public class RegisterModel extends BaseModel implements IOption {

    /**
     * Has no serialized name and starts false. It changes only through setSelected or
     * setOptionSelected.
     */
    private boolean isSelected;

    @SerializedName("regid")
    private String registerId= "";  //登记入库id

    @SerializedName("regname")
    private String registerName= "";  //登记入库名称

    public RegisterModel(String registerId, String registerName) {
        this.registerId = registerId;
        this.registerName = registerName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    /**
     * Each IOption method delegates to the matching bean accessor, so the option view and the bean
     * view of this object always agree.
     */
    @Override
    public String getOptionName() {
        return getRegisterName();
    }

    @Override
    public String getOptionId() {
        return getRegisterId();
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
