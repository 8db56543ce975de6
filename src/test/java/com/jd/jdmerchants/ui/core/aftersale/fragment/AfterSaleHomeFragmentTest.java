/*
 * Opens the after-sale overview through function 13 and checks its tiles against the answered
 * service list. It then checks that tapping a tile starts that state's list with the state as an
 * extra. The list view is a pull-to-refresh wrapper, so the inner ListView is read from its
 * mRefreshableView field and measured and laid out by hand before its rows exist.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOrderListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The 售后服务 tile (J52): the overview shows each state's tile with its count, and a tile opens
 * that state's list.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleHomeFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void tilesShowTheCountsAndOpenTheStateList() throws Exception {
        backend.answer("vcm_servicelist", "{\"servicelist\":["
                + "{\"servicetitle\":\"未解决\",\"servicenum\":\"150\",\"servicestate\":\"2\"},"
                + "{\"servicetitle\":\"待审核\",\"servicenum\":\"7\",\"servicedesc\":\"3笔即将超时\",\"servicestate\":\"10001\"}]}");
        ModuleScreens.openFunction(13);
        Intent next = Launcher.waitFor("the after-sale overview", Launcher::nextStartedScreen);
        AfterSaleHomeActivity home = Robolectric.buildActivity(AfterSaleHomeActivity.class, next).setup().get();
        backend.await("vcm_servicelist");
        // Returns null until the adapter holds both tiles. It then measures and lays out the list,
        // 4000 px tall, so getChildAt finds both rows.
        ListView list = Launcher.waitFor("the tiles", () -> {
            ListView tiles = ReflectionHelpers.getField(home.findViewById(R.id.lv_aftersale_home_list), "mRefreshableView");
            if (tiles.getAdapter() == null || tiles.getAdapter().getCount() < 2) {
                return null;
            }
            tiles.measure(0, 0);
            tiles.layout(0, 0, 1000, 4000);
            return tiles;
        });
        // Child indexes skip the header views, so the first tile sits at getHeaderViewsCount().
        View unresolved = list.getChildAt(list.getHeaderViewsCount());
        View toReview = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals("未解决", text(unresolved, R.id.tv_item_after_sale_home_title));
        // A large count is capped: "150" shows as "99+", while "7" below is shown as is.
        assertEquals("99+", text(unresolved, R.id.tv_item_after_sale_home_count));
        assertEquals("7", text(toReview, R.id.tv_item_after_sale_home_count));
        // The servicedesc line appears only on the tile whose entry has one.
        assertEquals("3笔即将超时", text(toReview, R.id.tv_item_after_sale_home_describe));

        toReview.performClick();
        Intent state = Launcher.waitFor("the state list", Launcher::nextStartedScreen);
        assertEquals(PlanToCheckOrderListActivity.class.getName(), state.getComponent().getClassName());
        // The tile's servicestate "10001" is passed on as intent_key_home_state to
        // PlanToCheckOrderListActivity.
        assertEquals("10001", state.getStringExtra("intent_key_home_state"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
