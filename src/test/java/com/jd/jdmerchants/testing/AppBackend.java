/*
 * Sets up and takes down the app's network side around each test, as a JUnit rule. before() clears
 * the cached network and data singletons, gives GlobalConfig the Robolectric application, creates
 * a temporary folder and starts BackendStandIn on the port read from R.string.server_url. after()
 * stops it, deletes the folder and clears the singletons again. In between, tests write answers as
 * JSON files named after the action and read back the requests that arrived, so answers last for
 * one test only.
 */
package com.jd.jdmerchants.testing;

import android.net.Uri;

import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.stub.BackendStandIn;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

/**
 * Joins the app to the backend stand-in as the app starts: GlobalConfig gets the Robolectric
 * application, and the stand-in listens on the port of R.string.server_url, answering from a
 * fresh data folder that a test fills with answer(action, json). The test classes share one
 * sandbox, so the Retrofit client and DataLayer another test built (with its own Config) are
 * dropped before and after, as a new start of the app would have them.
 */
public class AppBackend extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendStandIn standIn;

    @Override
    protected void before() throws Throwable {
        // Clearing must come first: a client cached by an earlier test in the same sandbox would
        // still point at that test's config, and DataLayer is only rebuilt when the field is null.
        forgetClients();
        GlobalConfig.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        folder.create();
        // The port comes from the app's own configured URL, so the app's requests reach
        // BackendStandIn without any config change; Uri.getPort gives -1 when the URL names no
        // port.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        standIn = BackendStandIn.start(folder.getRoot(), port, folder.getRoot());
    }

    @Override
    protected void after() {
        // Stop serving before deleting the folder it reads from, then clear the singletons so the
        // next test builds fresh clients.
        standIn.stop();
        folder.delete();
        forgetClients();
    }

    private static void forgetClients() {
        try {
            // These are private static fields set through reflection; if one is renamed, the rule
            // fails with IllegalStateException instead of leaving a stale client in place.
            Field networkHelper = NetworkHelper.class.getDeclaredField("mInstance");
            networkHelper.setAccessible(true);
            networkHelper.set(null, null);
            Field dataLayer = DataLayer.class.getDeclaredField("sDataLayer");
            dataLayer.setAccessible(true);
            dataLayer.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's answer to the Action: a whole envelope, or the rtninfo of a 1000 one. */
    public void answer(String action, String json) throws Exception {
        // One file per action, named action + ".json"; answering the same action again overwrites
        // the earlier answer, e.g. answer("vcm_versioncheck", ...) writes vcm_versioncheck.json.
        Files.write(new File(folder.getRoot(), action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Every request the stand-in got, in order. */
    public List<BackendStandIn.Request> requests() {
        return standIn.getRequests();
    }

    public BackendStandIn.Request lastRequest(String action) {
        return standIn.lastRequest(action);
    }

    /** Waits for a request of the Action, running the main looper meanwhile, and for its answer. */
    public BackendStandIn.Request await(String action) throws Exception {
        // waitFor treats null as not yet, so this polls until a request for the action has arrived
        // or ten seconds pass; the extra idleMain then runs what the app posted to the main looper
        // on receiving the reply.
        BackendStandIn.Request request = Launcher.waitFor("a request " + action, () -> standIn.lastRequest(action));
        Launcher.idleMain();
        return request;
    }
}
