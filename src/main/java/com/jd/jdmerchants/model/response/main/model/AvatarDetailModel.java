/*
 * Holds three text values, replysource, replyprovider and replyavatar, as a plain bean. Each value
 * is read and written only through its own getter and setter, and toString gives a readable dump.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

public class AvatarDetailModel extends BaseModel {
    /**
     * All three fields start as null and stay null until their setter runs; nothing here checks
     * their content.
     */
    private String replysource;
    private String replyprovider;
    private String replyavatar;

    public String getReplysource() {
        return replysource;
    }

    public void setReplysource(String replysource) {
        this.replysource = replysource;
    }

    public String getReplyprovider() {
        return replyprovider;
    }

    public void setReplyprovider(String replyprovider) {
        this.replyprovider = replyprovider;
    }

    public String getReplyavatar() {
        return replyavatar;
    }

    public void setReplyavatar(String replyavatar) {
        this.replyavatar = replyavatar;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, so a missing value shows up
        // rather than failing.
        return "AvatarDetailModel{" +
                "replysource='" + replysource + '\'' +
                ", replyprovider='" + replyprovider + '\'' +
                ", replyavatar='" + replyavatar + '\'' +
                '}';
    }
}
