/*
 * Bean for the signed-in user's pin, account and A2 with its two timestamps. JsonUtil's Gson uses
 * field names as JSON keys, so renaming a field makes stored entries lose that value.
 */
package jd.wjlogin_sdk.model;

/**
 * 已登录用户的票据信息, 由 PrefsStore 以加密 JSON 存在 "UserInfo" 下
 */
public class WUserSigInfo {

    private String pin;
    private String account;
    private String a2;
    // A2 失效时间与需刷新时间, 毫秒
    private long a2TimeOut;
    /**
     * Both timestamps default to 0, and no setter checks them.
     */
    private long a2RefreshTime;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getA2() {
        return a2;
    }

    public void setA2(String a2) {
        this.a2 = a2;
    }

    public long getA2TimeOut() {
        return a2TimeOut;
    }

    public void setA2TimeOut(long a2TimeOut) {
        this.a2TimeOut = a2TimeOut;
    }

    public long getA2RefreshTime() {
        return a2RefreshTime;
    }

    public void setA2RefreshTime(long a2RefreshTime) {
        this.a2RefreshTime = a2RefreshTime;
    }
}
