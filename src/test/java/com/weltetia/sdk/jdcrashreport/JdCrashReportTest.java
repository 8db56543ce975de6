/*
 * Checks that after JdCrashReport.init, the default uncaught exception handler records a crash,
 * shows the recovery screen, and still passes the exception on to the handler installed before it.
 * The test installs its own recording handler first, then calls the new default handler directly
 * with an exception. It decodes the stored file with CrashCodec and parses it back into CrashInfo.
 * The original handler is restored in finally because the default handler is global to the JVM.
 */
package com.weltetia.sdk.jdcrashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.weltetia.sdk.jdcrashreport.common.CrashInfo;
import com.weltetia.sdk.jdcrashreport.recovery.RecoverActivity;
import com.weltetia.sdk.jdcrashreport.util.CrashCodec;
import com.weltetia.sdk.jdcrashreport.util.CrashReporter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JdCrashReportTest {

    @Test
    public void uncaughtExceptionIsRecordedInTheCrashFolderAndShown() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> passedOn = new ArrayList<>();
        // Installed before init, so it is the handler that init keeps and passes crashes on to; it
        // only records the exception.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            Application app = RuntimeEnvironment.getApplication();
            JdCrashReport.init(new JDCrashReportConfig.Builder().setContext(app).setAppId("app").build());
            IllegalStateException boom = new IllegalStateException("boom");

            // Called directly on the test thread, and the checks below run right after it returns
            // without any waiting.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);

            File[] files = CrashReporter.getCrashDir().listFiles();
            // Exactly one file: this crash's record and nothing else in the crash folder.
            assertEquals(1, files.length);
            String stored = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            // The file holds encoded text; CrashCodec.decode turns it back into the JSON that
            // CrashInfo.parse reads.
            CrashInfo saved = CrashInfo.parse(new JSONObject(CrashCodec.decode(stored)));
            assertEquals("java.lang.IllegalStateException", saved.crashType);
            assertEquals("java", saved.busiType);
            assertTrue(saved.crashStack.contains("boom"));
            // The file name carries the busiType, java, after the crash_info_ prefix.
            assertTrue(files[0].getName().startsWith("crash_info_java_"));

            Intent shown = shadowOf(app).getNextStartedActivity();
            assertEquals(RecoverActivity.class.getName(), shown.getComponent().getClassName());
            // The recovery screen receives the same crash as a CrashInfo extra, matched here by
            // its crash time.
            assertEquals(saved.crashTime, ((CrashInfo) shown.getSerializableExtra("crashInfo")).crashTime);

            // The previous handler receives the very same exception object, not a wrapper or a
            // copy.
            assertSame(boom, passedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
