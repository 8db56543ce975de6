/*
 * Opens the advertising-word list through function 32 and checks that it fills with the answered
 * requests. It then checks that a row's body starts AdvertisingWordsDetailActivity. The answer
 * holds two requests, so waiting for two rows shows the whole list was bound.
 */
package com.jd.jdmerchants.ui.core.advertisingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J87: function 32 opens the advertising-word list, which shows the requests the server gives. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingWordsHomeActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void functionOpensTheListOfRequests() throws Exception {
        app.answer("vcm_adv_list", "{\"totalnum\":\"2\",\"list\":["
                + "{\"advid\":\"a1\",\"skuid\":\"7001\",\"skuname\":\"Kettle\",\"statusname\":\"待审核\",\"statusid\":\"301\",\"isgaea\":\"0\"},"
                + "{\"advid\":\"a2\",\"skuid\":\"7002\",\"skuname\":\"Toaster\",\"statusname\":\"驳回\",\"statusid\":\"303\",\"isgaea\":\"0\"}]}");

        // openFunction only starts the screen; its intent is taken from Launcher and the activity
        // is built by hand.
        ModuleScreens.openFunction(32);
        Intent home = Launcher.waitFor("the list screen", Launcher::nextStartedScreen);
        assertEquals(AdvertisingWordsHomeActivity.class.getName(), home.getComponent().getClassName());
        AdvertisingWordsHomeActivity activity = Robolectric.buildActivity(AdvertisingWordsHomeActivity.class, home).setup().get();

        // Two rows are expected, one per entry in the answered list.
        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.advertisingWordsHomeRecycler, 2);
        // Opening the list also sends vcm_adv_reviewstatus, though no answer is registered for it
        // here.
        assertNotNull(app.lastRequest("vcm_adv_reviewstatus"));
        // The second row shows its skuid behind a prefix: "7002" becomes "商品编号：7002".
        assertEquals("商品编号：7002", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tvItemAdvertisingWordsHomeSkuId)).getText().toString());

        // The click goes to the row's body container inside the row view.
        ModuleScreens.row(list, 0).findViewById(R.id.containerItemAdvertisingWordsHomeBody).performClick();
        Intent detail = Launcher.waitFor("the detail screen", Launcher::nextStartedScreen);
        assertEquals(AdvertisingWordsDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
