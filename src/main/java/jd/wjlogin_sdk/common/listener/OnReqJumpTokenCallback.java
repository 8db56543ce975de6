/*
 * Outcome of a jump-token request: success, an error message, or a server FailResult.
 */
package jd.wjlogin_sdk.common.listener;

import jd.wjlogin_sdk.model.FailResult;

/**
 * 申请跳转 token 的回调: 成功时给出跳转地址与 token (wjmpkey)
 */
public interface OnReqJumpTokenCallback {

    void onSuccess(String url, String token);

    void onError(String error);

    void onFail(FailResult failResult);
}
