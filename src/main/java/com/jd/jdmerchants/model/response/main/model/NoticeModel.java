/*
 * Gson fills one notice from the list answer, and the adapter library reads getItemType to pick
 * the row layout from imgtype. Only unread has a setter, so the list can mark a notice locally
 * without a new request.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One notice of the notice list; unread 0 means not read yet, flag picks the badge.
 */
public class NoticeModel extends BaseModel implements MultiItemEntity {

    @SerializedName("noticeid")
    private String noticeId = "";

    @SerializedName("noticetitle")
    private String noticeTitle = "";

    @SerializedName("noticedesc")
    private String noticeDesc = "";

    @SerializedName("noticedate")
    private String noticeDate = "";

    @SerializedName("noticeurl")
    private String noticeUrl = "";

    @SerializedName("prefix")
    private String prefix = "";

    /**
     * A plain int with no setter; it reads 0 when the answer omits it.
     */
    @SerializedName("flag")
    private int flag;

    /**
     * Changing it through setUnread affects only this object, not what the server holds.
     */
    @SerializedName("unread")
    private int unread;

    /**
     * Defaults to 0 when absent, which gives the row the no-picture item type.
     */
    @SerializedName("imgtype")
    private int imgType;

    /**
     * 0 no picture, 1 one picture, 2 several pictures (the adapter's item types).
     */
    @Override
    public int getItemType() {
        return imgType;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getFlag() {
        return flag;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
