/*
 * Gson-parsed advisory record whose string fields start empty and whose int reply flag is compared
 * against the AVAILABLE and NOAVAILABLE constants. Getters return fields as stored, except the
 * time, which goes through the inherited formatDate. setIsReplied lets callers change the flag
 * locally.
 */
package com.jd.jdmerchants.model.response.advisory.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class AdvisoryModel extends BaseModel {

    // 回复状态
    public static final int AVAILABLE = 1; // 已回复
    public static final int NOAVAILABLE = 0; // 未回复

    @SerializedName("adviceid")
    private String adviceId = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("advicetime")
    private String adviceTime = "";

    @SerializedName("skuname")
    private String skuName = "";

    @SerializedName("adviceno")
    private String adviceNo = "";

    @SerializedName("skuid")
    private String skuid = "";

    /**
     * Holds 1 or 0 as the constants above define. If the key is absent, the int keeps its default
     * 0, which reads as not replied.
     */
    @SerializedName("isreplied")
    private int isReplied;

    // 已回复详情
    @SerializedName("reply")
    private String reply = "";

    // 商品回复对应replyid
    @SerializedName("replyid")
    private String replyId = "";

    public String getAdviceId() {
        return adviceId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Formats on every call, so the stored string stays raw.
     */
    public String getAdviceTime() {
        return formatDate(this.adviceTime);
    }

    public String getSkuName() {
        return skuName;
    }

    public String getAdviceNo() {
        return adviceNo;
    }

    public String getSkuid() {
        return skuid;
    }

    public int isReplied() {
        return isReplied;
    }

    public void setIsReplied(int isReplied) {
        this.isReplied = isReplied;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyId() {
        return replyId;
    }
}
