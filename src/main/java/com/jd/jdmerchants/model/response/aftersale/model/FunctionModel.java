/*
 * Presents a product function as an IOption: the option id, name and selection methods each
 * forward to the function's own getters and setters, so both views share the same fields. Gson
 * fills the id and name from funcid and funcname.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

public class FunctionModel extends BaseModel implements IOption{
    @SerializedName("funcid")
    private String functionId = "";
    @SerializedName("funcname")
    private String functionName = "";
    /**
     * The flag carries no annotation and starts false; only setSelected or setOptionSelected
     * changes it.
     */
    private boolean isSelected;

    /**
     * These arguments overwrite the empty-string defaults, so a null argument makes the matching
     * getter return null.
     */
    public FunctionModel(String id, String name) {
        functionId=id;
        functionName=name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public String getOptionName() {
        return getFunctionName();
    }

    @Override
    public String getOptionId() {
        return getFunctionId();
    }

    @Override
    public boolean getOptionSelected() {
        return isSelected();
    }

    @Override
    public void setOptionSelected(boolean isSelected) {
        setSelected(isSelected);
    }
}
