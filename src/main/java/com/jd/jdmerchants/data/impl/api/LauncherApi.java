/*
 * Declares the Retrofit endpoints for the launch and session steps: reporting a device token,
 * reporting login and logout tokens, and checking version information. Each method posts to
 * "client/" with its own Action header.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.main.LoginTokenParams;
import com.jd.jdmerchants.model.requestparams.main.LogoutTokenParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateTokenParams;
import com.jd.jdmerchants.model.response.main.model.VersionInfoModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 主Activity相关的API接口
 */
public interface LauncherApi {

    /**
     * The three token calls each take their own params type and return untyped Observable<Object>
     * replies.
     */
    @Headers("Action:vcm_devtoken")
    @POST("client/")
    Observable<Object> updateDevToken(@Body UpdateTokenParams params);

    @Headers("Action:vcm_logintoken")
    @POST("client/")
    Observable<Object> updateLoginToken(@Body LoginTokenParams params);

    @Headers("Action:vcm_logouttoken")
    @POST("client/")
    Observable<Object> updateLogoutToken(@Body LogoutTokenParams params);

    /**
     * Takes no body and parses the reply into a single VersionInfoModel.
     */
    @Headers("Action:vcm_versioncheck")
    @POST("client/")
    Observable<VersionInfoModel> getVersionInfo();
}
