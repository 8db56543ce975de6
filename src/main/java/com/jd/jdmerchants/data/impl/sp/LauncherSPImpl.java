/*
 * Keeps launch-time values in SPUtil under fixed global keys. These are the last recorded app
 * version, the privacy-agreement flag, a stored user-name list, and the JiGuang push id and token
 * plus the JD push token. Every string getter passes "" as the default, so a key that was never
 * written reads as an empty string.
 */
package com.jd.jdmerchants.data.impl.sp;

import com.jd.framework.data.impl.sp.BaseSPImpl;
import com.jd.framework.utils.SPUtil;

public class LauncherSPImpl extends BaseSPImpl {
    private static final String APP_VERSION_PREFIX = "app_version";
    private static final String APP_PRIVACY_PREFIX = "app_privacy";
    private static final String APP_LOGIN_USERNAMELIST = "app_login_usernamelist";
    private static final String JIGUANG_PUSH_ID = "sp_key_jiguang_push_id";
    private static final String JIGUANG_TOKEN = "sp_key_jiguang_token";
    private static final String JD_PUSH_TOKEN = "sp_key_jd_push_token";


    /**
     * Overwrites the single version entry, so getCachedAppVersion returns the value from the
     * latest call.
     */
    public void cacheCurrentAppVersion(String version) {
        SPUtil.putString(APP_VERSION_PREFIX, version);
    }

    public String getCachedAppVersion() {
        return SPUtil.getString(APP_VERSION_PREFIX, "");
    }

    /**
     * Agreement can only be recorded here, never revoked; isPrivacyAgreed defaults to false, so a
     * key that was never written reads as not agreed.
     */
    public void setPrivacyAgreed() {
        SPUtil.putBoolean(APP_PRIVACY_PREFIX, true);
    }

    public boolean isPrivacyAgreed() {
        return SPUtil.getBoolean(APP_PRIVACY_PREFIX, false);
    }

    public String getUserNameList() {
        return SPUtil.getString(APP_LOGIN_USERNAMELIST, "");
    }

    /**
     * The whole list is stored as one string, and this class does not parse or split it.
     */
    public void setUserNameList(String usernamelist) {
        SPUtil.putString(APP_LOGIN_USERNAMELIST, usernamelist);
    }


    public void setJiGuangPushId(String id) {
        SPUtil.putString(JIGUANG_PUSH_ID, id);
    }

    public String getJiGuangPushId() {
        return SPUtil.getString(JIGUANG_PUSH_ID, "");
    }

    public void setJiGuangToken(String token) {
        SPUtil.putString(JIGUANG_TOKEN, token);
    }

    public String getJiGuangToken() {
        return SPUtil.getString(JIGUANG_TOKEN, "");
    }

    public void setJDToken(String token) {
        SPUtil.putString(JD_PUSH_TOKEN, token);
    }

    public String getJDToken() {
        return SPUtil.getString(JD_PUSH_TOKEN, "");
    }
}
