/*
 * Holds the levelupid and levelupname strings, set together through the constructor and changeable
 * later by setters; with no no-argument constructor, every instance starts from the two values
 * passed in.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

public class UpgradeStateModel extends BaseModel {
    private String levelupid;
    private String levelupname;

    public UpgradeStateModel(String levelupid, String levelupname) {
        this.levelupid = levelupid;
        this.levelupname = levelupname;
    }

    public String getLevelupid() {
        return levelupid;
    }

    public String getLevelupname() {
        return levelupname;
    }

    public void setLevelupid(String levelupid) {
        this.levelupid = levelupid;
    }

    public void setLevelupname(String levelupname) {
        this.levelupname = levelupname;
    }
}
