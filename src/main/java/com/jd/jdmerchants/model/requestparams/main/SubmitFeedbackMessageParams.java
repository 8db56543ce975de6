/*
 * Sends a follow-up message on an existing feedback thread: the thread id, the message text and a
 * list of attached images. The image list has an m-prefixed Java name but is sent under the key
 * filelist through @SerializedName. All three values can be replaced through the setters after
 * construction.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.main.model.SubmitSuggestionImageModel;

import java.util.List;

/**
 * 留言反馈
 */
public class SubmitFeedbackMessageParams extends BaseParams {

    private String titleid;
    private String remark;

    @SerializedName("filelist")
    private List<SubmitSuggestionImageModel> mSuggestionImageModelList;

    /**
     * The list reference is stored as passed, so a null list stays null and later changes to the
     * caller's list show here.
     */
    public SubmitFeedbackMessageParams(String titleid, String remark, List<SubmitSuggestionImageModel> list) {
        super();
        this.titleid = titleid;
        this.remark = remark;
        mSuggestionImageModelList = list;
    }

    public String getTitleid() {
        return titleid;
    }

    public void setTitleid(String titleid) {
        this.titleid = titleid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<SubmitSuggestionImageModel> getSuggestionImageModelList() {
        return mSuggestionImageModelList;
    }

    public void setSuggestionImageModelList(List<SubmitSuggestionImageModel> suggestionImageModelList) {
        mSuggestionImageModelList = suggestionImageModelList;
    }
}
