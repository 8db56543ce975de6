/*
 * Checks the products-under-review list and the failure of its reject-type request. setUp answers
 * the product list for both tests; each test answers the reject types itself, once with two types
 * and once with a failure result. The first opens backlog 31 and checks a row's name and reason
 * and the page asked for. The second opens function 15 and expects a fixed failure text on screen.
 */
package com.jd.jdmerchants.ui.core.productreview;

import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J39: the products-under-review backlog lists the rejected products with their reasons; without
 * the reject types the screen tells so.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // One rejected product, 电水壶, with reason 主图模糊, as the first test expects on its row.
        backend.answer("vcm_reviewingproductlist", "{\"totalnum\":1,\"rplist\":[{\"skuid\":\"555\",\"skuname\":\"电水壶\","
                + "\"rejecttime\":\"2026-12-01\",\"rejecttype\":\"图片不符\",\"rejectreason\":\"主图模糊\"}]}");
    }

    @Test
    public void productsUnderReviewAreListedWithTheirReasons() throws Exception {
        // Two reject types, so the type filter has entries to show.
        backend.answer("vcm_rejecttype", "{\"rejecttypelist\":[{\"rejecttypeid\":\"\",\"rejecttypename\":\"全部\"},"
                + "{\"rejecttypeid\":\"2\",\"rejecttypename\":\"图片不符\"}]}");

        // Backlog 31 opens the list inside the module activity.
        ModuleActivity list = ModuleScreens.openBacklog(31);
        RecyclerView rows = ModuleScreens.waitForRows(list, 1);

        View row = ModuleScreens.row(rows, 0);
        assertEquals("电水壶", ((TextView) row.findViewById(R.id.tv_product_name)).getText().toString());
        // The row shows the reject reason, not the reject type.
        assertEquals("主图模糊", ((TextView) row.findViewById(R.id.tv_product_reason)).getText().toString());
        // The list request asks for page "1".
        assertEquals("1", backend.lastRequest("vcm_reviewingproductlist").json().get("page").getAsString());
    }

    @Test
    public void aFailedRejectTypeListIsTold() throws Exception {
        // A failure result: the screen shows its own text, not the rtnmsg "busy".
        backend.answer("vcm_rejecttype", "{\"result\":2000,\"rtnmsg\":\"busy\"}");

        // Function 15 is a second route to a screen that asks for the reject types.
        ModuleActivity list = ModuleScreens.openFunction(15);

        backend.await("vcm_rejecttype");
        // The message is the fixed client text, checked among visible texts.
        Launcher.waitFor("the failure message", () -> visibleTexts(list).contains("获取驳回原因失败！请检查网络后再试！"));
    }
}
