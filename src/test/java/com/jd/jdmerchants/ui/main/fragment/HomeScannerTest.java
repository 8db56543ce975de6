/*
 * Drives the home screen's scanner end to end. Each test signs in, builds the main screen with a
 * canned profile, and then calls scan(). scan() clicks the scanner icon's parent, types a code
 * into the reader and returns the intent that is started next. A PC login code carrying a k
 * parameter leads to the confirmation screen, where both approving and cancelling show a message
 * and finish it. A login code without the key starts nothing and shows an error on the main
 * screen. Any other text opens a web page whose URL carries the vendor number and the signed-in
 * pin.
 */
package com.jd.jdmerchants.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.SignedIn;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.main.activity.PCLoginConfirmActivity;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J08 and J09: the home title's scanner hands what it read to the home tab; a PC login code opens the
 * login confirmation, where the login is approved or cancelled; any other text opens in the web page, the
 * vendor sign-in page with the vendor number and the pin added.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScannerTest {

    /**
     * JUnit builds the test class anew for each test method, so every test gets its own instance
     * of this rule.
     */
    @Rule
    public AppBackend app = new AppBackend();

    private MainActivity main;

    @Before
    public void openHome() throws Exception {
        // The session is set before MainActivity is built so its setup runs as vendor01; the
        // sign-in page test later expects that value as signupUser.
        SignedIn.as("vendor01");
        // the Mine tab keeps the vendor's profile for the other screens
        app.answer("vcm_myprofile", "{\"vendorno\":\"VjEwMDg2\",\"vendorinfo\":\"U3RhbmQtaW4gVmVuZG9yIENvLg==\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign-in page URL takes its vendor number from the cached profile, so setup waits
        // until the home service has it rather than letting the scan race the profile request.
        Launcher.waitFor("the vendor profile", () -> DataLayer.getInstance().getHomeService().getCurrentVendorInfo());
    }

    @Test
    public void aScannedPcLoginIsApproved() throws Exception {
        PCLoginConfirmActivity confirm = open(PCLoginConfirmActivity.class,
                scan("https://qr.login.example/login?k=8f3a2c"));
        // The confirmation screen keeps the value of k from the scanned URL, here 8f3a2c, as its
        // QR code.
        assertEquals("8f3a2c", confirm.getQrCode());

        confirm.findViewById(R.id.btn_confirm_scan_login).performClick();
        // Running queued main-thread work lets the click's result show its message and finish the
        // activity before the checks.
        Launcher.idleMain();
        assertTrue(Launcher.visibleTexts(confirm).contains("登录成功!"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aScannedPcLoginIsCancelled() throws Exception {
        PCLoginConfirmActivity confirm = open(PCLoginConfirmActivity.class,
                scan("https://qr.login.example/login?k=8f3a2c"));

        confirm.findViewById(R.id.btn_cancel_scan_login).performClick();
        Launcher.idleMain();
        assertTrue(Launcher.visibleTexts(confirm).contains("登录已取消!"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aPcLoginCodeWithoutItsKeyIsRefused() throws Exception {
        Intent next = scan("https://qr.login.example/login");

        // With no k parameter there is nothing to confirm, so no screen is started and scan()
        // returns null.
        assertEquals(null, next);
        assertTrue(Launcher.visibleTexts(main).contains("获取qrcode失败,请稍后再试！"));
    }

    @Test
    public void theScannedSignInPageOpensWithTheVendorAndPin() throws Exception {
        Intent web = scan("https://vendor.example/index/signup");

        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        Uri url = Uri.parse(web.getStringExtra("extra_url"));
        // The encoded vendorno answered in openHome must reach the URL as V10086.
        assertEquals("V10086", url.getQueryParameter("providerCode"));
        assertEquals("vendor01", url.getQueryParameter("signupUser"));
        assertEquals("网页", web.getStringExtra("extra_title"));
    }

    /** Taps the home title's scanner, types the code into it as it reads one and returns the screen opened next. */
    private Intent scan(String code) throws Exception {
        // The icon is found by the drawable resource it was made from; the click is sent to its
        // parent view rather than the icon itself.
        View scanner = findScannerIcon(main.getWindow().getDecorView());
        ((View) scanner.getParent()).performClick();
        // The reader is built from the intent the title started; open() first checks that this
        // intent names QrCodeActivity.
        QrCodeActivity reader = open(QrCodeActivity.class, Launcher.waitFor("the scanner", Launcher::nextStartedScreen));
        EditText input = findFirst(reader.getWindow().getDecorView(), EditText.class);
        input.setText(code);
        // Tapping 确定 submits the typed text as the scan result, and the reader must finish before
        // the next started screen is read.
        findText(reader.getWindow().getDecorView(), "确定").performClick();
        Launcher.idleMain();
        assertTrue(reader.isFinishing());
        // Null when the scanned text started nothing.
        return Launcher.nextStartedScreen();
    }

    /**
     * The component check fails fast if the intent targets another screen; a null intent fails
     * here as well. The activity is then built and set up, and queued main-thread work is run.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Launcher.idleMain();
        return activity;
    }

    /**
     * Depth-first walk that returns the first ImageView whose drawable Robolectric records as
     * created from icon_scanner, or null if the tree has none.
     */
    private static View findScannerIcon(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.drawable.icon_scanner) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScannerIcon(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, matching by type; the reader's first EditText is taken as its
     * text input.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // contentEquals compares against the CharSequence itself, so styled text still matches the
        // plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
