/*
 * Runs the app from its launcher activity against a stub backend and reports the screen it
 * reaches. The stub listens on the port of the app's configured server address, so the app's own
 * client reaches it unchanged.
 */
package com.jd.jdmerchants;

import android.app.Activity;
import android.net.Uri;

import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start, as the host runs the app (README, "Start"): the backend stand-in answers on the address of
 * R.string.server_url from stubs/backend-data, the Application comes from the manifest and the launcher
 * activity starts; permissions are allowed as a user taps "allow", and a first run's privacy screen and
 * guide are passed as a user does. Prints what the screen it reaches shows and saves a picture of it
 * as target/start/screen.png. Not part of the tests (no Test in its name):
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Only the port of the configured URL is used; Uri.getPort gives -1 when the URL names
        // none.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        File out = new File("target/start");
        // mkdirs returns false when the folder already exists, which is fine here.
        out.mkdirs();
        // The stub writes its request log into the same folder; its path is printed further down.
        BackendStandIn backend = BackendStandIn.start(new File("stubs/backend-data"), port, out);
        try {
            // setup() takes the activity through create, start and resume before the launcher
            // drives it.
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Launcher.runToLogin(screen);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : Launcher.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
            File picture = new File(out, "screen.png");
            Launcher.savePicture(screen, picture);
            System.out.println("Picture: " + picture.getAbsolutePath());
            System.out.println("Requests the backend got: " + new File(out, "requests.log").getAbsolutePath());
        } finally {
            // In finally, so the stub stops and frees its port even when the run fails.
            backend.stop();
        }
    }
}
