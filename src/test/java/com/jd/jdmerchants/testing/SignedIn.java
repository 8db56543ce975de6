/*
 * Signs an account in through the same login SDK object the app uses. as() first has
 * JDMerchantsApplication build the SDK, then calls JDLoginWithPassword on GlobalConfig's login
 * helper with a fixed password string. Errors and failures reported to the callback throw
 * AssertionError, while success does nothing, so the signed-in state is whatever the SDK keeps
 * afterwards.
 */
package com.jd.jdmerchants.testing;

import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.config.JDMerchantsApplication;

import org.robolectric.RuntimeEnvironment;

import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;

/**
 * An account signed in before the screen under test opens, as the start leaves it: the login SDK made
 * by the Application and the account signed in through it (the sign-in stand-in keeps it).
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static void as(String account) {
        ((JDMerchantsApplication) RuntimeEnvironment.getApplication()).initLoginSDK();
        // initLoginSDK must run first, because the login helper read here is the one the
        // Application makes.
        GlobalConfig.getInstance().getLoginHelper().JDLoginWithPassword(account, "5eb65d433a752f20d1da4eb86c784c8a",
                null, true, new OnLoginCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String error) {
                        throw new AssertionError(error);
                    }

                    @Override
                    public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
                        throw new AssertionError(failResult.getMessage());
                    }

                    @Override
                    public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
                        throw new AssertionError(failResult.getMessage());
                    }
                });
    }
}
