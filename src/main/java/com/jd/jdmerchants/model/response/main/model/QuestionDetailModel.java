/*
 * One reply in a question thread: its question id, time, sender, content, content kind and an
 * optional picture size, all kept as strings. Implementing MultiItemEntity lets a multi-type
 * BaseRecyclerViewAdapterHelper adapter choose a row layout from getItemType. That method derives
 * the row type from the reply source.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jd.framework.model.BaseModel;

/**
 * Description QuestionDetailModel
 */
public class QuestionDetailModel extends BaseModel implements MultiItemEntity {

    // 1：客服 2:商家

    public static final int SOURCE_OTHER = 1;
    /**
     * These are the ints getItemType yields when replysource holds "1" or "2", so they double as
     * adapter row types.
     */
    public static final int SOURCE_MINE = 2;

    /**
     * String codes of the same form as replytype values. This class never compares against them
     * itself.
     */
    public static final String TYPE_TXT = "1";
    public static final String TYPE_IMAGE = "2";

    private String titleid = "";
    private String replytime = "";
    private String replysource = "";
    private String replycontent = "";
    private String replytype = "";
    private String filewidth = "";
    private String fileheight = "";

    /**
     * Leaves every field at its empty-string default, which is the state a deserializer starts
     * from before it fills in values.
     */
    public QuestionDetailModel() {

    }

    /**
     * Leaves filewidth and fileheight at their empty defaults, for replies that carry no picture
     * size.
     */
    public QuestionDetailModel(String titleid, String replytime, String replysource, String replycontent, String replytype) {
        this.titleid = titleid;
        this.replytime = replytime;
        this.replysource = replysource;
        this.replycontent = replycontent;
        this.replytype = replytype;
    }

    /**
     * Sets all seven fields. The picture width and height are taken as strings with no numeric
     * check.
     */
    public QuestionDetailModel(String titleid, String replytime, String replysource, String replycontent, String replytype, String filewidth, String fileheight) {
        this.titleid = titleid;
        this.replytime = replytime;
        this.replysource = replysource;
        this.replycontent = replycontent;
        this.replytype = replytype;
        this.filewidth = filewidth;
        this.fileheight = fileheight;
    }

    public String getTitleid() {
        return titleid;
    }

    public void setTitleid(String titleid) {
        this.titleid = titleid;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public String getReplysource() {
        return replysource;
    }

    public void setReplysource(String replysource) {
        this.replysource = replysource;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public String getReplytype() {
        return replytype;
    }

    public void setReplytype(String replytype) {
        this.replytype = replytype;
    }

    public String getFilewidth() {
        return filewidth;
    }

    public void setFilewidth(String filewidth) {
        this.filewidth = filewidth;
    }

    public String getFileheight() {
        return fileheight;
    }

    public void setFileheight(String fileheight) {
        this.fileheight = fileheight;
    }

    @Override
    public int getItemType() {
        // Parses replysource as the row type: "2" gives SOURCE_MINE and "1" gives SOURCE_OTHER. A
        // non-numeric value throws NumberFormatException, and so do the empty default and null.
        // The exception is caught and printed, and the method falls through to return 0, a type
        // that neither constant uses.
        try {
            return Integer.parseInt(this.replysource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
