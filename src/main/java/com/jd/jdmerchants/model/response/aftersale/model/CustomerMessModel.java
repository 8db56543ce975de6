/*
 * Holds one id and name pair, set together by the constructor and readable or replaceable field by
 * field through getters and setters; nothing is validated, so either value may be null.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

public class CustomerMessModel extends BaseModel {

    private String messid;

    private String messname;

    public CustomerMessModel(String messid, String messname) {
        this.messid = messid;
        this.messname = messname;
    }

    public String getMessid() {
        return messid;
    }

    public String getMessname() {
        return messname;
    }

    public void setMessid(String messid) {
        this.messid = messid;
    }

    public void setMessname(String messname) {
        this.messname = messname;
    }
}
