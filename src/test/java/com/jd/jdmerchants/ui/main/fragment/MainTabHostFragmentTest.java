/*
 * Checks that when the function list request answers with an error result, the main screen shows
 * its network-error layout along with the refresh button.
 */
package com.jd.jdmerchants.ui.main.fragment;

import static org.junit.Assert.assertTrue;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J10's error path: a failed function list shows the main screen's network error with its refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabHostFragmentTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void aFailedFunctionListShowsTheNetworkError() throws Exception {
        // The result 9001 with an rtninfo message is the failing answer this test gives the
        // function list call.
        app.answer("vcm_userfunclist", "{\"result\":9001,\"rtninfo\":\"系统繁忙\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The failure arrives after setup returns, so the test polls until the error layout is
        // shown.
        Launcher.waitFor("the network error", () -> main.findViewById(R.id.rl_net_error_home).isShown());

        assertTrue(main.findViewById(R.id.btn_refresh_home).isShown());
    }
}
