/*
 * Checks the handling-opinion screen of an unresolved order, opened directly with the order's
 * service and application ids as extras. The history answer is given first, because opening the
 * screen requests it. Submitting with an empty field must send nothing and show a refusal.
 * Submitting typed text must send it together with both ids from the extras, show a success
 * message and, once that is confirmed, show the history entry. The empty-field check must come
 * before any text is typed.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailAdviceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Handling opinions of an unresolved order (J65), opened from its detail's 处理意见: an empty
 * opinion is refused; a written one is sent with the order's ids and the opinions are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingDetailAdviceFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Test
    public void emptyOpinionIsRefusedAndAWrittenOneIsSentAndShown() throws Exception {
        // The history entry whose content appears at the end of the test.
        backend.answer("vcm_serviceadvicehislist", "{\"pendingadvicelist\":[{\"source\":\"商家\",\"time\":\"2026-12-01\","
                + "\"content\":\"已联系客户\"}]}");
        // These two extras are the only source of the ids the submit must send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingDetailAdviceActivity.class)
                .putExtra("intent_key_pending_detail_serviceid", "S-65")
                .putExtra("intent_key_pending_detail_applicationid", "A-65");
        final Activity activity = Robolectric.buildActivity(PendingDetailAdviceActivity.class, intent).setup().get();
        // Opening fetches the history; waiting for it here keeps that fetch from overlapping the
        // submits that follow.
        backend.await("vcm_serviceadvicehislist");

        // Submit with the opinion field still empty.
        activity.findViewById(R.id.btn_remark_submit).performClick();
        idleMain();
        // No submit request reached the backend, so the refusal happens on the device.
        assertNull(backend.lastRequest("vcm_submitserviceadvice"));
        Launcher.waitFor("the refusal", () -> visibleTexts(activity).contains("请填写处理意见！"));

        ((EditText) activity.findViewById(R.id.et_remark_content)).setText("已安排换货");
        activity.findViewById(R.id.btn_remark_submit).performClick();
        // The body carries the typed text under servicememoinfo and the ids from the intent
        // extras.
        JsonObject body = backend.await("vcm_submitserviceadvice").json();
        assertEquals("已安排换货", body.get("servicememoinfo").getAsString());
        assertEquals("S-65", body.get("serviceid").getAsString());
        assertEquals("A-65", body.get("applicationid").getAsString());

        Launcher.waitFor("the success message", () -> visibleTexts(activity).contains("处理意见提交成功！"));
        // The success dialog is confirmed with 确定; the test then waits for the history entry given
        // at the start.
        ModuleScreens.tapText(activity, "确定");
        Launcher.waitFor("the opinions", () -> visibleTexts(activity).contains("已联系客户"));
    }
}
