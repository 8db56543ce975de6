/*
 * The type and the message id are fixed at construction. The pusher id is optional and goes out
 * empty unless setPusherid is called.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * Marks a message read: type "1" notice, "3" feedback or push message; pusherid names the device.
 */
public class UpdateReadingStatusParams extends BaseParams {

    @SerializedName("type")
    private String type = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("pusherid")
    private String pusherid = "";

    /**
     * The type is free text; nothing here limits it to the values listed above.
     */
    public UpdateReadingStatusParams(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public void setPusherid(String pusherid) {
        this.pusherid = pusherid;
    }
}
