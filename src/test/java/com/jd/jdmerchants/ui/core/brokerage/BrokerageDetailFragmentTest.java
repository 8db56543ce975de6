/*
 * Opens a rebate order's detail screen from the order list and checks the confirm and reject
 * actions against canned answers. openRow is the shared path: it opens the list function, taps a
 * row by its id text, and builds the detail activity from the intent that tap starts. setUp
 * answers the list with one pending and one settled order, and each test picks one of them by
 * position. The reject test also drives the memo dialog, checking that an empty reason is refused
 * locally before anything is sent.
 */
package com.jd.jdmerchants.ui.core.brokerage;

import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J43: a rebate order tapped in its list opens its detail, where a pending one is confirmed or
 * rejected with a reason; a settled one offers neither.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerageDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        // The filter lookups answer empty lists, since only the order list matters here.
        backend.answer("vcm_finstatus", "{\"finstatuslist\":[]}");
        backend.answer("vcm_fintype", "{\"fintypelist\":[]}");
        backend.answer("vcm_finentity", "{\"finentitylist\":[]}");
        // F-1 has status id 21 and an amount, F-2 has status id 22; the tests expect only the
        // first to show the confirm and reject buttons.
        backend.answer("vcm_finlist", "{\"totalnum\":2,\"finlist\":["
                + "{\"finid\":\"F-1\",\"finsubid\":\"S-1\",\"finstatus\":\"待确认\",\"finstatusid\":21,\"amount\":\"100.00\"},"
                + "{\"finid\":\"F-2\",\"finsubid\":\"S-2\",\"finstatus\":\"已确认\",\"finstatusid\":22}]}");
    }

    @Test
    public void confirmSendsTheOrderIdsAndReportsSuccess() throws Exception {
        ModuleItemDetailActivity detail = openRow(0);
        // isShown is true only when the button and all its ancestors are visible, so this proves
        // the pending order exposes confirm.
        assertTrue(detail.findViewById(R.id.btn_accept_brokerage_detail).isShown());

        detail.findViewById(R.id.btn_accept_brokerage_detail).performClick();

        // The confirm body must name both the finid and the finsubid of the tapped row.
        JsonObject body = backend.await("vcm_finsubmit").json();
        assertEquals("F-1", body.get("finid").getAsString());
        assertEquals("S-1", body.get("finsubid").getAsString());
        Launcher.waitFor("the success message", () -> visibleTexts(detail).contains("返利单确认成功！"));
    }

    @Test
    public void rejectNeedsAReasonAndAFailedAnswerIsReported() throws Exception {
        // Registered before the screen opens, so the reject call gets a result 2000 answer, which
        // the screen must report as a failure.
        backend.answer("vcm_finreject", "{\"result\":2000,\"rtnmsg\":\"busy\"}");
        ModuleItemDetailActivity detail = openRow(0);

        detail.findViewById(R.id.btn_reject_brokerage_detail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty memo must only toast the prompt; lastRequest staying null shows
        // no reject was sent.
        dialog.findViewById(R.id.tv_dialog_reject_memo_confirm).performClick();
        assertEquals("请输入驳回理由", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_finreject"));

        ((EditText) dialog.findViewById(R.id.ed_dialog_reject_memo_input)).setText("金额不符");
        // After the memo is filled, the same confirm sends the reject carrying the row's finid and
        // the memo text.
        dialog.findViewById(R.id.tv_dialog_reject_memo_confirm).performClick();
        JsonObject body = backend.await("vcm_finreject").json();
        assertEquals("F-1", body.get("finid").getAsString());
        assertEquals("金额不符", body.get("memo").getAsString());
        Launcher.waitFor("the failure message", () -> visibleTexts(detail).contains("返利单驳回失败，请稍后再试！"));
    }

    @Test
    public void aSettledOrderOffersNoConfirmOrReject() throws Exception {
        ModuleItemDetailActivity detail = openRow(1);

        // The settled order still opens and shows its id, while both action buttons stay hidden.
        assertTrue(visibleTexts(detail).contains("F-2"));
        assertFalse(detail.findViewById(R.id.btn_accept_brokerage_detail).isShown());
        assertFalse(detail.findViewById(R.id.btn_reject_brokerage_detail).isShown());
    }

    /**
     * Needs setUp's two rows; position maps to the id text, for example position 0 taps "F-1" and
     * position 1 taps "F-2".
     */
    private ModuleItemDetailActivity openRow(int position) throws Exception {
        RecyclerView list = ModuleScreens.waitForRows(ModuleScreens.openFunction(16), 2);
        Launcher.idleMain();
        // The list's context is the function's activity, which tapText needs in order to search
        // its views.
        ModuleScreens.tapText((Activity) list.getContext(), "F-" + (position + 1));
        Intent next = Launcher.waitFor("the detail screen", Launcher::nextStartedScreen);
        assertEquals(ModuleItemDetailActivity.class.getName(), next.getComponent().getClassName());
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, next).setup().get();
        // Flushes the detail screen's pending main-thread work so its buttons and texts are final
        // before the caller asserts.
        Launcher.idleMain();
        return detail;
    }
}
