/*
 * Covers function 14, the consultation tile. The list fills from the answered types and
 * consultations, a row opens ModuleItemDetailActivity, and a reply goes out as vcm_submitreply,
 * after which the list is requested again. setUp gives both tests the same one-row list. The
 * second test checks that an empty reply sends nothing before it registers a failing answer, so
 * only its second submit meets that failure.
 */
package com.jd.jdmerchants.ui.core.advisory;

import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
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
 * J37: the 咨询回复 tile lists the customers' consultations. J38: an unreplied one opens its detail,
 * where the reply is sent and the list asked again; an empty reply and a failed answer are told.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * This rule is in force for the repeated clicks on the submit button in the second test.
     */
    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Before
    public void setUp() throws Exception {
        backend.answer("vcm_advicetype", "{\"advicetypelist\":[{\"typeid\":\"\",\"typename\":\"全部\"},"
                + "{\"typeid\":\"1\",\"typename\":\"未回复\"}]}");
        // The row carries both adviceid "A-1" and replyid "R-9". The reply request uses "R-9" as
        // its adviceid.
        backend.answer("vcm_advicelist", "{\"totalnum\":1,\"advicelist\":[{\"adviceid\":\"A-1\",\"title\":\"保修多久?\",\"advicetime\":\"2026-12-01 10:00:00\","
                + "\"skuname\":\"电水壶\",\"skuid\":\"555\",\"isreplied\":1,\"replyid\":\"R-9\"}]}");
    }

    @Test
    public void consultationsAreListedAndAReplyIsSentAndRefreshesTheList() throws Exception {
        ModuleActivity list = ModuleScreens.openFunction(14);
        RecyclerView rows = ModuleScreens.waitForRows(list, 1);
        assertEquals("保修多久?", text(ModuleScreens.row(rows, 0), R.id.tv_advice_title));
        // This row, with isreplied 1, shows the label "未回".
        assertEquals("未回", text(ModuleScreens.row(rows, 0), R.id.tv_advice_type));
        // The first list request asks for page "1".
        assertEquals("1", backend.lastRequest("vcm_advicelist").json().get("page").getAsString());

        ModuleItemDetailActivity detail = openDetail(rows);
        // Snapshot of list requests before replying, so the later wait proves a new request rather
        // than the initial load.
        long asked = listRequests();
        ((EditText) detail.findViewById(R.id.et_remark)).setText("一年");
        detail.findViewById(R.id.tv_advice_submit).performClick();

        JsonObject sent = backend.await("vcm_submitreply").json();
        assertEquals("R-9", sent.get("adviceid").getAsString());
        assertEquals("一年", sent.get("content").getAsString());
        Launcher.waitFor("the success message", () -> visibleTexts(detail).contains("操作成功！"));
        Launcher.waitFor("the list asked again", () -> listRequests() > asked);
    }

    /**
     * Counts every recorded vcm_advicelist request since the test began, including the first load.
     */
    private long listRequests() {
        return backend.requests().stream().filter(r -> r.action.equals("vcm_advicelist")).count();
    }

    @Test
    public void anEmptyReplyIsRefusedAndAFailedAnswerIsTold() throws Exception {
        ModuleItemDetailActivity detail = openDetail(ModuleScreens.waitForRows(ModuleScreens.openFunction(14), 1));

        detail.findViewById(R.id.tv_advice_submit).performClick();
        // The empty check happens on the screen: the message shows after idleMain, and no
        // vcm_submitreply is recorded.
        Launcher.idleMain();
        assertTrue(visibleTexts(detail).contains("内容不能为空"));
        assertNull(backend.lastRequest("vcm_submitreply"));
        // 确定 dismisses the message, so the next click reaches the submit button.
        ModuleScreens.tapText(detail, "确定");

        // The server's rtnmsg "busy" is not shown; the screen shows its own failure text instead.
        backend.answer("vcm_submitreply", "{\"result\":2000,\"rtnmsg\":\"busy\"}");
        ((EditText) detail.findViewById(R.id.et_remark)).setText("一年");
        detail.findViewById(R.id.tv_advice_submit).performClick();
        backend.await("vcm_submitreply");
        Launcher.waitFor("the failure message", () -> visibleTexts(detail).contains("操作失败，请稍后再试！"));
        assertTrue(!detail.isFinishing());
    }

    private ModuleItemDetailActivity openDetail(RecyclerView rows) throws Exception {
        // Idling first lets the rows bind, so the title text can be found and tapped.
        Launcher.idleMain();
        ModuleScreens.tapText((Activity) rows.getContext(), "保修多久?");
        Intent next = Launcher.waitFor("the consultation detail", Launcher::nextStartedScreen);
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, next).setup().get();
        // The row's SKU name "电水壶" appears on the detail, showing the row was passed on.
        assertEquals("电水壶", text(detail.getWindow().getDecorView(), R.id.tv_skuname));
        return detail;
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
