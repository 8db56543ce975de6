/*
 * Exercises the settings screen, reached from the Mine tab, as vendor01. Turning the lock on
 * starts GestureActivity in setting mode. A gesture drawn twice is then stored and the modify row
 * appears, and the trace toggle and the 修改手势密码 row act on that state. Turning the lock off goes
 * through PasswordVerifyActivity, where cancelling keeps the switch on and 完成 turns it off.
 * Logging out takes two taps: the first only shows a toast, and the second clears the stored user,
 * sends the push token and starts the splash screen on its login page.
 */
package com.jd.jdmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.network.HeaderHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.data.service.HomeService;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.testing.SignedIn;
import com.jd.jdmerchants.ui.common.GestureActivity;
import com.jd.jdmerchants.ui.common.PasswordVerifyActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J06 and J07 on the settings screen (我的 → 设置): the gesture lock is switched on by setting a gesture and
 * off after the password check, its trace line and the gesture itself are changed there; two taps on
 * 退出登录 sign out, tell the server the push token is gone and go back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    private HomeService home;

    @Before
    public void signIn() {
        // The session and the UserPin public header are set before any screen opens, so requests
        // from these flows carry vendor01.
        SignedIn.as("vendor01");
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", "vendor01");
        // Used to set and read the gesture state that the settings screen shows.
        home = DataLayer.getInstance().getHomeService();
    }

    @Test
    public void switchingTheLockOnSetsAGestureAndOffersToChangeIt() throws Exception {
        // Starting with the lock off hides the modify row and makes a tap on the switch mean
        // turning the lock on.
        home.closeGestureVerify();
        MineSettingActivity settings = openSettings();
        View modifyRow = settings.findViewById(R.id.container_display_setup_switch);
        assertFalse(modifyRow.isShown());

        settings.findViewById(R.id.tbtn_use_switch).performClick();
        GestureActivity gesture = openNext(GestureActivity.class);
        assertEquals(GestureActivity.GESTURE_OPERATE_TYPE_SETTING, gesture.getIntent().getIntExtra("gesture_operate_type", 0));
        // The same three cells are drawn twice, as the setting flow is expected to need a matching
        // second draw before it stores the gesture.
        Launcher.drawGesture(gesture, 2, 5, 8);
        Launcher.drawGesture(gesture, 2, 5, 8);
        // Advances the main looper by 400 ms so work delayed after the second draw runs before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(home.getGestureSwitchStatus());
        assertTrue(modifyRow.isShown());
        // Being shown is not enough if the row kept zero size, so either a laid-out or a requested
        // height above zero must hold.
        assertTrue(modifyRow.getHeight() > 0 || modifyRow.getLayoutParams().height > 0);

        ((ToggleButton) settings.findViewById(R.id.tbtn_display_switch_trace)).performClick();
        // The trace line starts on, so one tap turns it off in the stored settings.
        assertFalse(home.isGestureShowLine());

        tapText(settings, "修改手势密码");
        GestureActivity modify = openNext(GestureActivity.class);
        assertEquals(GestureActivity.GESTURE_OPERATE_TYPE_MODIFY, modify.getIntent().getIntExtra("gesture_operate_type", 0));
    }

    @Test
    public void switchingTheLockOffNeedsThePassword() throws Exception {
        // No gesture is set here; the test relies on the lock already being on, which the first
        // assertion checks.
        MineSettingActivity settings = openSettings();
        ToggleButton lockSwitch = (ToggleButton) settings.findViewById(R.id.tbtn_use_switch);
        assertTrue(lockSwitch.getToggleStatus());

        lockSwitch.performClick();
        PasswordVerifyActivity cancelled = openNext(PasswordVerifyActivity.class);
        tapText(cancelled, "取消");
        // Cancelling the password check must leave both the switch and the stored status on.
        assertTrue(lockSwitch.getToggleStatus());
        assertTrue(home.getGestureSwitchStatus());

        lockSwitch.performClick();
        PasswordVerifyActivity check = openNext(PasswordVerifyActivity.class);
        ((EditText) check.findViewById(R.id.et_password_password_verify)).setText("secret");
        tapText(check, "完成");
        assertFalse(lockSwitch.getToggleStatus());
        assertFalse(home.getGestureSwitchStatus());
    }

    @Test
    public void twoTapsOnLogOutSignOutAndShowTheLoginScreen() throws Exception {
        MineSettingActivity settings = openSettings();
        tapText(settings, "退出登录");
        assertEquals("再次点击注销当前用户", ShadowToast.getTextOfLatestToast());
        // The first tap only warns, so no screen has been started yet.
        assertNull(Launcher.nextStartedScreen());

        // This tap goes straight to ModuleScreens.tapText without idling; waitFor then polls until
        // the splash intent appears.
        ModuleScreens.tapText(settings, "退出登录");
        Intent next = Launcher.waitFor("the splash screen", Launcher::nextStartedScreen);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SplashActivity.LOGIN_FRAGMENT, next.getIntExtra("extra_fragment_index", 0));
        // Waits until the logout-token request has been sent, and its JSON body must carry a token
        // field.
        BackendStandIn.Request token = app.await("vcm_logouttoken");
        assertNotNull(token.json().get("token"));
        assertFalse(GlobalConfig.getInstance().getLoginHelper().isExistsUserInfo());

        // The splash screen is built from that intent to confirm it opens on the login page and
        // shows the 注销成功 toast.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        Launcher.idleMain();
        assertNotNull(splash.findViewById(R.id.btn_login));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    /** 我的 → 设置, as a person opens the settings. */
    private MineSettingActivity openSettings() throws Exception {
        // MyselfFragmentTest builds the main screen for the session made in signIn and taps 我的.
        tapText(MyselfFragmentTest.openMineTab(app), "设置");
        return openNext(MineSettingActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openNext(Class<T> screen) throws Exception {
        // Waits for a started intent, checks that it targets the expected class, then builds and
        // sets up that activity.
        Intent intent = Launcher.waitFor("the screen " + screen.getSimpleName(), Launcher::nextStartedScreen);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Launcher.idleMain();
        return activity;
    }


    /**
     * Runs the main looper after the tap so clicks that post their work finish before the next
     * step.
     */
    private static void tapText(Activity activity, String text) throws Exception {
        ModuleScreens.tapText(activity, text);
        Launcher.idleMain();
    }

}
