/*
 * Tests the update offer at the start. Each test queues a version answer with an updatetag, a
 * newer version, a description and a download URL. It then builds the splash activity and waits,
 * granting permissions as they are asked, until the 新版本 dialog shows the description. 升级 must
 * queue exactly one download for that URL and store its id. 取消 must go on to the privacy screen
 * without a download, and a forced update shows no 取消.
 */
package com.jd.jdmerchants.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;

import com.jd.framework.utils.SPUtil;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * J01: after the permissions the launcher checks the version; an update is offered in a dialog whose
 * "升级" hands the package to the system's DownloadManager and whose "取消" goes on with the start.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    /**
     * A fixed URL, so the download request's Uri can be compared with what the version answer
     * sent.
     */
    private static final String APK_URL = "http://127.0.0.1:18080/download/app-9.0.0.apk";

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void anUpdateIsDownloadedByTheDownloadManager() throws Exception {
        // updatetag 1 gives the update that can be declined, the one with 取消.
        Activity splash = startWithUpdate(1);

        tapText(splash, "升级");

        ShadowDownloadManager downloads = shadowOf((DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // the id the completion receiver looks for
        long id = SPUtil.getLong("downloadID_NewVersion");
        assertEquals(APK_URL, shadowOf(downloads.getRequest(id)).getUri().toString());
    }

    @Test
    public void cancellingTheUpdateGoesOnToThePrivacyScreen() throws Exception {
        Activity splash = startWithUpdate(1);

        tapText(splash, "取消");

        Launcher.waitFor("the privacy screen", () -> splash.findViewById(R.id.tv_privacy_agree) != null);
        DownloadManager manager = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // Cancelling must not queue any download.
        assertEquals(0, shadowOf(manager).getRequestCount());
    }

    @Test
    public void aForcedUpdateOffersNoCancel() throws Exception {
        // updatetag 2 gives the forced update.
        Activity splash = startWithUpdate(2);

        assertTrue(Launcher.visibleTexts(splash).contains("升级"));
        assertFalse(Launcher.visibleTexts(splash).contains("取消"));
    }

    private Activity startWithUpdate(int updatetag) throws Exception {
        app.answer("vcm_versioncheck", "{\"updatetag\":" + updatetag + ",\"latestVersion\":\"9.0.0\","
                + "\"updatedes\":\"修复已知问题\",\"downloadurl\":\"" + APK_URL + "\"}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Permissions are granted on every poll, since a request can come at any point during the
        // wait.
        Launcher.waitFor("the new version dialog", () -> {
            Launcher.allowRequestedPermissions(splash);
            return Launcher.visibleTexts(splash).contains("新版本");
        });
        assertTrue(Launcher.visibleTexts(splash).contains("修复已知问题"));
        return splash;
    }

    /**
     * Taps the text, then drains the main looper so the tap's effects are done before any
     * assertion.
     */
    private static void tapText(Activity activity, String text) throws InterruptedException {
        ModuleScreens.tapText(activity, text);
        Launcher.idleMain();
    }

}
