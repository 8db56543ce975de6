/*
 * Drives the purchase-order acknowledgement tile end to end under Robolectric, with the AppBackend
 * rule answering each named action with a canned JSON body and recording every request the screen
 * sends. setUp stubs the two filter lists and a first page holding ten of twelve orders. The main
 * test reads the first list request, scrolls to trigger paging, switches the type tab and then
 * opens the search screen, checking the body of each request along the way. The second test
 * replaces the city list with an error answer and expects the screen to show a message and close
 * once it is acknowledged.
 */
package com.jd.jdmerchants.ui.core.purchase;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.common.ModuleSearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J28: the 采购单回告 tile lists the orders to acknowledge, pending ones first; the filter bar's
 * choice goes into the request, paging asks for the next page, and the title's search asks the
 * same source by PO number.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderFragmentTest {

    /**
     * Each test gets a fresh backend; answers set in setUp stand until a test answers the same
     * action again, as the failure test does for vcm_pocitylist.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        // the search screen looks up the list's ModuleActivity; none of other tests' is left running
        ActivityManager.getInstance().finishAllActivity();
        // The first list request carries potype 1, which matches this list's first entry.
        backend.answer("vcm_potype", "{\"potypelist\":[{\"potypeid\":\"1\",\"potypename\":\"待回告\"},"
                + "{\"potypeid\":\"2\",\"potypename\":\"已回告\"}]}");
        backend.answer("vcm_pocitylist", "{\"poprovincelist\":[{\"poprovinceid\":\"7\",\"poprovincename\":\"北京\"}]}");
        // totalnum 12 with only ten rows on this page leaves more to load, which is what lets the
        // scroll below ask for page 2.
        StringBuilder page = new StringBuilder("{\"totalnum\":12,\"curtime\":\"2026-12-14\",\"polist\":[");
        for (int i = 0; i < 10; i++) {
            // The i == 0 check keeps the comma off the first object; rows PO-0 to PO-9 all share
            // the same price and potype 0.
            page.append(i == 0 ? "" : ",").append("{\"poid\":\"PO-").append(i).append("\",\"poprice\":\"10.00\",\"potype\":0,")
                    .append("\"odertime\":\"2026-12-01 09:30:00\",\"odercity\":\"北京\"}");
        }
        backend.answer("vcm_polist", page.append("]}").toString());
    }

    @Test
    public void tileListsPendingOrdersAndFilterPagingAndSearchAskTheServer() throws Exception {
        ModuleActivity activity = ModuleScreens.openFunction(11);

        // await waits for the first vcm_polist request and returns its body, so these checks see
        // the initial load rather than a later page.
        JsonObject first = backend.await("vcm_polist").json();
        assertEquals("1", first.get("potype").getAsString());
        assertEquals("1", first.get("page").getAsString());
        RecyclerView list = ModuleScreens.waitForRows(activity, 10);
        assertEquals("PO-0", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_po_id)).getText().toString());
        // The price cell shows the server's poprice string with ¥ in front of it.
        assertEquals("¥10.00", ((TextView) ModuleScreens.row(list, 0).findViewById(R.id.tv_po_price)).getText().toString());

        // paging
        backend.answer("vcm_polist", "{\"totalnum\":12,\"polist\":[{\"poid\":\"PO-10\",\"potype\":0,\"odertime\":\"2026-12-02 09:30:00\"}]}");
        // The answer was replaced before scrolling, so the page-2 request gets the single PO-10
        // row; scrolling to position 9, the last of ten, triggers the load, and 11 rows show the
        // row was appended rather than the list being replaced.
        list.scrollToPosition(9);
        ModuleScreens.waitForRows(activity, 11);
        // lastRequest reads the most recent vcm_polist body, so page 2 proves the page counter
        // advanced.
        assertEquals("2", backend.lastRequest("vcm_polist").json().get("page").getAsString());

        // filter: type tab (index 1) → 已回告
        // the type tab takes its word once both filter lists have come
        Launcher.waitFor("the type tab", () -> Launcher.visibleTexts(activity).contains("待回告") ? true : null);
        // Drains pending main-thread work so the tab is settled before it is tapped.
        idleMain();
        ModuleScreens.tapText(activity, "待回告");
        // Tapping the tab's current label brings up its options, which is why 已回告 can be tapped
        // next; each idleFor advances the main looper two seconds so posted work finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ModuleScreens.tapText(activity, "已回告");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls until the latest list request carries potype 2, the second type's id; changing the
        // filter restarts paging, so page goes back to 1.
        JsonObject filtered = Launcher.waitFor("the filtered request",
                () -> "2".equals(backend.lastRequest("vcm_polist").json().get("potype").getAsString())
                        ? backend.lastRequest("vcm_polist").json() : null);
        assertEquals("1", filtered.get("page").getAsString());

        // search
        tapSearchIcon(activity);
        // Robolectric records started activities instead of launching them, so waitFor polls for
        // the next Intent and the test builds the search screen from it.
        Intent search = Launcher.waitFor("the search screen", Launcher::nextStartedScreen);
        assertEquals(ModuleSearchActivity.class.getName(), search.getComponent().getClassName());
        ModuleSearchActivity searchActivity = Robolectric.buildActivity(ModuleSearchActivity.class, search).setup().get();
        ((EditText) searchActivity.findViewById(R.id.et_search_content)).setText("PO-77");
        // The search is sent to the same vcm_polist action, with the typed text as poid.
        searchActivity.findViewById(R.id.btn_search).performClick();
        JsonObject searched = Launcher.waitFor("the search request",
                () -> "PO-77".equals(backend.lastRequest("vcm_polist").json().get("poid").getAsString())
                        ? backend.lastRequest("vcm_polist").json() : null);
        idleMain();
        // A search sends an empty potype, so the type filter chosen earlier does not narrow the
        // result.
        assertEquals("", searched.get("potype").getAsString());
    }

    @Test
    public void failedFilterListsCloseTheScreenWithTheirMessage() throws Exception {
        // An error on the city list alone is enough to fail the filter load.
        backend.answer("vcm_pocitylist", "{\"result\":3001,\"rtnmsg\":\"无权限\"}");
        ModuleActivity activity = ModuleScreens.openFunction(11);
        backend.await("vcm_pocitylist");

        Launcher.waitFor("the message", () -> Launcher.visibleTexts(activity).contains("获取采购单筛选条件失败！请检查网络后再试！") ? true : null);
        // Confirming the dialog must finish the activity, which waitFor then polls for through
        // isFinishing.
        ModuleScreens.tapText(activity, "确定");
        Launcher.waitFor("the screen closed", activity::isFinishing);
    }

    /** The title's right icon, the search magnifier. */
    private static void tapSearchIcon(ModuleActivity activity) {
        // The icon is matched by drawable identity: the right-hand ImageView whose drawable is the
        // very object the title reports as its right drawable.
        Drawable icon = activity.getDefaultTitle().getRightDrawable();
        // Child 2 of the title is taken to be the right-hand container, so this depends on the
        // title's child order.
        ViewGroup right = (ViewGroup) ((ViewGroup) activity.getDefaultTitle()).getChildAt(2);
        for (int i = 0; i < right.getChildCount(); i++) {
            if (right.getChildAt(i) instanceof ImageView && ((ImageView) right.getChildAt(i)).getDrawable() == icon) {
                right.getChildAt(i).performClick();
                return;
            }
        }
        // Fails loudly when nothing matches instead of tapping some other view.
        throw new AssertionError("no search icon");
    }
}
