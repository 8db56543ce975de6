/*
 * Runs the main-image list opened by function 35 through to its detail screen. The backend answers
 * a one-brand list and a two-row cover list. The test checks the started intent and builds that
 * activity by hand, then reads the second row's SKU. It then picks a brand, expects the list
 * request to be sent again with that brand, and finally taps a row to start the detail screen. The
 * tap helper waits for a word to show, runs the main looper for a second, then taps it.
 */
package com.jd.jdmerchants.ui.core.commoditymajor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity;
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorHomeActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J92: function 35 opens the main-image requests the server gives, a brand picked in the filter bar asks again; a row opens its images (J93). */
@RunWith(RobolectricTestRunner.class)
public class CommodityMajorHomeActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void functionOpensTheListAndARowItsDetail() throws Exception {
        app.answer("vcm_commodity_commoditybrand", "{\"list\":[{\"cid\":\"21\",\"cname\":\"Acme\"}]}");
        // The cover list has two rows; row index 1 is Toaster with skuid 9002, which the row shows
        // as "商品编号：9002".
        app.answer("vcm_commodity_cover_list", "{\"totalnum\":\"2\",\"list\":[{\"coverid\":\"v1\",\"skuid\":\"9001\",\"skuname\":\"Kettle\",\"statusname\":\"待审核\",\"statusid\":\"301\",\"isgaea\":\"0\"},{\"coverid\":\"v2\",\"skuid\":\"9002\",\"skuname\":\"Toaster\",\"statusname\":\"驳回\",\"statusid\":\"303\",\"isgaea\":\"0\"}]}");

        ModuleScreens.openFunction(35);
        Intent home = Launcher.waitFor("the list screen", Launcher::nextStartedScreen);
        assertEquals(CommodityMajorHomeActivity.class.getName(), home.getComponent().getClassName());
        // Robolectric records started intents without launching them, so the list activity is
        // built here from the captured intent.
        CommodityMajorHomeActivity activity = Robolectric.buildActivity(CommodityMajorHomeActivity.class, home).setup().get();

        RecyclerView list = ModuleScreens.waitForRowsIn(activity, R.id.commodityMajorHomeRecycler, 2);
        assertEquals("商品编号：9002", ((TextView) ModuleScreens.row(list, 1).findViewById(R.id.tvItemCommodityMajorHomeSkuId)).getText().toString());

        tap(activity, "品牌");
        tap(activity, "Acme");
        // The brand Acme carries cid 21, so the latest cover list request must carry brand 21 once
        // the pick has gone through.
        Launcher.waitFor("the brand's list", () -> "21".equals(app.lastRequest("vcm_commodity_cover_list").json().get("brand").getAsString()));

        tap(activity, "Kettle");
        // Tapping the row named Kettle must start CommodityMajorDetailActivity, again only
        // recorded as an intent.
        Intent detail = Launcher.waitFor("the detail screen", Launcher::nextStartedScreen);
        assertEquals(CommodityMajorDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Taps the word once it shows (the brands come in their own request), the screen is laid out and its filter has moved. */
    private static void tap(Activity screen, String word) throws Exception {
        Launcher.waitFor(word, () -> ModuleScreens.shown(screen, word));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ModuleScreens.tapText(screen, word);
    }
}
