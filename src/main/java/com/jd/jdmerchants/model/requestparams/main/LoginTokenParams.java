/*
 * Carries the token, push id and optional jdtoken sent at login. The type field starts as the
 * Android code "1" and has no setter, so it keeps that value in every instance.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.requestParams.BaseParams;

public class LoginTokenParams extends BaseParams {
    private static final String TAG = UpdateTokenParams.class.getSimpleName();

    public static final String TYPE_ANDROID = "1";
    public static final String TYPE_IOS= "2";

    private String token;
    private String type = TYPE_ANDROID;
    private String pushid;
    private String jdtoken;

    /**
     * This constructor leaves jdtoken null.
     */
    public LoginTokenParams(String token, String pushid) {
        this.token = token;
        this.pushid = pushid;
    }

    public LoginTokenParams(String token, String pushid, String jdtoken) {
        this.token = token;
        this.pushid = pushid;
        this.jdtoken = jdtoken;
    }

}
