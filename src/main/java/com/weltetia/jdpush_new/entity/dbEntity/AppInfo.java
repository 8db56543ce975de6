/*
 * Bean mirroring one row of the app info table. AppInfoDbUtil.findAppByAppid fills it, and
 * updateItem writes it back whole. Every field is a String, as every column is TEXT.
 */
package com.weltetia.jdpush_new.entity.dbEntity;

import android.text.TextUtils;

/**
 * Row of the app info table: this app's push identity, keyed by app id.
 */
public class AppInfo {

    /**
     * Primary key of the table; updateItem replaces the row that has the same appId.
     */
    private String appId;
    private String appSecret;
    private String deviceToken;
    private String packageName;
    private String time;
    private String version_app;
    private String version_os;
    /**
     * "1" while the device token still has to be registered with the server, "0" once it is.
     */
    private String updateStatus;

    /**
     * An info without app id has not been loaded from the database yet.
     */
    public static boolean isEmpty(AppInfo appInfo) {
        // TextUtils.isEmpty is true for null and for zero length, so a missing object and a
        // missing app id are treated alike.
        return appInfo == null || TextUtils.isEmpty(appInfo.getAppId());
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion_app() {
        return version_app;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public String getVersion_os() {
        return version_os;
    }

    public void setVersion_os(String version_os) {
        this.version_os = version_os;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }
}
