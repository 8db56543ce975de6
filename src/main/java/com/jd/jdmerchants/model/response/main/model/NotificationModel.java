/*
 * Describes one notification message read from JSON by Gson. It holds an id, title, content,
 * detail, time, link URL and image URL as strings, plus a type and an unread value as ints.
 * Getters and setters pass values in and out without checks.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 消息通知model
 */

public class NotificationModel extends BaseModel {

    /**
     * Each annotation's key equals its field name, so it is the annotations that keep the JSON
     * keys fixed if a field is renamed.
     */
    @SerializedName("pushid")
    private String pushid;
    @SerializedName("pushtitle")
    private String pushtitle;
    @SerializedName("pushcontent")
    private String pushcontent;
    @SerializedName("pushdetail")
    private String pushdetail;
    /**
     * Kept as raw text; nothing here parses it into a date.
     */
    @SerializedName("pushtime")
    private String pushtime;
    @SerializedName("pushurl")
    private String pushurl;
    @SerializedName("pushimgurl")
    private String pushimgurl;
    /**
     * Both int fields stay 0 when their key is missing, so 0 cannot be told apart from an absent
     * value.
     */
    @SerializedName("pushtype")
    private int pushtype;
    @SerializedName("unread")
    private int unread;


    /**
     * String fields stay null when their key is absent, and the setters accept null as well.
     */
    public String getPushid() {
        return pushid;
    }

    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public String getPushtitle() {
        return pushtitle;
    }

    public void setPushtitle(String pushtitle) {
        this.pushtitle = pushtitle;
    }

    public String getPushcontent() {
        return pushcontent;
    }

    public void setPushcontent(String pushcontent) {
        this.pushcontent = pushcontent;
    }

    public String getPushdetail() {
        return pushdetail;
    }

    public void setPushdetail(String pushdetail) {
        this.pushdetail = pushdetail;
    }

    public String getPushtime() {
        return pushtime;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    public String getPushimgurl() {
        return pushimgurl;
    }

    public void setPushimgurl(String pushimgurl) {
        this.pushimgurl = pushimgurl;
    }

    public int getPushtype() {
        return pushtype;
    }

    public void setPushtype(int pushtype) {
        this.pushtype = pushtype;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

}
