/*
 * Read-only holder; no setter or constructor here assigns tips.
 */
package jd.wjlogin_sdk.model;

/**
 * 扫码登录的结果, tips 为服务端给用户的提示
 */
public class QrCodeScannedResult {

    private String tips;

    public String getTips() {
        return tips;
    }
}
