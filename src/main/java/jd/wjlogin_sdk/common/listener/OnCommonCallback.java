/*
 * Reports a call's outcome: success, an error message, or a server FailResult.
 */
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

/**
 * 通用回调: 退出登录, 刷新 A2
 */
public interface OnCommonCallback {

    void onSuccess();

    void onError(String error);

    void onFail(FailResult failResult);
}
