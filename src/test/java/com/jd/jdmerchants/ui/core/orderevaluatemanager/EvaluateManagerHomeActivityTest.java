/*
 * Covers the evaluation home and the to-evaluate list. Function 26 starts the home screen, built
 * from the started intent, which shows one tile per entry of the service comment list. Tapping
 * that tile starts the to-evaluate list, whose request must carry the tile's state id and whose
 * rows show the service and product. Both actions are answered in setUp before anything opens.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.EvaluateManagerHomeActivity;
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ToEvaluateActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J81: the 评价管理 tile shows the upgrade-evaluation counts; the 待评价 tile lists the services to
 * evaluate, asked for with its state.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateManagerHomeActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // One tile titled 待评价 with count 1 and state id "0"; the icon URL is left empty.
        backend.answer("vcm_service_commentlist", "{\"servicelist\":[{\"commenttitle\":\"待评价\",\"commentnum\":\"1\","
                + "\"commenticonurl\":\"\",\"commentstateid\":\"0\"}]}");
        // One service, S-8, with upgrade U-4 for product 冰箱.
        backend.answer("vcm_comment_list", "{\"totalnum\":\"1\",\"list\":[{\"upgradeid\":\"U-4\",\"serviceid\":\"S-8\","
                + "\"orderid\":\"O-2\",\"skuname\":\"冰箱\"}]}");
    }

    @Test
    public void evaluationTileShowsTheCountsAndToEvaluateListsTheServices() throws Exception {
        ModuleScreens.openFunction(26);
        Intent next = Launcher.waitFor("the evaluation home", Launcher::nextStartedScreen);
        EvaluateManagerHomeActivity home = Robolectric.buildActivity(EvaluateManagerHomeActivity.class, next).setup().get();
        // The tile list is awaited before polling for rows, so the rows come from this answer.
        backend.await("vcm_service_commentlist");
        View tile = firstRow(home, R.id.homeEvaluateRecycler);
        assertEquals("待评价", ((TextView) tile.findViewById(R.id.tvItemOrderEvaluateName)).getText().toString());

        // The click goes to the tile's container, and the next started screen must be the
        // to-evaluate list.
        tile.findViewById(R.id.containerItemEvaluateHome).performClick();
        Intent toEvaluate = Launcher.waitFor("the to-evaluate list", Launcher::nextStartedScreen);
        assertEquals(ToEvaluateActivity.class.getName(), toEvaluate.getComponent().getClassName());
        ToEvaluateActivity list = Robolectric.buildActivity(ToEvaluateActivity.class, toEvaluate).setup().get();

        // The list request carries commentstateid "0", the state of the tapped tile.
        assertEquals("0", backend.await("vcm_comment_list").json().get("commentstateid").getAsString());
        View row = firstRow(list, R.id.toEvaluateRecycler);
        // The service id gets the prefix "服务单号：" and the name "商品名称：", both with full-width
        // colons.
        assertEquals("服务单号：S-8", ((TextView) row.findViewById(R.id.tvItemToEvaluateServiceId)).getText().toString());
        assertEquals("商品名称：冰箱", ((TextView) row.findViewById(R.id.tvItemToEvaluateSkuName)).getText().toString());
    }

    /**
     * Polls until the recycler with the given id exists and its adapter has data. It returns null
     * until then, and the null check covers a screen whose content is not yet set. It then lays
     * the recycler out at 1000 by 4000 so position 0 has a bound view to return.
     */
    private static View firstRow(Activity activity, int id) throws Exception {
        return Launcher.waitFor("a row", () -> {
            RecyclerView rows = (RecyclerView) activity.findViewById(id);
            if (rows == null || ((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty()) {
                return null;
            }
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            return rows.getLayoutManager().findViewByPosition(0);
        });
    }
}
