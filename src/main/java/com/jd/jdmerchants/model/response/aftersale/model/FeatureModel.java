/*
 * Presents a product feature as an IOption: the option id, name and selection methods each forward
 * to the feature's own getters and setters, so both views read the same fields. Gson fills the id
 * and name from featureid and featurename.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;

public class FeatureModel extends BaseModel implements IOption{
    @SerializedName("featureid")
    private String featureId="";
    @SerializedName("featurename")
    private String featureName="";
    /**
     * The flag is not annotated and starts false; only setSelected or setOptionSelected changes
     * it.
     */
    private boolean isSelected;

    /**
     * Values passed here replace the empty-string defaults, so passing null makes the getters
     * return null.
     */
    public FeatureModel(String id, String name) {
        featureId=id;
        featureName=name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    @Override
    public String getOptionName() {
        return getFeatureName();
    }

    @Override
    public String getOptionId() {
        return getFeatureId();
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
