/*
 * Robolectric tests of GestureActivity's verify and setting modes. Each test signs in as vendor01
 * with AppBackend serving requests, then takes the HomeService that stores the gesture as
 * MD5Util.getMD5 of the drawn points written as digits, e.g. points 1,4,7,8,9 are stored as
 * getMD5("14789"). Screens are built from the intents the app queues, drawn on with
 * Launcher.drawGesture, and checked by visible texts, toasts, the stored gesture and the next
 * screen started.
 */
package com.jd.jdmerchants.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jd.framework.utils.MD5Util;
import com.jd.framework.utils.SystemUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.data.service.HomeService;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.testing.SignedIn;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J04 and J05: a signed-in start is unlocked by drawing the stored gesture; a gesture is set by drawing it
 * twice; wrong drawings count down to a logout, and a forgotten gesture is replaced after the password check.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    private HomeService home;

    @Before
    public void signIn() {
        SignedIn.as("vendor01");
        // Taken after SignedIn.as, so DataLayer is built after sign-in; AppBackend has already
        // dropped any instance an earlier test left.
        home = DataLayer.getInstance().getHomeService();
    }

    @Test
    public void aSignedInStartIsUnlockedByTheStoredGesture() throws Exception {
        home.cacheGestureInfo(MD5Util.getMD5("14789"));
        // Stores the state of a returning user (privacy agreed, cached version equal to the
        // running one), so the splash screen can go straight on to the gesture check.
        DataLayer.getInstance().getLauncherService().setPrivacyAgreed();
        DataLayer.getInstance().getLauncherService().cacheCurrentAppVersion(SystemUtil.getVersionName(RuntimeEnvironment.getApplication()));
        app.answer("vcm_versioncheck", "{\"updatetag\":0,\"latestVersion\":\"2.6.1\"}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each poll grants any pending permission and takes the next started intent, so the wait
        // ends at the first non-permission screen the splash starts.
        Intent verify = Launcher.waitFor("the gesture screen", () -> {
            Launcher.allowRequestedPermissions(splash);
            return Launcher.nextStartedScreen();
        });
        assertEquals(GestureActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(GestureActivity.GESTURE_OPERATE_TYPE_VERIFY, verify.getIntExtra("gesture_operate_type", 0));

        GestureActivity gesture = Robolectric.buildActivity(GestureActivity.class, verify).setup().get();
        // The same points as the cached gesture, so verification passes.
        Launcher.drawGesture(gesture, 1, 4, 7, 8, 9);

        Intent next = Launcher.waitFor("the main screen", Launcher::nextStartedScreen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void aGestureIsSetByDrawingItTwiceAlike() throws Exception {
        GestureActivity gesture = open(GestureActivity.GESTURE_OPERATE_TYPE_SETTING);

        Launcher.drawGesture(gesture, 1, 2, 3, 6);
        // The second drawing differs from the first (5 instead of 6), so the mismatch message
        // shows and nothing is stored.
        Launcher.drawGesture(gesture, 1, 2, 3, 5);
        assertTrue(Launcher.visibleTexts(gesture).contains("输出内容与上次不符，请重新输入!"));
        assertTrue(home.getGestureInfo() == null || home.getGestureInfo().isEmpty());

        // A third drawing equal to the first completes the setting, so the first drawing stays the
        // reference after a mismatch.
        Launcher.drawGesture(gesture, 1, 2, 3, 6);
        assertEquals(MD5Util.getMD5("1236"), home.getGestureInfo());
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void wrongGesturesCountDownAndTheFifthSignsOut() throws Exception {
        home.cacheGestureInfo(MD5Util.getMD5("14789"));
        GestureActivity gesture = open(GestureActivity.GESTURE_OPERATE_TYPE_VERIFY);

        // Four wrong drawings leave one attempt, and none of them starts a screen.
        for (int i = 0; i < 4; i++) {
            Launcher.drawGesture(gesture, 1, 2, 3);
        }
        assertTrue(Launcher.visibleTexts(gesture).contains("密码输入错误，您还有1次尝试机会！"));
        assertNull(Launcher.nextStartedScreen());

        Launcher.drawGesture(gesture, 1, 2, 3);
        // The fifth wrong drawing starts the splash screen on its login fragment and removes the
        // stored user.
        Intent login = Launcher.waitFor("the login screen", Launcher::nextStartedScreen);
        assertEquals(SplashActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(SplashActivity.LOGIN_FRAGMENT, login.getIntExtra("extra_fragment_index", 0));
        assertFalse(GlobalConfig.getInstance().getLoginHelper().isExistsUserInfo());
    }

    @Test
    public void aForgottenGestureIsReplacedAfterThePasswordCheck() throws Exception {
        home.cacheGestureInfo(MD5Util.getMD5("14789"));
        GestureActivity gesture = open(GestureActivity.GESTURE_OPERATE_TYPE_VERIFY);
        gesture.findViewById(R.id.btn_forget_gesture).performClick();

        Intent check = Launcher.waitFor("the password check", Launcher::nextStartedScreen);
        assertEquals(PasswordVerifyActivity.class.getName(), check.getComponent().getClassName());
        // The password check opens with the signed-in account already filled in.
        PasswordVerifyActivity password = Robolectric.buildActivity(PasswordVerifyActivity.class, check).setup().get();
        assertEquals("vendor01", ((EditText) password.findViewById(R.id.et_account_password_verify)).getText().toString());
        // With the password empty, the tap shows a toast and leaves the screen open.
        tapText(password, "完成");
        assertEquals("您输入的密码为空，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());

        ((EditText) password.findViewById(R.id.et_password_password_verify)).setText("secret");
        tapText(password, "完成");
        assertTrue(password.isFinishing());

        Launcher.drawGesture(gesture, 3, 5, 7);
        Launcher.drawGesture(gesture, 3, 5, 7);
        assertEquals(MD5Util.getMD5("357"), home.getGestureInfo());
    }

    private static GestureActivity open(int operateType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class)
                .putExtra("gesture_operate_type", operateType);
        GestureActivity gesture = Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
        // Runs what onCreate posted before the test starts drawing.
        Launcher.idleMain();
        return gesture;
    }


    /**
     * Idles after the tap, so toasts and finishes caused by the click are in place for the next
     * assertion.
     */
    private static void tapText(Activity activity, String text) throws Exception {
        ModuleScreens.tapText(activity, text);
        Launcher.idleMain();
    }

}
