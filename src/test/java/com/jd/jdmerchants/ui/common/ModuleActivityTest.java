/*
 * Tests ModuleActivity's routing of function and backlog models. Each test builds the router from
 * an intent carrying the module source and the model, runs its main looper, and checks either the
 * WebActivity intent it starts or the error text it shows. Setup only makes the login SDK; no
 * account is signed in.
 */
package com.jd.jdmerchants.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J12 and the router's rules: H5 functions open their page (70–89 through a passport jump URL),
 * and an id the router does not know shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Before
    public void signInSdk() {
        // what the start does before the main screen: the sign-in SDK is made
        ((JDMerchantsApplication) RuntimeEnvironment.getApplication()).initLoginSDK();
    }

    @Test
    public void webFunctionsOpenTheirPageAndVendorOnesGetAJumpUrlFirst() throws Exception {
        // Id 10 lies outside 70–89, so the web URL is passed on unchanged, with the function name
        // as the page title.
        open(function(10, "https://h5.example/plain"));
        Intent plain = Launcher.waitFor("the web page", Launcher::nextStartedScreen);
        assertEquals(WebActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals("https://h5.example/plain", plain.getStringExtra("extra_url"));
        assertEquals("网页功能", plain.getStringExtra("extra_title"));

        // Id 71 lies inside 70–89, so the page gets an address with a wjmpkey query and ends with
        // &to= followed by the original address, percent-encoded.
        open(function(71, "https://vc.example/report"));
        Intent jump = Launcher.waitFor("the web page", Launcher::nextStartedScreen);
        assertEquals(WebActivity.class.getName(), jump.getComponent().getClassName());
        String url = jump.getStringExtra("extra_url");
        assertTrue(url, url.contains("?wjmpkey=") && url.endsWith("&to=https%3A%2F%2Fvc.example%2Freport"));
    }

    @Test
    public void anUnknownFunctionOrToDoShowsTheError() throws Exception {
        // Id 99 is unknown to the router, which stays open showing its error text.
        ModuleActivity unknownFunc = open(function(99, ""));
        assertTrue(Launcher.visibleTexts(unknownFunc).contains("未知功能ID，请稍后再试"));

        // Opened with backlog id 99 and without the page source extra that open() adds for
        // functions.
        BacklogModel backlog = new BacklogModel("待办", 99, "1", 0);
        Intent intent = new Intent().putExtra("INTENT_EXTRA_MODULE_SOURCE", "backlog")
                .putExtra("INTENT_EXTRA_BACKLOG_MODEL", backlog);
        ModuleActivity unknownBacklog = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        Launcher.idleMain();
        assertTrue(Launcher.visibleTexts(unknownBacklog).contains("未知待办ID，请稍后再试！"));
        // Covers both halves: nothing was taken off the queue after the unknown function, so any
        // screen it had started would show up here.
        assertNull(Launcher.nextStartedScreen());
    }

    private static FunctionModel function(int id, String webUrl) {
        FunctionModel model = new FunctionModel();
        // The model is built with setters rather than parsed from JSON; the name set here is what
        // the web page gets as its title.
        model.setFuncId(id);
        model.setFuncName("网页功能");
        model.setWebUrl(webUrl);
        return model;
    }

    /** Opens the router as a home tile does. */
    private static ModuleActivity open(FunctionModel model) throws Exception {
        Intent intent = new Intent().putExtra("INTENT_EXTRA_MODULE_SOURCE", "func")
                .putExtra("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMHomeViewController")
                .putExtra("extra_function_model", model);
        ModuleActivity module = Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
        // Runs what the router posted from onCreate, so its routing result is in place when this
        // returns.
        Launcher.idleMain();
        return module;
    }
}
