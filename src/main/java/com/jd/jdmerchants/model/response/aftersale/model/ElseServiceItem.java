/*
 * Holds one extra service option, with an id and name fixed at construction and a selection flag
 * that starts false. It is Serializable rather than a BaseModel, and equals and hashCode use only
 * id and name.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import java.io.Serializable;

public class ElseServiceItem implements Serializable{
    private String itemid;
    private String itemname;

    private boolean isSelected = false;

    public ElseServiceItem(String itemid, String itemname) {
        this.itemid=itemid;
        this.itemname=itemname;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof ElseServiceItem)) {
            return false;
        }

        ElseServiceItem item = (ElseServiceItem)obj;

        // itemid is compared without a null check, so it must be non-null; itemname may be null on
        // both sides.
        if(!this.itemid.equals(item.itemid)) {
            return false;
        }

        if(this.itemname != null) {
            return this.itemname.equals(item.itemname);
        } else {
            if(item.itemname != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Selection is left out, so toggling it keeps the hash; for itemid "a" and a null name the
        // result is 31*97 = 3007.
        int hashCode = this.itemid.hashCode();

        hashCode = 31 * hashCode + (this.itemname != null ? this.itemname.hashCode() : 0);

        return hashCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemname() {
        return itemname;
    }
}
