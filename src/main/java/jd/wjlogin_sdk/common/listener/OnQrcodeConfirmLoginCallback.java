/*
 * Outcome of confirming or cancelling a QR login: success, an error message, or a FailResult with
 * the scan result.
 */
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.QrCodeScannedResult;

/**
 * 扫码登录确认 / 取消的回调
 */
public interface OnQrcodeConfirmLoginCallback {

    void onSuccess();

    void onError(String error);

    void onFail(FailResult failResult, QrCodeScannedResult qrCodeScannedResult);
}
