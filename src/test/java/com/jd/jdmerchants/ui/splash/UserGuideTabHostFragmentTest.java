/*
 * Covers the first-run path of the splash screen and the privacy screen opened on its own. The
 * first test answers the version check with no update and version 2.6.1, agrees to the privacy
 * policy, jumps the guide pager to its last page and taps start. It then checks that the launcher
 * service kept the agreement and the version, and that a second SplashActivity reaches login
 * without showing the privacy or guide views.
 */
package com.jd.jdmerchants.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.PrivacyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J02: a first run shows the privacy policy, then the guide, then the login screen; the agreement and the
 * version seen are kept, so the next start goes straight to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideTabHostFragmentTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Test
    public void theFirstRunAgreesAndReadsTheGuideOnce() throws Exception {
        // Updatetag 0 offers no update, so the start goes on to the privacy screen. The version
        // 2.6.1 is what getCachedAppVersion must return afterwards.
        app.answer("vcm_versioncheck", "{\"updatetag\":0,\"latestVersion\":\"2.6.1\"}");
        Activity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launcher.waitFor("the privacy screen", () -> {
            Launcher.allowRequestedPermissions(first);
            View view = first.findViewById(R.id.tv_privacy_agree);
            return view != null && view.isShown();
        });
        Launcher.idleMain();
        ModuleScreens.tapText(first, "同意");
        ViewPager pages = Launcher.waitFor("the guide", () -> (ViewPager) first.findViewById(R.id.vp_user_guide));
        // Setting the item to count minus one jumps straight to the last page. The start button is
        // then waited for before tapping it.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        Launcher.waitFor("the guide's last page", () -> first.findViewById(R.id.btn_user_guide_start));
        Launcher.idleMain();
        ModuleScreens.tapText(first, "开始");
        Launcher.waitFor("the login screen", () -> first.findViewById(R.id.btn_login) != null);

        assertTrue(DataLayer.getInstance().getLauncherService().isPrivacyAgreed());
        assertEquals("2.6.1", DataLayer.getInstance().getLauncherService().getCachedAppVersion());

        Activity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launcher.waitFor("the login screen again", () -> {
            Launcher.allowRequestedPermissions(next);
            // Throwing from inside the poll fails the test as soon as either first-run view
            // appears on the way to the login button.
            if (next.findViewById(R.id.tv_privacy_agree) != null || next.findViewById(R.id.tv_skip_guide) != null) {
                throw new AssertionError("the privacy screen or the guide is shown again");
            }
            return next.findViewById(R.id.btn_login);
        });
    }

    @Test
    public void agreeingOnThePrivacyScreenOpenedOnItsOwnClosesIt() throws Exception {
        // Opened alone, outside the splash flow, the privacy screen must finish itself on "同意"
        // rather than move on to the guide.
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        Launcher.idleMain();

        ModuleScreens.tapText(privacy, "同意");

        assertTrue(privacy.isFinishing());
    }
}
