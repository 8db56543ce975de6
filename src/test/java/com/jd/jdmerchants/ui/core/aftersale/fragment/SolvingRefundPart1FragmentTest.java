/*
 * Walks the two-step refund flow through the stubbed backend. Part 1 is built from a hand-made
 * intent carrying the detail model and flags. The test checks part 1's requests, types a manual
 * deduction, and expects 下一步 to start part 2. Part 2 is built from that recorded intent; a refund
 * reason is picked in its popup and a remark is typed. The submit body is then checked for values
 * from both steps. vcm_solving_enum is answered only after part 1 is done, just before part 2 is
 * built.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Refunding the customer (J71), as the detail's 退款 opens it: part 1 asks for the refund items
 * with the detail's ids and the refund check; the manual deduction typed there and the items
 * go with part 2's refund reason and remark into the refund submit.
 */
@RunWith(RobolectricTestRunner.class)
public class SolvingRefundPart1FragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void part1sItemsAndDeductionGoIntoPart2sSubmit() throws Exception {
        // Refund info with a refundtotal of 100 and no expense; MT is the type the manual
        // deduction entry must carry in the submit.
        backend.answer("vcm_serviceinfo_solvingrefund", "{\"serviceid\":\"S-71\",\"orderno\":\"O-71\",\"refundtotal\":\"100\","
                + "\"actualpayment\":\"100\",\"expense\":\"0\",\"manualamounttype\":\"MT\",\"manualcutreftype\":\"MC\","
                + "\"ispaid\":\"0\",\"showPickfreight\":\"0\"}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        final Activity part1 = open();
        // The refund info request must carry the detail model's service id and a
        // canusecornucopiarefundflg of 1.
        JsonObject asked = backend.await("vcm_serviceinfo_solvingrefund").json();
        assertEquals("S-71", asked.get("serviceid").getAsString());
        assertEquals("1", asked.get("canusecornucopiarefundflg").getAsString());
        // No answer is registered for the deduction list here; only that the request is sent is
        // checked.
        backend.await("vcm_solving_deductionlist");
        // A filled order id shows the refund info has been applied, so the typed fee goes into a
        // form that is ready.
        Launcher.waitFor("the refund items", () -> ((TextView) part1.findViewById(R.id.tv_solving_refund_part1_order_id))
                .getText().length() > 0);

        ((EditText) part1.findViewById(R.id.ed_solving_refund_part1_manual_fee)).setText("10");
        idleMain();
        // 下一步 must start part 2 rather than submit anything.
        ModuleScreens.tapText(part1, "下一步");
        idleMain();
        Intent next = Launcher.nextStartedScreen();
        assertEquals(SolvingRefundPart2Activity.class.getName(), next.getComponent().getClassName());

        // Registered here because part 2 asks for it; RR-1 is the only return reason, so the
        // picker's confirm can only select it.
        backend.answer("vcm_solving_enum", "{\"returnreasonlist\":[{\"returnreasonid\":\"RR-1\",\"returnreasonname\":\"质量问题\"}],"
                + "\"balancereasonlist\":[]}");
        final Activity part2 = Robolectric.buildActivity(SolvingRefundPart2Activity.class, next).setup().get();
        backend.await("vcm_solving_enum");
        // Each evaluation taps the reason field and then reads the latest popup, so the wait ends
        // on the popup that the tap opened.
        PopupWindow reasons = Launcher.waitFor("the reasons", () -> {
            ModuleScreens.tapText(part2, "退款原因");
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        });
        idleMain();
        // Confirming without scrolling takes the first and only reason, RR-1.
        reasons.getContentView().findViewById(R.id.tv_popup_options_picker_confirm).performClick();
        ((EditText) part2.findViewById(R.id.ed_solving_refund_part2_memo)).setText("协商退款");
        ModuleScreens.tapText(part2, "提交");

        // The submit mixes both steps: the ids and customer name come from the detail model, the
        // amounts from part 1, and the reason and remark from part 2.
        JsonObject body = backend.await("vcm_submitservice_refund").json();
        assertEquals("S-71", body.get("serviceid").getAsString());
        assertEquals("O-71", body.get("orderid").getAsString());
        // Worked figure: the refund total of 100 less the 10 typed as the manual deduction gives
        // 90, sent with two decimals as 90.00, while refundamountold keeps the answer's
        // unformatted 100.
        assertEquals("90.00", body.get("total").getAsString());
        assertEquals("100", body.get("refundamountold").getAsString());
        assertEquals("张三", body.get("customername").getAsString());
        assertEquals("RR-1", body.get("returnreason").getAsString());
        assertEquals("协商退款", body.get("refundremark").getAsString());
        // The typed deduction is the first entry of deductionlist; its amount is as typed and its
        // type comes from the answer's manualamounttype.
        JsonObject manual = body.getAsJsonArray("deductionlist").get(0).getAsJsonObject();
        assertEquals("10", manual.get("amount").getAsString());
        assertEquals("MT", manual.get("amounttype").getAsString());
        Launcher.waitFor("the success message", () -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds part 1 straight from an intent instead of going through the detail screen; the model
     * is parsed from JSON, so only the fields given here are set.
     */
    private static Activity open() {
        SolvingProcessDetailModel detail = new Gson().fromJson("{\"serviceid\":\"S-71\",\"orderid\":\"O-71\","
                + "\"applicationid\":\"A-71\",\"skuid\":\"K-71\",\"customername\":\"张三\"}", SolvingProcessDetailModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvingRefundPart1Activity.class)
                .putExtra("intent_key_solving_process_detail_is_refund", "1")
                .putExtra("intent_key_solving_process_detail_token", "t-71")
                .putExtra("intent_key_solving_process_detail_service_state", "10003")
                .putExtra("intent_key_solving_process_product_name", "冰箱")
                .putExtra("intent_key_solving_process_home_detail", detail);
        return Robolectric.buildActivity(SolvingRefundPart1Activity.class, intent).setup().get();
    }
}
