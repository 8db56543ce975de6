/*
 * Static helpers that tests call between steps. idleMain and waitFor pump the Robolectric main
 * looper while real background threads finish. nextStartedScreen and allowRequestedPermissions
 * read and answer what an activity asked the system for. runToLogin, drawGesture and the tap
 * helpers feed the UI as input, and visibleTexts and savePicture read what a window shows. The
 * only shared state is the last permission request answered, which keeps one request from being
 * answered twice when polled repeatedly.
 */
package com.jd.jdmerchants.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.framework.base.view.Lock9View;
import com.jd.jdmerchants.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app as a user and the host do: runs the main looper while the app's background work
 * (network, timers) goes on, answers permission requests as a user tapping "allow", and reads what
 * a screen shows.
 */
public final class Launcher {

    /**
     * Compared by identity with the activity's latest request, so the same request object is
     * granted only once however often a loop polls.
     */
    private static ShadowActivity.PermissionsRequest lastAnswered;

    private Launcher() {
    }

    /** Runs what the main looper holds, lets background work answer, and runs it again. */
    public static void idleMain() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The pause lets background threads post their results, and the second idle runs them;
        // work slower than the pause is not covered, and waitFor polls for that.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static <T> T waitFor(String what, Callable<T> condition) throws Exception {
        // The deadline is in wall-clock time, ten seconds from the call, checked before each
        // round.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = condition.call();
            // A null or Boolean.FALSE result means not yet, so a condition may return either a
            // boolean or the found object; anything else, Boolean.TRUE included, ends the wait and
            // is returned.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The next activity the app started, leaving out the system's permission prompts; null if none. */
    public static Intent nextStartedScreen() {
        Intent next;
        // Each call takes the next started intent off the application's queue, so both the skipped
        // permission intents and the returned one are consumed.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Grants the permissions the activity last asked for, as a user tapping "allow" does; false if it asked none. */
    public static boolean allowRequestedPermissions(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Returns false both when there is no request and when the request was already granted,
        // which lets polling loops such as runToLogin call this every round.
        if (request == null || request == lastAnswered) {
            return false;
        }
        lastAnswered = request;
        // Granting on the application shadow makes later permission checks pass; the results
        // report every permission as PERMISSION_GRANTED, e.g. two requested permissions give {0,
        // 0}.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // the answer comes back the way the system delivers it, which also ends the pending request
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Called by reflection with the original request code, so the activity's
        // onRequestPermissionsResult sees the code it asked with.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        return true;
    }

    /**
     * Takes the launcher screen to the login screen as a user does on a first run: allows each
     * permission asked for, agrees to the privacy policy and skips the guide where they show.
     */
    public static View runToLogin(final Activity splash) throws Exception {
        // Each poll round may answer one permission request and tap each prompt that is shown, so
        // prompts that appear one after another are all passed; the wait ends only when btn_login
        // is shown.
        return waitFor("the login screen", () -> {
            allowRequestedPermissions(splash);
            tapIfShown(splash, R.id.tv_privacy_agree);
            tapIfShown(splash, R.id.tv_skip_guide);
            View login = splash.findViewById(R.id.btn_login);
            return login != null && login.isShown() ? login : null;
        });
    }

    private static void tapIfShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view != null && view.isShown()) {
            view.performClick();
        }
    }

    /** Draws through the points (1..9, row by row) of the screen's gesture lock view, as a finger does. */
    public static void drawGesture(Activity activity, int... points) throws Exception {
        Lock9View lockView = (Lock9View) activity.findViewById(R.id.lockView);
        // The view is split into a 3x3 grid of square cells sized by its shorter side. Point p
        // becomes index p-1, column index%3 and row index/3, touched at the cell's centre.
        // Example: in a 300 px view the cell is 100, and point 8 (index 7) is touched at x=150,
        // y=250.
        float cell = Math.min(lockView.getWidth(), lockView.getHeight()) / 3f;
        if (cell <= 0) {
            throw new AssertionError("the lock view is not laid out");
        }
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int index = points[i] - 1;
            // The first point is sent as ACTION_DOWN and the rest as ACTION_MOVE, sharing one down
            // time with event times one millisecond apart.
            lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + i, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, cell * (index % 3 + 0.5f), cell * (index / 3 + 0.5f), 0));
        }
        // The UP event is sent at (0, 0), one millisecond after the last point; idleMain then runs
        // whatever the lock view's handling posted.
        lockView.dispatchTouchEvent(MotionEvent.obtain(time, time + points.length, MotionEvent.ACTION_UP, 0, 0, 0));
        idleMain();
    }

    /** The texts and hints of the text views that are shown on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden subtree is cut off at its root and none of
        // its texts are read.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty input reports its placeholder; a
            // view with neither adds nothing.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePicture(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out measures 0, so 480x800 is used instead to give createBitmap a
        // positive size.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent folders are created so the picture can be written to a new path.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
