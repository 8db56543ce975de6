/*
 * Drives the launcher's update offer. startWithUpdate answers the version check with the given
 * updatetag, version 9.0.0 and APK_URL. It builds the splash activity and grants permissions on
 * each poll until the new-version dialog and its description show. Tests then tap the dialog's
 * buttons through tapText, which idles the main looper after each tap. They inspect the
 * DownloadManager shadow, the download id kept in SPUtil, and the started install intent. Tag 1
 * shows both buttons; tag 2 shows no cancel.
 */
package com.jd.jdmerchants.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * J01: after the permissions the launcher checks the version; an update is offered in a dialog whose
 * "升级" hands the package to the system's DownloadManager and whose "取消" goes on with the start.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    /**
     * This is the download URL the version check answers with; the queued DownloadManager request
     * must carry exactly this URI.
     */
    private static final String APK_URL = "http://127.0.0.1:18080/download/app-9.0.0.apk";

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void anUpdateIsDownloadedByTheDownloadManager() throws Exception {
        Activity splash = startWithUpdate(1).get();

        tapText(splash, "升级");

        ShadowDownloadManager downloads = shadowOf((DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download must be queued by the single tap on "升级".
        assertEquals(1, downloads.getRequestCount());
        // the id the completion receiver looks for
        long id = SPUtil.getLong("downloadID_NewVersion");
        // The saved id must be the one the queued request is stored under, since getRequest looks
        // it up by that id.
        assertEquals(APK_URL, shadowOf(downloads.getRequest(id)).getUri().toString());
    }

    @Test
    public void anUpdateDownloadedWhileTheAppIsAwayIsHandedToTheInstaller() throws Exception {
        // as on a phone, the public Downloads folder lies in the external storage
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The controller is kept, not only the activity, so the screen can be paused and stopped
        // before the completion arrives.
        ActivityController<SplashActivity> controller = startWithUpdate(1);
        Activity splash = controller.get();
        tapText(splash, "升级");
        long id = SPUtil.getLong("downloadID_NewVersion");
        DownloadManager manager = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is marked successful and the app is allowed to request package installs, so
        // the completion broadcast below refers to a finished download and the install is
        // permitted.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(splash.getPackageManager()).setCanRequestPackageInstalls(true);

        // the user leaves the app, and the download completes meanwhile
        controller.pause().stop();
        // The broadcast names the download by the saved id and is sent after stop, so the
        // completion must be handled while the screen is stopped.
        splash.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        Launcher.idleMain();

        Intent install = Launcher.nextStartedScreen();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // a content Uri of the app's FileProvider, as Android 7 and later require, which the installer may read
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        // The authority has the form FileUtil.installApkFile builds, the application_id meta-data
        // followed by ".extend", here with com.jd.jdmerchants.online as the first part.
        assertEquals("com.jd.jdmerchants.online.extend", apk.getAuthority());
        assertTrue(apk.getPath().endsWith("_9.0.0.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void cancellingTheUpdateGoesOnToThePrivacyScreen() throws Exception {
        Activity splash = startWithUpdate(1).get();

        tapText(splash, "取消");

        // Cancelling continues to the privacy screen, recognised by its agree view, and no
        // download request may have been queued.
        Launcher.waitFor("the privacy screen", () -> splash.findViewById(R.id.tv_privacy_agree) != null);
        DownloadManager manager = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());
    }

    @Test
    public void aForcedUpdateOffersNoCancel() throws Exception {
        // Updatetag 2 is the forced case: the dialog shows "升级" and has no "取消".
        Activity splash = startWithUpdate(2).get();

        assertTrue(Launcher.visibleTexts(splash).contains("升级"));
        assertFalse(Launcher.visibleTexts(splash).contains("取消"));
    }

    private ActivityController<SplashActivity> startWithUpdate(int updatetag) throws Exception {
        app.answer("vcm_versioncheck", "{\"updatetag\":" + updatetag + ",\"latestVersion\":\"9.0.0\","
                + "\"updatedes\":\"修复已知问题\",\"downloadurl\":\"" + APK_URL + "\"}");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = controller.get();
        // Permissions are granted on every poll because their requests may only appear after
        // setup. The dialog counts as shown once "新版本" is visible.
        Launcher.waitFor("the new version dialog", () -> {
            Launcher.allowRequestedPermissions(splash);
            return Launcher.visibleTexts(splash).contains("新版本");
        });
        assertTrue(Launcher.visibleTexts(splash).contains("修复已知问题"));
        return controller;
    }

    /**
     * Idling the main looper after the tap lets the click's posted work run before the test checks
     * its effects.
     */
    private static void tapText(Activity activity, String text) throws InterruptedException {
        ModuleScreens.tapText(activity, text);
        Launcher.idleMain();
    }

}
