/*
 * Stand-in for the sign-in SDK's WJLoginHelper, which talks to the sign-in service (not available
 * here). It keeps the signed-in account (pin, account, A2 and its times) through the SDK's own
 * PrefsStore, i.e. in the SharedPreferences of the Context it is created with, so the start's checks
 * follow what it stored. JDLoginWithPassword has no password store: it signs in any non-empty account
 * and password. QR-login and jump-token calls answer success through their callbacks.
 */
package jd.wjlogin_sdk.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.UUID;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnConfirmQRCodeScannedCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.common.listener.OnQrcodeConfirmLoginCallback;
import jd.wjlogin_sdk.common.listener.OnReqJumpTokenCallback;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.model.WUserSigInfo;
import jd.wjlogin_sdk.util.PrefsStore;
import jd.wjlogin_sdk.util.UserSession;
import jd.wjlogin_sdk.util.net.UrlBuilder;

public class WJLoginHelper {

    private static final String KEY_USER_INFO = "UserInfo";
    private static final String KEY_GUID = "GUID";
    /**
     * Lifetimes are fixed locally here, where the service would set them: an A2 issued now times
     * out after 30 days and asks for a refresh after 7.
     */
    private static final long A2_VALID_MILLIS = 30L * 24 * 60 * 60 * 1000;
    private static final long A2_REFRESH_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private WUserSigInfo userInfo;
    private int develop;

    public WJLoginHelper(Context context, ClientInfo clientInfo) {
        UserSession.getInstance().setAppId(clientInfo.getDwAppID());
        PrefsStore.init(context);
        userInfo = (WUserSigInfo) PrefsStore.getObjectJson(KEY_USER_INFO, WUserSigInfo.class);
        if (userInfo != null) {
            UserSession.getInstance().setUserName(userInfo.getAccount());
        }
    }

    public void setDevelop(int develop) {
        this.develop = develop;
    }

    public void createGuid() {
        if (TextUtils.isEmpty(PrefsStore.getString(KEY_GUID))) {
            PrefsStore.putString(KEY_GUID, UUID.randomUUID().toString());
        }
    }

    public void reportStatus() {
        // no service to report to
    }

    public boolean isExistsUserInfo() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPin());
    }

    public boolean isExistsA2() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getA2());
    }

    public boolean checkA2TimeOut() {
        return userInfo == null || System.currentTimeMillis() >= userInfo.getA2TimeOut();
    }

    public boolean checkA2IsNeedRefresh() {
        return userInfo == null || System.currentTimeMillis() >= userInfo.getA2RefreshTime();
    }

    public void refreshA2(OnCommonCallback callback) {
        if (!isExistsA2()) {
            callback.onFail(new FailResult("未登录"));
            return;
        }
        issueA2();
        callback.onSuccess();
    }

    public String getPin() {
        return userInfo == null ? null : userInfo.getPin();
    }

    public String getA2() {
        return userInfo == null ? null : userInfo.getA2();
    }

    public String getUserAccount() {
        return userInfo == null ? null : userInfo.getAccount();
    }

    /**
     * isMd5 is ignored, and the pin is simply the account name rather than one assigned by the
     * service.
     */
    public void JDLoginWithPassword(String account, String password, PicDataInfo picDataInfo, boolean isMd5,
                                    OnLoginCallback callback) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            callback.onFail(new FailResult("账号或密码为空"), picDataInfo);
            return;
        }
        userInfo = new WUserSigInfo();
        userInfo.setPin(account);
        userInfo.setAccount(account);
        UserSession.getInstance().setUserName(account);
        issueA2();
        callback.onSuccess();
    }

    public void exitLogin(OnCommonCallback callback) {
        userInfo = null;
        PrefsStore.putString(KEY_USER_INFO, "");
        callback.onSuccess();
    }

    public String getQRCodeKeyFromUrl(String url) {
        return Uri.parse(url).getQueryParameter("k");
    }

    public void confirmQRCodeScanned(String qrCodeKey, OnConfirmQRCodeScannedCallback callback) {
        // Reports the scan as confirmed with null fields and a zero byte, without reaching the
        // service.
        callback.onSuccess(null, null, (byte) 0, null);
    }

    public void confirmQRCodeLogined(String qrCodeKey, OnQrcodeConfirmLoginCallback callback) {
        callback.onSuccess();
    }

    public void cancelQRCodeLogined(String qrCodeKey, OnQrcodeConfirmLoginCallback callback) {
        callback.onSuccess();
    }

    public void reqJumpToken(String json, OnReqJumpTokenCallback callback) {
        // Both the URL and the token are made locally; develop only chooses the URL through
        // UrlBuilder.
        callback.onSuccess(UrlBuilder.buildUrl("jump", develop), UUID.randomUUID().toString().replace("-", ""));
    }

    private void issueA2() {
        long now = System.currentTimeMillis();
        userInfo.setA2(UUID.randomUUID().toString().replace("-", ""));
        userInfo.setA2TimeOut(now + A2_VALID_MILLIS);
        userInfo.setA2RefreshTime(now + A2_REFRESH_MILLIS);
        PrefsStore.putObjectJson(KEY_USER_INFO, userInfo);
    }
}
