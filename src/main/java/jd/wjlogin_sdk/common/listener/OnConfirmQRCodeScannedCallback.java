/*
 * Gets the success values, an error message, or a FailResult with the scan result and a string.
 */
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.QrCodeScannedResult;

/**
 * 确认二维码已扫描的回调
 */
public interface OnConfirmQRCodeScannedCallback {

    void onSuccess(String s, String s1, byte b, String s2);

    void onError(String error);

    void onFail(FailResult failResult, QrCodeScannedResult qrCodeScannedResult, String s);
}
