/*
 * Tests the search screen as opened from the drop-ship home. A typed number, fired through the IME
 * search action, is sent as searchno with searchtype 0, and its result fills the list. A code
 * entered in the QR scanner screen is searched the same way. A number containing letters is
 * refused by a toast before any request is made.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorSearchActivity;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The drop-ship search (J97): an order number typed or scanned is sent and its orders listed; an
 * order number that is not all digits is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorSearchFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void orderNumberTypedListsItsOrders() throws Exception {
        // Only this test answers the list action; the others never need rows.
        backend.answer("vcm_dropship", "{\"list\":[{\"orderno\":\"9001\"}],\"totalnum\":1}");
        final VendorSearchActivity activity = open();
        search(activity, "9001");

        JsonObject body = backend.await("vcm_dropship").json();
        assertEquals("9001", body.get("searchno").getAsString());
        assertEquals("0", body.get("searchtype").getAsString());
        // Rows arrive after the response is handled, so the adapter count is polled.
        waitFor("search rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_vendor_search);
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= 1;
            }
        });
    }

    @Test
    public void scannedNumberIsSearched() throws Exception {
        VendorSearchActivity activity = open();
        // The scan icon only starts an intent, so the test builds the scanner itself from the next
        // started screen and drives it directly.
        activity.findViewById(R.id.iv_vendor_search_qr_scanner).performClick();
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class,
                waitFor("the scanner", Launcher::nextStartedScreen)).setup().get();
        // Takes the content root's first child, then treats its child 0 as the input and child 1
        // as the submit control. A change in that child order breaks this test.
        ViewGroup content = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText("7788");
        content.getChildAt(1).performClick();

        // The scanner's result comes back to the search screen and is sent as searchno unchanged.
        assertEquals("7788", backend.await("vcm_dropship").json().get("searchno").getAsString());
    }

    @Test
    public void orderNumberWithLettersIsRefused() throws Exception {
        search(open(), "90A1");
        // Idling flushes the toast posted when the input is checked.
        idleMain();

        assertEquals("订单号必须是数字", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_dropship"));
    }

    /**
     * Builds the search screen through setup() with only the origin extra set to VENDOR_MANAGE.
     */
    private static VendorSearchActivity open() {
        // what the drop-ship home's search icon passes
        Intent intent = new Intent();
        intent.putExtra("key_intent_search_direction_from", VendorSearchActivity.VendorDirectionFrom.VENDOR_MANAGE);
        return Robolectric.buildActivity(VendorSearchActivity.class, intent).setup().get();
    }

    /**
     * Triggers the search through the editor action, the path the keyboard's search key takes,
     * rather than through a button.
     */
    private static void search(VendorSearchActivity activity, String text) {
        EditText input = (EditText) activity.findViewById(R.id.ed_search_order_id);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
