/*
 * Holds one picture for upload under the key "file". It stays the empty string until setFile is
 * called.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Uploads the user's avatar (the picture as Base64 text).
 */
public class AvatarParams extends BaseParams {

    @SerializedName("file")
    private String file = "";

    public void setFile(String file) {
        this.file = file;
    }
}
