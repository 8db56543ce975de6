/*
 * Parsed package option exposed through IOption. The option id and name come from "packageid" and
 * "packagename", and the selection flag is kept beside them.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

/**
 * One package condition option of the received goods; the selected state is client-side only.
 */
public class PackageModel extends BaseModel implements IOption {
    @SerializedName("packageid")
    private String packageId = "";
    @SerializedName("packagename")
    private String packageName = "";

    /**
     * Starts false, so every option is unselected until setOptionSelected marks it. Nothing here
     * clears the other options, so keeping a single selection is up to the caller.
     */
    private boolean isSelected;

    @Override
    public String getOptionName() {
        return packageName;
    }

    @Override
    public String getOptionId() {
        return packageId;
    }

    @Override
    public boolean getOptionSelected() {
        return isSelected;
    }

    @Override
    public void setOptionSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
