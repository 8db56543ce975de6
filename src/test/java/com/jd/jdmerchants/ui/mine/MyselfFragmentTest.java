/*
 * Tests the 我的 tab after a sign-in through the splash screen, with canned server answers given per
 * call name. openMineTab fills in the login page, waits for the profile request and then taps 我的;
 * a static variant reuses a session made beforehand for other tests. The tests cover which profile
 * fields show or hide, and the avatar flow from UserInfoActivity through the photo picker to the
 * upload and back to the tab. They also cover the rows that open web pages or a mail chooser.
 * Native graphics mode keeps real pixels in the test bitmaps so images can be told apart by
 * colour.
 */
package com.jd.jdmerchants.ui.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.data.impl.sp.HomeSPImpl;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;
import com.lidong.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The 我的 tab after signing in: the vendor profile (J25), the avatar change it opens (J26) and its
 * help, privacy and mail rows (J27); its 设置 and 意见反馈 rows are tapped in MineSettingActivityTest and
 * SuggestionFeedbackActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyselfFragmentTest {

    // vendor no. "V10086", info "vendor@example.com 010-8888", suggestion mail "advice@example.com", as the server
    // sends them (Base64)
    private static final String PROFILE = "{\"vendorno\":\"VjEwMDg2\",\"vendorinfo\":\"dmVuZG9yQGV4YW1wbGUuY29tIDAxMC04ODg4\","
            + "\"vendormail\":\"dmVuZG9yQGV4YW1wbGUuY29t\",\"prodtype\":\"手机\",\"prodbrand\":\"Apple\","
            + "\"jdmail\":\"YWR2aWNlQGV4YW1wbGUuY29t\"}";

    /**
     * Tests answer vcm_myprofile before opening the tab, as tapMine waits for that request.
     */
    @Rule
    public AppBackend app = new AppBackend();

    /**
     * Holds the PNG files that picture() writes; JUnit removes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mineTabShowsTheVendorProfile() throws Exception {
        app.answer("vcm_myprofile", PROFILE);
        MainActivity main = openMineTab();

        List<String> texts = Launcher.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("V10086"));
        assertTrue(texts.toString(), texts.contains("vendor@example.com 010-8888"));
        VendorInfoModel current = DataLayer.getInstance().getHomeService().getCurrentVendorInfo();
        assertEquals("V10086", current.getVendorNo());
        assertEquals("the signed-in account fills what the server left out", "vendor01", current.getUserAccount());
    }

    @Test
    public void anEmptyVendorNoHidesItsRow() throws Exception {
        // vendorno is left out entirely, and its whole row must be GONE rather than just empty.
        app.answer("vcm_myprofile", "{\"vendorinfo\":\"dmVuZG9yQGV4YW1wbGUuY29tIDAxMC04ODg4\"}");
        MainActivity main = openMineTab();

        assertEquals(View.GONE, main.findViewById(R.id.container_vendor_no).getVisibility());
    }

    @Test
    public void anEmptyProfileIsReportedAsFailed() throws Exception {
        // A profile object with no fields must count as a failure, not as a blank profile.
        app.answer("vcm_myprofile", "{}");
        MainActivity main = openMineTab();

        assertTrue(Launcher.visibleTexts(main).contains("获取供应商品牌信息失败"));
    }

    @Test
    public void theChosenAvatarIsUploadedAndShownOnTheMineTab() throws Exception {
        app.answer("vcm_myprofile", PROFILE);
        MainActivity main = openMineTab();
        // The avatar on the tab opens UserInfoActivity, which shows the profile's mail, product
        // type and brand.
        main.findViewById(R.id.circle_mine_header_portrait).performClick();
        Intent open = Launcher.nextStartedScreen();
        assertEquals(UserInfoActivity.class.getName(), open.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        assertTrue(Launcher.visibleTexts(info).containsAll(Arrays.asList("vendor@example.com", "手机", "Apple")));

        info.findViewById(R.id.circle_info_head_portrait).performClick();
        // The picker is started for a result, so its intent is read from the for-result queue.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        // Two colours keep the images apart: red is the file the server answers as the stored
        // avatar, and blue is the crop the picker returns.
        File newAvatar = picture(Color.RED, "new-avatar.png");
        app.answer("vcm_submit_avatar", "{\"imgurl\":\"" + Uri.fromFile(newAvatar) + "\"}");
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PhotoPickerActivity.EXTRA_CLIP_OUTPUT, Uri.fromFile(picture(Color.BLUE, "crop.png"))));

        // The upload carries the image Base64-encoded in its file field; decoding it and sampling
        // its centre shows which picture was sent.
        String file = app.await("vcm_submit_avatar").json().get("file").getAsString();
        byte[] jpeg = Base64.decode(file, Base64.DEFAULT);
        int sent = centreColour(new BitmapDrawable(info.getResources(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length)));
        // Loose bounds are used instead of equality, because re-encoding can shift pixel values.
        assertTrue("the crop goes up", Color.blue(sent) > 200 && Color.red(sent) < 60);
        ImageView portrait = main.findViewById(R.id.circle_mine_header_portrait);
        // The tab must load the imgurl the server answered, so its centre turns red rather than
        // keeping the blue crop.
        Launcher.waitFor("the new avatar on the mine tab", () -> {
            // the image loader hands its pictures over in timed batches
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return centreColour(portrait.getDrawable()) == Color.RED;
        });
    }

    @Test
    public void helpAndPrivacyRowsOpenTheirPages() throws Exception {
        app.answer("vcm_myprofile", PROFILE);
        MainActivity main = openMineTab();

        // 帮助 and 隐私政策 both open WebActivity, and only extra_title tells them apart.
        ModuleScreens.tapText(main, "帮助");
        Intent help = Launcher.nextStartedScreen();
        assertEquals(WebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("帮助中心", help.getStringExtra("extra_title"));
        // Needed between the two taps so the second tap registers.
        Launcher.idleMain();
        ModuleScreens.tapText(main, "隐私政策");
        assertEquals("商家隐私政策", Launcher.nextStartedScreen().getStringExtra("extra_title"));
    }

    @Test
    public void mailRowWritesToTheSuggestionAddress() throws Exception {
        app.answer("vcm_myprofile", PROFILE);
        // Registered before the tab opens, so a mailto SENDTO intent can resolve to an app.
        installMailApp();
        MainActivity main = openMineTab();

        ModuleScreens.tapText(main, "邮箱");
        Intent chooser = Launcher.nextStartedScreen();
        // The mail intent comes wrapped in a chooser, and the address must be the suggestion mail
        // rather than the vendor's own.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"advice@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @After
    public void letTheLastTapEnd() {
        // a tapped view takes taps again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in from the launcher and taps the 我的 tab once the profile has come. */
    private MainActivity openMineTab() throws Exception {
        // Answers the version check with updatetag 0 so that the splash screen is expected to go
        // on to login.
        app.answer("vcm_versioncheck", "{\"updatetag\":0,\"latestVersion\":\"2.6.1\"}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Launcher.runToLogin(splash);
        // Caches a gesture for vendor01 before login; the test then expects the next started
        // screen to be the main one.
        new HomeSPImpl().cacheGestureInfo("vendor01", "gesture-set-before");
        ((EditText) splash.findViewById(R.id.et_login_account)).setText("vendor01");
        ((EditText) splash.findViewById(R.id.et_login_password)).setText("secret");
        splash.findViewById(R.id.btn_login).performClick();
        // MainActivity is built from the intent that login started, so it gets whatever extras
        // login passed.
        Intent next = Launcher.waitFor("the main screen", Launcher::nextStartedScreen);
        return tapMine(app, Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    /** The main screen of the account signed in before, its 我的 tab tapped once the profile has come. */
    static MainActivity openMineTab(AppBackend app) throws Exception {
        // Builds MainActivity with no intent, relying on a session already made, as
        // MineSettingActivityTest does in its setup.
        return tapMine(app, Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity tapMine(AppBackend app, MainActivity main) throws Exception {
        // Blocks until the profile request has been made, so the tab is opened only once its data
        // has come.
        app.await("vcm_myprofile");
        ModuleScreens.tapText(main, "我的");
        Launcher.idleMain();
        return main;
    }

    /**
     * Robolectric's package manager resolves nothing for this intent unless told to, so a mail
     * composer is registered for mailto SENDTO.
     */
    private void installMailApp() {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "com.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
    }

    private File picture(int colour, String name) throws Exception {
        // A 40 by 40 image in one solid colour, saved as PNG so the colour survives unchanged.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(folder.getRoot(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Samples the middle pixel, which for a 40 by 40 bitmap is (20, 20). Anything that is not a
     * BitmapDrawable, including null before the loader delivers, reads as transparent, which never
     * equals red.
     */
    private static int centreColour(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return Color.TRANSPARENT;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
