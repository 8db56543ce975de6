/*
 * Gson fills the single imgurl key, and the empty default remains when the answer lacks it.
 * Nothing here changes it later.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * Answer to the avatar upload: the url of the stored picture.
 */
public class AvatarListWrapper extends BaseModel {

    @SerializedName("imgurl")
    private String imgurl = "";

    public String getImgurl() {
        return imgurl;
    }
}
