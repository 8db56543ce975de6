package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.stub.BackendStandIn;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

/**
 * The backend stand-in on the port of R.string.server_url for a screen under test, answering from
 * a fresh folder; the Retrofit client and DataLayer another test class built are dropped, as a new
 * start of the app has none. The screen's calls run on RxJava's io threads and answer on the main
 * looper, so the waits below idle that looper.
 */
class ScreenBackend extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private BackendStandIn standIn;

    @Override
    protected void before() throws Throwable {
        forgetClients();
        GlobalConfig.getInstance().setApplicationContext(RuntimeEnvironment.getApplication());
        folder.create();
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        standIn = BackendStandIn.start(folder.getRoot(), port, folder.getRoot());
    }

    @Override
    protected void after() {
        if (standIn != null) {
            standIn.stop();
        }
        folder.delete();
        try {
            forgetClients();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forgetClients() throws ReflectiveOperationException {
        Field networkHelper = NetworkHelper.class.getDeclaredField("mInstance");
        networkHelper.setAccessible(true);
        networkHelper.set(null, null);
        Field dataLayer = DataLayer.class.getDeclaredField("sDataLayer");
        dataLayer.setAccessible(true);
        dataLayer.set(null, null);
    }

    /** The stand-in's answer to the Action: the rtninfo of a 1000 envelope, or a whole envelope. */
    void answer(String action, String json) throws Exception {
        Files.write(new File(folder.getRoot(), action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The last request of the Action, or null when none came. */
    BackendStandIn.Request lastRequest(String action) {
        return standIn.lastRequest(action);
    }

    /** Waits for a request of the Action, running the main looper meanwhile, and for its answer. */
    BackendStandIn.Request await(String action) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idleMain();
            BackendStandIn.Request request = standIn.lastRequest(action);
            if (request != null) {
                idleMain();
                return request;
            }
        }
        throw new AssertionError("no request " + action + " among " + standIn.getRequests().size());
    }

    static void idleMain() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
