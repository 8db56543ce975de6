/*
 * Immutable holder for a failure message; the constructor accepts any value, including null.
 */
package jd.wjlogin_sdk.model;

/**
 * 登录服务返回的失败结果
 */
public class FailResult {

    private String message;

    public FailResult(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
