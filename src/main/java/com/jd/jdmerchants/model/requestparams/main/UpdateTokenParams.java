/*
 * Registers a push id against the app token. An optional sourceid takes one of the codes
 * SOURCE_JIGUANG or SOURCE_JD. The token and pushid fields default to empty strings, but both
 * constructors overwrite them with whatever is passed, even null. The two-argument form leaves
 * sourceid null, and type stays at the Android code.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.requestParams.BaseParams;

public class UpdateTokenParams extends BaseParams {

    private static final String TAG = UpdateTokenParams.class.getSimpleName();

    public static final String SOURCE_JIGUANG = "1";
    public static final String SOURCE_JD = "2";

    public static final String TYPE_ANDROID = "1";
    public static final String TYPE_IOS= "2";

    private String token = "";
    private String type = TYPE_ANDROID;
    private String pushid ="";
    private String sourceid;

    public UpdateTokenParams(String token, String pushid) {
        this.token = token;
        this.pushid = pushid;
    }

    public UpdateTokenParams(String token, String pushid , String sourceid) {
        this.token = token;
        this.pushid = pushid;
        this.sourceid = sourceid;
    }

}
