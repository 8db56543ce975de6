/*
 * Drives the replacement screen in Robolectric against a scripted backend. setUp answers the
 * screen's detail, replace-list and custom-detail requests. open() starts the activity with a
 * service detail whose skuid is K-72 and waits until that detail is shown. Each test then fills
 * the remark and taps "确定". The tests await the replace-list, delivery, stock and submit requests
 * in that sequence and read the bodies the backend recorded; a delivery answer of 0 must end the
 * flow before any submit.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingReplaceInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Replacing the product (J72), as the detail's 换新 opens it: nothing is sent without an
 * explanation; with one, the SKU's delivery and stock are checked and the replacement is sent with
 * the order, the customer's address and the explanation; an SKU without JD delivery is refused
 * with the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SolvingReplaceInfoFragmentTest {

    /**
     * Serves the answers registered by function name and records each request. The gift test
     * answers vcm_serviceinfo_solvingreplace again after setUp, so it relies on the later answer
     * being the one served.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    /**
     * The replace detail holds one address entry, with addressid 1, which the first test expects
     * back as address[0].addressid. Its commoditylist is empty, and the first test submits without
     * touching any gift dialog.
     */
    private static final String REPLACE_INFO = "{\"serviceid\":\"S-72\",\"applicationid\":\"A-72\",\"orderid\":\"O-72\","
            + "\"name\":\"李四\",\"phone\":\"13900000000\",\"addressdetail\":\"幸福路1号\",\"defaultreplacenum\":\"1\","
            + "\"addresslist\":[{\"addressid\":\"1\",\"addressname\":\"北京\",\"addresslevel\":\"0\"}],\"commoditylist\":[]}";

    @Before
    public void setUp() throws Exception {
        // These defaults apply to every test: the detail, an isreplace answer of 0 for the
        // replace-list check, and a custom detail with empty lists. Each test adds the delivery
        // and stock answers it needs.
        backend.answer("vcm_serviceinfo_solvingreplace", REPLACE_INFO);
        backend.answer("vcm_serviceinfo_solving_replacelist", "{\"isreplace\":\"0\"}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
    }

    @Test
    public void replacementNeedsAnExplanationThenIsSentAfterTheChecks() throws Exception {
        backend.answer("vcm_checkjdelivery", "{\"hasdelivery\":1}");
        backend.answer("vcm_checkjstock", "{\"hasstock\":\"1\",\"isoptimal\":\"1\"}");
        Activity activity = open();

        // The first tap comes with an empty remark. The screen must stop at the toast, and
        // lastRequest returning null shows the replace-list request was never sent.
        ModuleScreens.tapText(activity, "确定");
        idleMain();
        assertEquals("请输入申请说明", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_serviceinfo_solving_replacelist"));

        ((EditText) activity.findViewById(R.id.ed_solving_replace_remark)).setText("换同型号新品");
        ModuleScreens.tapText(activity, "确定");
        assertEquals("K-72", backend.await("vcm_serviceinfo_solving_replacelist").json().get("wareid").getAsString());
        backend.await("vcm_checkjdelivery");
        backend.await("vcm_checkjstock");
        // The submit body joins the ids from the detail (S-72, O-72, K-72), the remark as memo,
        // and the addressdetail and address list from REPLACE_INFO.
        JsonObject body = backend.await("vcm_submitservice_replace").json();
        assertEquals("S-72", body.get("serviceid").getAsString());
        assertEquals("O-72", body.get("orderid").getAsString());
        assertEquals("K-72", body.get("wareid").getAsString());
        assertEquals("换同型号新品", body.get("memo").getAsString());
        assertEquals("幸福路1号", body.get("addressdetail").getAsString());
        assertEquals("1", body.getAsJsonArray("address").get(0).getAsJsonObject().get("addressid").getAsString());
        // The success toast is waited for rather than read at once, since it follows the submit's
        // answer.
        Launcher.waitFor("the success message", () -> "换新成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void selectAllInTheGiftDialogSendsEveryGift() throws Exception {
        // Two gifts, G-1 and G-2, are put into the replace detail, so after the checks the screen
        // offers them in a dialog before submitting.
        backend.answer("vcm_serviceinfo_solvingreplace", REPLACE_INFO.replace("\"commoditylist\":[]",
                "\"commoditylist\":[{\"commodityname\":\"冰箱\",\"commodityno\":\"G-1\"},"
                        + "{\"commodityname\":\"冰箱贴\",\"commodityno\":\"G-2\"}]"));
        backend.answer("vcm_checkjdelivery", "{\"hasdelivery\":1}");
        backend.answer("vcm_checkjstock", "{\"hasstock\":\"1\",\"isoptimal\":\"1\"}");
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.ed_solving_replace_remark)).setText("换同型号新品");
        ModuleScreens.tapText(activity, "确定");
        idleMain();

        // The latest dialog is the gift dialog. Select-all followed by confirm must send both
        // commoditynos in giftlist, in list order: G-1, then G-2.
        Dialog gifts = ShadowDialog.getLatestDialog();
        gifts.findViewById(R.id.container_dialog_receive_goods_all_select).performClick();
        idleMain();
        gifts.findViewById(R.id.tv_dialog_receive_goods_confirm).performClick();

        JsonArray sent = backend.await("vcm_submitservice_replace").json().getAsJsonArray("giftlist");
        assertEquals(2, sent.size());
        assertEquals("G-1", sent.get(0).getAsString());
        assertEquals("G-2", sent.get(1).getAsString());
    }

    @Test
    public void skuWithoutJDDeliveryIsRefused() throws Exception {
        // Only the delivery check is answered here, with hasdelivery 0; no stock answer is
        // registered, because the flow must stop at the refusal.
        backend.answer("vcm_checkjdelivery", "{\"hasdelivery\":0}");
        final Activity activity = open();
        ((EditText) activity.findViewById(R.id.ed_solving_replace_remark)).setText("换同型号新品");
        ModuleScreens.tapText(activity, "确定");

        backend.await("vcm_checkjdelivery");
        Launcher.waitFor("the refusal", () -> visibleTexts(activity).contains("该SKU不支持京配，无法换新"));
        // lastRequest stays null because the refusal ends the flow before any submit request.
        assertNull(backend.lastRequest("vcm_submitservice_replace"));
    }

    /**
     * Builds the service detail from JSON and puts it on the intent with the state, product name
     * and token extras, then sets up the activity. It checks that the first detail request carries
     * serviceid S-72 and waits until the service id view has text, so every test starts from a
     * loaded screen.
     */
    private Activity open() throws Exception {
        SolvingProcessDetailModel detail = new Gson().fromJson("{\"serviceid\":\"S-72\",\"orderid\":\"O-72\","
                + "\"applicationid\":\"A-72\",\"skuid\":\"K-72\"}", SolvingProcessDetailModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvingReplaceInfoActivity.class)
                .putExtra("intent_key_solving_process_detail_service_state", "10003")
                .putExtra("intent_key_solving_process_product_name", "冰箱")
                .putExtra("intent_key_solving_process_detail_token", "t-72")
                .putExtra("intent_key_solving_process_home_detail", detail);
        final Activity activity = Robolectric.buildActivity(SolvingReplaceInfoActivity.class, intent).setup().get();
        assertEquals("S-72", backend.await("vcm_serviceinfo_solvingreplace").json().get("serviceid").getAsString());
        Launcher.waitFor("the detail", () -> ((TextView) activity.findViewById(R.id.tv_solving_replace_service_id))
                .getText().length() > 0);
        return activity;
    }
}
