/*
 * Describes one image attached to a submitted suggestion: its file address and its width and
 * height, all as strings.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.jd.framework.model.BaseModel;

/**
 * Description SubmitSuggestionImageModel
 */

public class SubmitSuggestionImageModel extends BaseModel {

    private String fileurl;
    private String filewidth;
    private String fileheight;

    /**
     * Sets only the address. Width and height stay null, unlike the empty-string defaults used in
     * the other models here.
     */
    public SubmitSuggestionImageModel(String fileurl) {
        this.fileurl = fileurl;
    }

    /**
     * Takes the size alongside the address and does no check that the width and height strings are
     * numeric.
     */
    public SubmitSuggestionImageModel(String fileurl, String filewidth, String fileheight) {
        this.fileurl = fileurl;
        this.filewidth = filewidth;
        this.fileheight = fileheight;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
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
}
