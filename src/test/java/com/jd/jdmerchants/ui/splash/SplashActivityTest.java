/*
 * Runs the launcher from a cold start up to the login form, then tests signing in. Every test
 * starts in startToLogin, which answers the version check, builds the splash activity and lets
 * Launcher.runToLogin step through the permission and first-run screens. An account with a cached
 * gesture goes to the main screen and its home tab. A new account is sent to set a gesture and its
 * push token is registered. An empty account is refused with a toast.
 */
package com.jd.jdmerchants.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.impl.sp.HomeSPImpl;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.ui.common.GestureActivity;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.main.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (J01–J03): the launcher asks for its permissions, checks the version with the server and, on a
 * first run past the privacy screen and the guide, shows the login screen; signing in reaches the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    private Activity splash;

    @Before
    public void startToLogin() throws Exception {
        // With updatetag 0 no update is offered, so nothing holds up the way to the login form.
        app.answer("vcm_versioncheck", "{\"updatetag\":0,\"latestVersion\":\"2.6.1\"}");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launcher.runToLogin(splash);
        assertNotNull("the version is checked with the server", app.lastRequest("vcm_versioncheck"));
    }

    @Test
    public void signingInReachesTheHomeTab() throws Exception {
        // A cached gesture marks the account as one that has set a gesture before, which sends
        // this sign-in to the main screen. The next test leaves it out and is asked to set a
        // gesture.
        new HomeSPImpl().cacheGestureInfo("vendor01", "gesture-set-before");
        ((EditText) splash.findViewById(R.id.et_login_account)).setText("vendor01");
        ((EditText) splash.findViewById(R.id.et_login_password)).setText("secret");
        splash.findViewById(R.id.btn_login).performClick();

        // nextStartedScreen gives null until a screen is started, so waitFor polls it.
        Intent next = Launcher.waitFor("the main screen", Launcher::nextStartedScreen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the start, so MainActivity is built from the captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home fragment is looked for until findHome stops returning null.
        HomeFragment home = Launcher.waitFor("the home tab", () -> findHome(main));
        assertTrue(home.isVisible());
    }

    @Test
    public void aFirstSignInAsksForAGestureAndRegistersThePushToken() throws Exception {
        ((EditText) splash.findViewById(R.id.et_login_account)).setText("vendor02");
        ((EditText) splash.findViewById(R.id.et_login_password)).setText("secret");
        splash.findViewById(R.id.btn_login).performClick();

        Intent next = Launcher.waitFor("the gesture screen", Launcher::nextStartedScreen);
        assertEquals(GestureActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with a default of 0, so a missing extra fails the check.
        assertEquals(GestureActivity.GESTURE_OPERATE_TYPE_SETTING, next.getIntExtra("gesture_operate_type", 0));
        // await blocks until the token registration is sent. Its UserPin header must name the
        // account that just signed in.
        assertEquals("vendor02", app.await("vcm_logintoken").header("UserPin"));
    }

    @Test
    public void anEmptyAccountIsRefused() throws Exception {
        ((EditText) splash.findViewById(R.id.et_login_password)).setText("secret");
        splash.findViewById(R.id.btn_login).performClick();
        Launcher.waitFor("the toast", () -> ShadowToast.getTextOfLatestToast());

        assertEquals("您输入的账号为空，请重新输入", ShadowToast.getTextOfLatestToast());
        // No screen may be started for an empty account, so no start is recorded.
        assertNull(Launcher.nextStartedScreen());
    }

    /**
     * Returns the first HomeFragment among the activity's fragments, or null so waitFor keeps
     * trying.
     */
    private static HomeFragment findHome(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        return null;
    }
}
