/*
 * Launch-time service that pairs a Retrofit LauncherApi for server calls with LauncherSPImpl for
 * locally stored flags, versions and tokens. getVersionInfo returns its Observable untouched, so
 * the caller picks the threads and subscribes. The three token updates subscribe on their own on
 * the io scheduler through send and discard the reply. The remaining getters and setters forward
 * one to one to the store and run on the caller's thread.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.data.impl.api.LauncherApi;
import com.jd.jdmerchants.data.impl.sp.LauncherSPImpl;
import com.jd.jdmerchants.model.requestparams.main.LoginTokenParams;
import com.jd.jdmerchants.model.requestparams.main.LogoutTokenParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateTokenParams;
import com.jd.jdmerchants.model.response.main.model.VersionInfoModel;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Start-up data: the version check, the privacy and cached-version flags and the push tokens.
 * The token updates are sent here and now (the push helper does not subscribe); their answer
 * is not used and a failure is only logged.
 */
public class LauncherService extends BaseService {
    private static final String TAG = LauncherService.class.getSimpleName();

    private LauncherApi api;
    /**
     * Built with the service, so each LauncherService holds its own store object.
     */
    private LauncherSPImpl sp = new LauncherSPImpl();

    public LauncherService() {
        // The API proxy comes from the shared Retrofit instance, so it uses that instance's base
        // URL and converters.
        api = NetworkHelper.getInstance().getRetrofit().create(LauncherApi.class);
    }

    public Observable<VersionInfoModel> getVersionInfo() {
        // Nothing is sent here; the request starts only when the caller subscribes.
        return api.getVersionInfo();
    }

    public void updateDevToken(UpdateTokenParams params) {
        send(api.updateDevToken(params));
    }

    public void updateLoginToken(LoginTokenParams params) {
        send(api.updateLoginToken(params));
    }

    public void updateLogoutToken(LogoutTokenParams params) {
        send(api.updateLogoutToken(params));
    }

    private void send(Observable<Object> request) {
        // subscribeOn(io) runs the request on an io thread, and with no observeOn both actions run
        // there too; the Subscription is not kept, so a started update cannot be cancelled here.
        request.subscribeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the message is logged, and the update is not retried.
                        L.e(TAG, "token update failed: " + throwable.getMessage());
                    }
                });
    }

    public boolean isPrivacyAgreed() {
        return sp.isPrivacyAgreed();
    }

    public void setPrivacyAgreed() {
        sp.setPrivacyAgreed();
    }

    public String getCachedAppVersion() {
        return sp.getCachedAppVersion();
    }

    public void cacheCurrentAppVersion(String version) {
        sp.cacheCurrentAppVersion(version);
    }

    public String getJdToken() {
        return sp.getJDToken();
    }

    public void setJdToken(String token) {
        sp.setJDToken(token);
    }

    public String getJiguangToken() {
        return sp.getJiGuangToken();
    }

    public void setJiguangToken(String token) {
        sp.setJiGuangToken(token);
    }

    public String getJiGuangPushId() {
        return sp.getJiGuangPushId();
    }

    public void setJiGuangPushId(String id) {
        sp.setJiGuangPushId(id);
    }
}
