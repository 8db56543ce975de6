/*
 * Parsed order type that also serves as an IFooterItem option, so one object carries both the
 * server data and the on-screen selection.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.dratetro.footer.interfaces.IFooterItem;
import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One order type of the after-sale order type filter; as a footer option its id is orderid and its
 * name ordername.
 */
public class OrderTypeModel extends BaseModel implements IFooterItem {

    @SerializedName("orderid")
    private String orderid = "";

    @SerializedName("ordername")
    private String ordername = "";

    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public String getOrderid() {
        return orderid;
    }

    public String getOrdername() {
        return ordername;
    }

    /**
     * getTitleId and getOrderid read the same field, as do getTitleName and getOrdername, so
     * either pair yields the same values.
     */
    @Override
    public String getTitleId() {
        return orderid;
    }

    @Override
    public String getTitleName() {
        return ordername;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
