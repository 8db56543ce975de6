/*
 * Follows one user through a full cycle against AppBackend. The splash screen is taken to login, a
 * password sign-in sends vcm_logintoken, the main screen sends vcm_devtoken once per push source,
 * and signing out in the settings sends vcm_logouttoken. The JPush registration id read at the
 * start and the jdtoken taken from the login request are the values every later request must
 * carry.
 */
package com.jd.jdmerchants.ui.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.data.impl.sp.HomeSPImpl;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.mine.MineSettingActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's push tokens (J24): signing in sends the login tokens, the home tab registers the
 * JPush and the JD token, and signing out in the settings sends the logout tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPushHelperTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void tokensFollowSignInHomeAndSignOut() throws Exception {
        // Read before anything runs, so every later token is compared with this one value.
        String pushId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        backend.answer("vcm_versioncheck", "{\"updatetag\":0,\"latestVersion\":\"2.6.1\"}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launcher.runToLogin(splash);
        // Stores a gesture for vendor01 before sign-in, so the test plays a user who already has
        // one.
        new HomeSPImpl().cacheGestureInfo("vendor01", "gesture-set-before");
        ((EditText) splash.findViewById(R.id.et_login_account)).setText("vendor01");
        ((EditText) splash.findViewById(R.id.et_login_password)).setText("secret");
        splash.findViewById(R.id.btn_login).performClick();

        // await polls until the request has arrived and its reply has been handled; the request's
        // JSON body is then read.
        JsonObject login = backend.await("vcm_logintoken").json();
        assertEquals(pushId, login.get("token").getAsString());
        String jdToken = login.get("jdtoken").getAsString();
        assertFalse(jdToken.isEmpty());

        Intent main = Launcher.waitFor("the main screen", Launcher::nextStartedScreen);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        backend.await("vcm_devtoken");
        // Source "1" carries the JPush registration id and source "2" the jdtoken; each is polled
        // separately because the two requests can arrive in either order.
        assertEquals(pushId, Launcher.waitFor("the JPush token", () -> devToken("1")));
        assertEquals(jdToken, Launcher.waitFor("the JD token", () -> devToken("2")));

        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        // Clicked twice with the looper run in between; the test waits for vcm_logouttoken only
        // after the second click.
        settings.findViewById(R.id.tv_log_out).performClick();
        Launcher.idleMain();
        settings.findViewById(R.id.tv_log_out).performClick();
        JsonObject logout = backend.await("vcm_logouttoken").json();
        assertEquals(pushId, logout.get("pushid").getAsString());
        assertEquals(jdToken, logout.get("jdtoken").getAsString());
        Intent back = Launcher.waitFor("the launcher screen", Launcher::nextStartedScreen);
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        // Builds and idles the splash screen from the returned intent, so what it starts on
        // arrival runs before the rule's after() stops BackendStandIn.
        Robolectric.buildActivity(SplashActivity.class, back).setup();
        Launcher.idleMain();
    }

    /** The token of the vcm_devtoken request of the push source; the two sources' requests race. */
    private String devToken(String source) throws Exception {
        // Scans the recorded requests in order and returns the first match; returning null keeps
        // waitFor polling.
        for (BackendStandIn.Request request : backend.requests()) {
            if ("vcm_devtoken".equals(request.action) && source.equals(request.json().get("sourceid").getAsString())) {
                return request.json().get("token").getAsString();
            }
        }
        return null;
    }
}
