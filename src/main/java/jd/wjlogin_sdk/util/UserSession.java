/*
 * Single, eagerly created instance that holds the app id and user name for the process. appId
 * starts at 0 and userName at null until they are set, and nothing here resets them.
 */
package jd.wjlogin_sdk.util;

/**
 * 当前进程内的登录会话: 接入方的 appId 与当前用户名
 */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private short appId;
    private String userName;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public short getAppId() {
        return appId;
    }

    public void setAppId(short appId) {
        this.appId = appId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
