/*
 * Unlike the read-only answer models, both sizes have setters, so the app can fill a bound itself.
 * A size never set stays 0.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * Pixel size of a picture the vendor attaches, sent with the picture.
 */
public class ImageBound extends BaseModel {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
