/*
 * Carries the token, push id and optional jdtoken for logout. The type field stays at the Android
 * code because nothing in the class reassigns it.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.requestParams.BaseParams;

public class LogoutTokenParams extends BaseParams {

    private static final String TAG = UpdateTokenParams.class.getSimpleName();

    public static final String TYPE_ANDROID = "1";
    public static final String TYPE_IOS= "2";

    private String token;
    private String type = TYPE_ANDROID;
    private String pushid;
    private String jdtoken;


    /**
     * Leaves jdtoken null; the three-argument form is needed to send it.
     */
    public LogoutTokenParams(String token, String pushid) {
        this.token = token;
        this.pushid = pushid;
    }

    public LogoutTokenParams(String token, String pushid, String jdtoken) {
        this.token = token;
        this.pushid = pushid;
        this.jdtoken = jdtoken;
    }
}
