/*
 * Mutable result bean. A new instance reads as a success with null data, because error defaults to
 * false, and getErrorMessage returns what setErrorInfo stored.
 */
package jd.wjlogin_sdk.util.net;

/**
 * 请求结果: 成功时为响应正文, 失败时为 ResultFactory 生成的错误信息
 */
public final class HttpResult {

    private String data;
    private boolean error;
    private String errorInfo;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorMessage() {
        return errorInfo;
    }
}
