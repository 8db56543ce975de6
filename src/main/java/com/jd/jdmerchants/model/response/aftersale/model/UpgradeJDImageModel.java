/*
 * Pairs an image path with a flag marking the entry as the add button, and orders an add-button
 * entry after a plain image entry.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import android.support.annotation.NonNull;

import com.jd.framework.model.BaseModel;

public class UpgradeJDImageModel extends BaseModel implements Comparable<UpgradeJDImageModel> {
    String path;
    boolean isAddButton = false;

    public UpgradeJDImageModel(String path, boolean isAddButton) {
        this.path = path;
        this.isAddButton = isAddButton;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAddButton() {
        return isAddButton;
    }

    public void setAddButton(boolean addButton) {
        isAddButton = addButton;
    }

    @Override
    public int compareTo(@NonNull UpgradeJDImageModel o) {
        if (isAddButton() && !o.isAddButton()) {
            return 1;
        } else if (!isAddButton() && !o.isAddButton()) {
            return 0;
        }
        return -1;
    }
}
