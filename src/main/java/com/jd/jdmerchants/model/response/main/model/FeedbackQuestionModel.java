/*
 * Describes one consultation question and its latest reply. It stores six text fields, plus an int
 * that records whether the screen was opened from a push or from a normal jump. Read and finished
 * states are kept as "0"/"1" strings. equals and hashCode both use exactly the six text fields, so
 * objects with the same text match in sets and maps whatever their directionFrom.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

/**
 * 咨询反馈
 */

public class FeedbackQuestionModel extends BaseModel {
    /**
     * isread holds these as text, so comparisons need String.equals rather than ==.
     */
    public static final String NON_READ = "0";
    public static final String HAS_READ = "1";

    public static final String NON_FINISH = "0"; //0-未完成
    public static final String HAS_FINISH = "1"; //1-已完成

    /**
     * Values for directionFrom; the default 0 matches neither.
     */
    public static final int DIRECTION_PUSH = 1; //推送
    public static final int DIRECTION_ACTIVITY = 2; //普通跳转

    /**
     * All six start as empty strings, and together they decide equals and hashCode.
     */
    private String titleid = "";
    private String titledesc = "";
    private String lastreply = "";
    private String isfinished = "";
    private String replytime = "";
    private String isread = "";

    /**
     * Left out of equals, hashCode and toString, so two questions that differ only here are equal.
     */
    private int directionFrom = 0; //跳转来源是推送或者普通页面跳转(1-推送，2-普通跳转)

    public int getDirectionFrom() {
        return directionFrom;
    }

    public void setDirectionFrom(int directionFrom) {
        this.directionFrom = directionFrom;
    }

    public String getTitleid() {
        return titleid;
    }

    public void setTitleid(String titleid) {
        this.titleid = titleid;
    }

    public String getTitledesc() {
        return titledesc;
    }

    public void setTitledesc(String titledesc) {
        this.titledesc = titledesc;
    }

    public String getLastreply() {
        return lastreply;
    }

    public void setLastreply(String lastreply) {
        this.lastreply = lastreply;
    }

    public String getIsfinished() {
        return isfinished;
    }

    public void setIsfinished(String isfinished) {
        this.isfinished = isfinished;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    @Override
    public String toString() {
        return "FeedbackQuestionModel{" +
                "titleid='" + titleid + '\'' +
                ", titledesc='" + titledesc + '\'' +
                ", lastreply='" + lastreply + '\'' +
                ", isfinished='" + isfinished + '\'' +
                ", replytime='" + replytime + '\'' +
                ", isread='" + isread + '\'' +
                '}';
    }

    /**
     * Compares the six text fields through their getters, with two nulls counting as equal.
     * instanceof lets a subclass instance compare equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedbackQuestionModel)) return false;

        FeedbackQuestionModel that = (FeedbackQuestionModel) o;

        // Null-safe per-field test: when this side is null, the other side must be null too;
        // otherwise the values must be equal.
        if (getTitleid() != null ? !getTitleid().equals(that.getTitleid()) : that.getTitleid() != null)
            return false;
        if (getTitledesc() != null ? !getTitledesc().equals(that.getTitledesc()) : that.getTitledesc() != null)
            return false;
        if (getLastreply() != null ? !getLastreply().equals(that.getLastreply()) : that.getLastreply() != null)
            return false;
        if (getIsfinished() != null ? !getIsfinished().equals(that.getIsfinished()) : that.getIsfinished() != null)
            return false;
        if (getReplytime() != null ? !getReplytime().equals(that.getReplytime()) : that.getReplytime() != null)
            return false;
        // The last field's result becomes the answer directly, so every earlier field has already
        // matched at this point.
        return getIsread() != null ? getIsread().equals(that.getIsread()) : that.getIsread() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields in the same order as equals, with a null counting as 0. For
        // example, titleid "a" with the other five null gives 97 * 31^5, which wraps to
        // -1517939649.
        int result = getTitleid() != null ? getTitleid().hashCode() : 0;
        result = 31 * result + (getTitledesc() != null ? getTitledesc().hashCode() : 0);
        result = 31 * result + (getLastreply() != null ? getLastreply().hashCode() : 0);
        result = 31 * result + (getIsfinished() != null ? getIsfinished().hashCode() : 0);
        result = 31 * result + (getReplytime() != null ? getReplytime().hashCode() : 0);
        result = 31 * result + (getIsread() != null ? getIsread().hashCode() : 0);
        return result;
    }
}
