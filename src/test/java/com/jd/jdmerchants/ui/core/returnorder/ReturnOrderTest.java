/*
 * Drives the return-order list and its detail screens through stubbed backend answers. The list
 * rows come from the return-product answer, and tapping a row starts the detail. The detail either
 * lists products that open a product screen, or, on an error answer, shows a dialog that closes
 * it. Each test takes the Intent that the last tap started and builds that activity itself with
 * Robolectric, so every hop can be checked on its own. openDetail holds this tap-and-build step
 * for both tests, which rely on setUp's single row T-88.
 */
package com.jd.jdmerchants.ui.core.returnorder;

import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J40: the return-order backlog lists the return orders. J41: a row opens the order's detail with
 * its products, and a product opens its own detail; a failed detail is told.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnOrderTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // Both tests open a list screen, so the status filter and the single return order T-88 are
        // stubbed for both.
        backend.answer("vcm_returnorderstatus", "{\"orderstatuslist\":[{\"statusid\":\"\",\"statusname\":\"全部\"}]}");
        backend.answer("vcm_returnproduct", "{\"totalnum\":1,\"list\":[{\"returnno\":\"T-88\",\"status\":\"已出库\","
                + "\"organization\":\"北京\",\"amount\":\"120.00\",\"makedate\":\"2026-12-02\"}]}");
    }

    @Test
    public void returnOrdersAreListedAndAnOrderShowsItsProducts() throws Exception {
        // The detail answer is stubbed per test because the failure test wants an error from the
        // same service. Its SKU has apply quantity 3 and purchase number P-5, which the product
        // screen is later expected to show.
        backend.answer("vcm_returndetail", "{\"orderno\":\"T-88\",\"orgnization\":\"北京\",\"returnamount\":\"120.00\","
                + "\"skulist\":[{\"skuid\":\"555\",\"skuname\":\"电水壶\",\"applyquality\":\"3\",\"actualquality\":\"2\","
                + "\"purchaseno\":\"P-5\",\"returnprice\":\"60.00\",\"returnamount\":\"120.00\"}]}");
        // Reaches the list through the backlog entry, while the failure test reaches the same list
        // through openFunction(24).
        ModuleActivity list = ModuleScreens.openBacklog(12);
        RecyclerView rows = ModuleScreens.waitForRows(list, 1);
        assertEquals("T-88", text(ModuleScreens.row(rows, 0), R.id.tv_order_no));
        assertEquals("已出库", text(ModuleScreens.row(rows, 0), R.id.tv_status));

        ModuleItemDetailActivity detail = openDetail(rows);
        // The detail request must send the tapped row's return number under returnno, although the
        // answer names it orderno.
        assertEquals("T-88", backend.await("vcm_returndetail").json().get("returnno").getAsString());
        // The detail fills in after its answer arrives, so the test polls for the order number
        // instead of reading it at once.
        Launcher.waitFor("the order", () -> visibleTexts(detail).contains("T-88"));
        RecyclerView products = ModuleScreens.waitForRowsIn(detail, R.id.lv_module_item_list, 1);
        assertEquals("电水壶", text(ModuleScreens.row(products, 0), R.id.tv_sku_name));

        // Queued main-thread work runs before the tap, so tapText searches views that are already
        // bound.
        Launcher.idleMain();
        ModuleScreens.tapText(detail, "查看");
        Intent next = Launcher.waitFor("the product detail", Launcher::nextStartedScreen);
        // setup() takes the product screen through its start-up with the Intent the tap produced,
        // so it receives whatever extras the detail screen put on it.
        ReturnOrderProductDetailActivity product = Robolectric.buildActivity(ReturnOrderProductDetailActivity.class, next).setup().get();
        Launcher.waitFor("the product", () -> visibleTexts(product).contains("P-5"));
        // tv_apply_num must show applyquality, 3, and not actualquality, 2, from the stubbed SKU.
        assertEquals("3", text(product.getWindow().getDecorView(), R.id.tv_apply_num));
    }

    @Test
    public void aFailedDetailIsTold() throws Exception {
        // This answer carries a result code and a message. The screen is expected to show its own
        // fixed failure text rather than rtnmsg.
        backend.answer("vcm_returndetail", "{\"result\":2000,\"rtnmsg\":\"busy\"}");
        ModuleItemDetailActivity detail = openDetail(ModuleScreens.waitForRows(ModuleScreens.openFunction(24), 1));

        // Waiting on the request first ties the failure dialog to this answer.
        backend.await("vcm_returndetail");
        Launcher.waitFor("the failure message", () -> visibleTexts(detail).contains("获取详情失败，请稍后再试！"));
        ModuleScreens.tapText(detail, "确定");
        Launcher.idleMain();
        // Confirming the failure dialog finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    /**
     * Needs the list to hold row T-88 from setUp. The RecyclerView's context is cast to Activity
     * so the tap lands in that screen.
     */
    private ModuleItemDetailActivity openDetail(RecyclerView rows) throws Exception {
        Launcher.idleMain();
        ModuleScreens.tapText((Activity) rows.getContext(), "T-88");
        Intent next = Launcher.waitFor("the return order detail", Launcher::nextStartedScreen);
        return Robolectric.buildActivity(ModuleItemDetailActivity.class, next).setup().get();
    }

    /**
     * Reads the text of a TextView found by id under any view, whether a row or a whole window.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
