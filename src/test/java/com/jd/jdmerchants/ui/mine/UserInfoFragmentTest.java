/*
 * Opens the profile screen with the profile the mine tab already had, as the tab passes it. The
 * screen must reload the profile from the server and show the newer values, and a refused avatar
 * upload must end in a failure toast. open() starts the sign-in SDK and builds the screen from
 * that extra, and picture() supplies a real image for the upload.
 */
package com.jd.jdmerchants.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.lidong.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The 个人信息 screen as the 我的 tab opens it, with the profile it has loaded (J26).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void letTheLastTapEnd() {
        // Drains the main looper after each test so a pending tap cannot run against the next
        // test's environment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aProfileChangedOnTheServerReplacesTheOneHandedOver() throws Exception {
        // the mail "old@example.com" on the 我的 tab, "new@example.com" on the server since (Base64)
        app.answer("vcm_myprofile", "{\"vendormail\":\"bmV3QGV4YW1wbGUuY29t\"}");
        // The extra carries the old mail and the queued answer carries the new one.
        UserInfoActivity info = open("{\"vendormail\":\"b2xkQGV4YW1wbGUuY29t\"}");

        Launcher.waitFor("the server's profile", () -> Launcher.visibleTexts(info).contains("new@example.com"));
        // Checked after the wait, so the old mail must be gone once the new one shows. The message
        // lists the visible texts when the check fails.
        assertTrue(Launcher.visibleTexts(info).toString(), !Launcher.visibleTexts(info).contains("old@example.com"));
    }

    @Test
    public void aRefusedUploadSaysTheChangeFailed() throws Exception {
        app.answer("vcm_submit_avatar", "{\"result\":1001,\"rtnmsg\":\"图片格式不支持\"}");
        UserInfoActivity info = open("{\"vendormail\":\"b2xkQGV4YW1wbGUuY29t\"}");

        // Tapping the head portrait starts the picker for a result. The cropped image comes back
        // as a file Uri under EXTRA_CLIP_OUTPUT, and that starts the avatar upload.
        info.findViewById(R.id.circle_info_head_portrait).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPickerActivity.EXTRA_CLIP_OUTPUT, Uri.fromFile(picture())));

        app.await("vcm_submit_avatar");
        // getTextOfLatestToast gives null until a toast appears, so waitFor polls it.
        Launcher.waitFor("the toast", ShadowToast::getTextOfLatestToast);
        // The toast shows the screen's own text, not the rtnmsg the server sent.
        assertEquals("更换失败", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen with the extra the 我的 tab passes: the profile as it was loaded there. */
    private UserInfoActivity open(String profile) {
        // the sign-in SDK as the start sets it up
        ((JDMerchantsApplication) RuntimeEnvironment.getApplication()).initLoginSDK();
        // The extra is a parsed VendorInfoModel, as the tab passes it, not raw JSON.
        Intent intent = new Intent().putExtra("key_intent_vendor_info_model",
                new Gson().fromJson(profile, VendorInfoModel.class));
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    private File picture() throws Exception {
        // A 40×40 PNG written into the temporary folder, which the rule removes after the test.
        File file = new File(folder.getRoot(), "crop.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
