/*
 * Name and id are fixed by the constructor; only the selection flag can change afterwards.
 */
package com.jd.jdmerchants.ui.core.vendormanage.model;

/**
 * vendor search type: label, id sent with the search, and whether it is the chosen one
 */

public class VendorSearchTypeModel {

    private String mName;

    private String mId;

    private boolean mSelected;

    public VendorSearchTypeModel(String name, String id, boolean selected) {
        mName = name;
        mId = id;
        mSelected = selected;
    }

    public String getName() {
        return mName;
    }

    public String getId() {
        return mId;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Changes only this option's flag; other options are not touched.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
