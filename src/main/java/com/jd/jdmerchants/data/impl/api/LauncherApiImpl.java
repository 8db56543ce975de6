/*
 * Declares the Retrofit calls used around launch: a parameterless version check and three token
 * updates, each a POST to "client/" whose operation is named by its Action header.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.main.UpdateTokenParams;
import com.jd.jdmerchants.model.response.main.model.VersionInfoModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface LauncherApiImpl {
    @POST("client/")
    @Headers("Action:vcm_versioncheck")
    Observable<VersionInfoModel> getVersionInfo();

    /**
     * The device, login and logout token updates share UpdateTokenParams and an untyped Object
     * reply, so only the Action header tells them apart.
     */
    @POST("client/")
    @Headers("Action:vcm_devtoken")
    Observable<Object> updateDevToken(@Body UpdateTokenParams params);

    @POST("client/")
    @Headers("Action:vcm_logintoken")
    Observable<Object> updateLoginToken(@Body UpdateTokenParams params);

    @POST("client/")
    @Headers("Action:vcm_logouttoken")
    Observable<Object> updateLogoutToken(@Body UpdateTokenParams params);
}
