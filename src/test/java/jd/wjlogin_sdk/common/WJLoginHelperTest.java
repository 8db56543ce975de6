package jd.wjlogin_sdk.common;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class WJLoginHelperTest {

    @Test
    public void signInIsKeptAcrossRestartAndClearedByExitLogin() {
        Context context = RuntimeEnvironment.getApplication();
        WJLoginHelper helper = new WJLoginHelper(context, new ClientInfo());
        assertFalse(helper.isExistsUserInfo());

        helper.JDLoginWithPassword("vendor01", "e10adc3949ba59abbe56e057f20f883e", null, true, new OnLoginCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                fail(error);
            }

            @Override
            public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
                fail(failResult.getMessage());
            }

            @Override
            public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
                fail(failResult.getMessage());
            }
        });

        WJLoginHelper restarted = new WJLoginHelper(context, new ClientInfo());
        assertTrue(restarted.isExistsUserInfo());
        assertTrue(restarted.isExistsA2());
        assertFalse(restarted.checkA2TimeOut());
        assertFalse(restarted.checkA2IsNeedRefresh());
        assertEquals("vendor01", restarted.getPin());
        assertEquals("vendor01", restarted.getUserAccount());
        assertEquals(helper.getA2(), restarted.getA2());
        assertNotNull(restarted.getA2());

        restarted.exitLogin(new OnCommonCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                fail(error);
            }

            @Override
            public void onFail(FailResult failResult) {
                fail(failResult.getMessage());
            }
        });

        WJLoginHelper afterLogout = new WJLoginHelper(context, new ClientInfo());
        assertFalse(afterLogout.isExistsUserInfo());
        assertFalse(afterLogout.isExistsA2());
        assertTrue(afterLogout.checkA2TimeOut());
    }
}
