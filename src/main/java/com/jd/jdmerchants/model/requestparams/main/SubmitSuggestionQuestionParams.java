/*
 * Sends a new suggestion or question as remark text plus attached images. There are no accessors,
 * so both values are fixed by the constructor, which takes the image list first.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.main.model.SubmitSuggestionImageModel;

import java.util.List;

/**
 * 发送建议和问题请求类
 */
public class SubmitSuggestionQuestionParams extends BaseParams {

    private List<SubmitSuggestionImageModel> filelist;
    private String remark;

    public SubmitSuggestionQuestionParams(List<SubmitSuggestionImageModel> list, String remark) {
        super();
        filelist = list;
        this.remark = remark;
    }
}
