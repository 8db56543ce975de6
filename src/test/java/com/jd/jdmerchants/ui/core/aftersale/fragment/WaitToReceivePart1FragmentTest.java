/*
 * Covers the three actions of receiving part 1. 收货 hands the order and the memo to part 2, whose
 * submit sends them with the inspection picks and the goods. 驳回 sends a reject after a confirm
 * dialog. 放弃 only opens the give-up screen. openFromList builds part 1 the way the list does, from
 * a Gson-made row with state 10002, and waits for the detail request and the shown service id
 * before any tap. Part 2 is built by hand from the intent part 1 started, and its inspection rows
 * are chosen through pick(), which acts on the latest popup window.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.UserGiveUpOrderActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart2Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Receiving returned goods, opened from the to-receive list: 收货 carries the order and the memo
 * typed in part 1 into part 2, whose submit sends them with the inspection picked (J67); 驳回
 * sends the order back to review (J68); 客户放弃 opens the give-up screen for the order (J69).
 */
@RunWith(RobolectricTestRunner.class)
public class WaitToReceivePart1FragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // Part 1's detail reply. Its applicationid "A-67", regtypeid "RT-1" and deliveryfee "12"
        // are asserted in part 2's submit body, so they must travel from part 1 into part 2.
        backend.answer("vcm_serviceinfo_receiving", "{\"serviceid\":\"S-67\",\"applicationid\":\"A-67\",\"state\":\"待收货\","
                + "\"isdelivery\":\"1\",\"isreject\":\"1\",\"isshowrefusebtncfg\":\"1\",\"regtypeid\":\"RT-1\","
                + "\"deliveryfee\":\"12\"}");
        // Empty product and image lists keep those sections empty, so the test depends only on the
        // receiving fields.
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
    }

    @Test
    public void receiptCarriesPart1sMemoIntoPart2sSubmit() throws Exception {
        Activity part1 = openFromList();
        ((EditText) part1.findViewById(R.id.ed_wait_to_receive_memo_info)).setText("外包装破损");
        ModuleScreens.tapText(part1, "收货");
        idleMain();
        Intent next = Launcher.nextStartedScreen();
        assertEquals(WaitToReceivePart2Activity.class.getName(), next.getComponent().getClassName());

        // This is registered only after part 1 has started part 2, just before part 2 is built.
        // Each list has one entry, so picking index 0 gives the id asserted later; for example,
        // packagelist's P1 is sent as pack.
        backend.answer("vcm_receiving_enum", "{\"packagelist\":[{\"packageid\":\"P1\",\"packagename\":\"完好\"}],"
                + "\"funclist\":[{\"funcid\":\"F1\",\"funcname\":\"正常\"}],\"reglist\":[{\"regid\":\"G1\",\"regname\":\"有\"}],"
                + "\"regreasonlist\":[{\"regreasonid\":\"RR1\",\"regreasonname\":\"质量\"}],"
                + "\"featurelist\":[{\"featureid\":\"FE1\",\"featurename\":\"无划痕\"}]}");
        backend.answer("vcm_receiving_packagelist", "{\"packagelist\":[{\"skuid\":\"K-1\",\"prodname\":\"吸尘器\",\"prodnum\":\"1\"}]}");
        // Part 2 is built from the intent part 1 started, so it sees only what part 1 put into
        // that intent.
        final Activity part2 = Robolectric.buildActivity(WaitToReceivePart2Activity.class, next).setup().get();
        backend.await("vcm_receiving_enum");
        // Readiness is read through reflection on mFragment and its
        // mWaitToReceiveGoodsPart2ListWrapper field. The wait ends once that field is non-null, so
        // renaming either field breaks this wait.
        Launcher.waitFor("the inspection options", () -> ReflectionHelpers.getField(
                ReflectionHelpers.getField(part2, "mFragment"), "mWaitToReceiveGoodsPart2ListWrapper"));
        // Each label opens a popup for one option list, and pick() takes the first option of each.
        pick(part2, "产品包装");
        pick(part2, "主商品功能");
        pick(part2, "发票登记");
        pick(part2, "登记原因");
        pick(part2, "主商品外观");
        // 无划痕 is the only feature option, so this text shows that the last pick was applied.
        assertEquals("无划痕", ((TextView) part2.findViewById(R.id.tv_wait_to_receive_2_feature)).getText().toString());

        ModuleScreens.tapText(part2, "商品清单");
        backend.await("vcm_receiving_packagelist");
        Dialog goods = ShadowDialog.getLatestDialog();
        // The select-all toggle ticks the single K-1 goods row. The confirm click after it is what
        // sends the submit awaited below.
        goods.findViewById(R.id.ll_item_wait_to_receive_all_selected).performClick();
        goods.findViewById(R.id.tv_item_wait_to_receive_confirm).performClick();

        JsonObject body = backend.await("vcm_submitservice_receive").json();
        assertEquals("外包装破损", body.get("servicememoinfo").getAsString());
        assertEquals("S-67", body.get("serviceid").getAsString());
        assertEquals("A-67", body.get("applicationid").getAsString());
        assertEquals("RT-1", body.get("regtypeid").getAsString());
        assertEquals("12", body.get("deliveryfee").getAsString());
        // pack, func, reg, regreason and feature each hold the id of the picked option, not its
        // shown name.
        assertEquals("P1", body.get("pack").getAsString());
        assertEquals("F1", body.get("func").getAsString());
        assertEquals("G1", body.get("reg").getAsString());
        assertEquals("RR1", body.get("regreason").getAsString());
        assertEquals("FE1", body.get("feature").getAsString());
        assertEquals("K-1", body.getAsJsonArray("prodlist").get(0).getAsJsonObject().get("skuid").getAsString());
        Launcher.waitFor("the success message", () -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goodsTappedAgainAfterAnotherIsTheOneSubmitted() throws Exception {
        // openFromList has already checked the detail request, so only the 收货 tap is left before
        // part 2 starts.
        ModuleScreens.tapText(openFromList(), "收货");
        idleMain();
        backend.answer("vcm_receiving_enum", "{\"packagelist\":[{\"packageid\":\"P1\",\"packagename\":\"完好\"}],"
                + "\"funclist\":[{\"funcid\":\"F1\",\"funcname\":\"正常\"}],\"reglist\":[{\"regid\":\"G1\",\"regname\":\"有\"}],"
                + "\"regreasonlist\":[{\"regreasonid\":\"RR1\",\"regreasonname\":\"质量\"}],"
                + "\"featurelist\":[{\"featureid\":\"FE1\",\"featurename\":\"无划痕\"}]}");
        // This time there are two goods, so the taps can tick one row, move to the other and come
        // back.
        backend.answer("vcm_receiving_packagelist", "{\"packagelist\":[{\"skuid\":\"K-1\",\"prodname\":\"吸尘器\",\"prodnum\":\"1\"},"
                + "{\"skuid\":\"K-2\",\"prodname\":\"滤网\",\"prodnum\":\"1\"}]}");
        final Activity part2 = Robolectric.buildActivity(WaitToReceivePart2Activity.class, Launcher.nextStartedScreen()).setup().get();
        Launcher.waitFor("the inspection options", () -> ReflectionHelpers.getField(
                ReflectionHelpers.getField(part2, "mFragment"), "mWaitToReceiveGoodsPart2ListWrapper"));
        for (String row : new String[] {"产品包装", "主商品功能", "发票登记", "登记原因", "主商品外观"}) {
            pick(part2, row);
        }

        ModuleScreens.tapText(part2, "商品清单");
        backend.await("vcm_receiving_packagelist");
        // Until the goods dialog shows, the latest dialog may still be an earlier one. The lambda
        // returns the dialog only once it holds the goods recycler, and null before that.
        Dialog goods = Launcher.waitFor("the goods list", () -> ShadowDialog.getLatestDialog()
                .findViewById(R.id.dialog_wait_to_receive_recycler) != null ? ShadowDialog.getLatestDialog() : null);
        RecyclerView rows = (RecyclerView) goods.findViewById(R.id.dialog_wait_to_receive_recycler);
        // Rows are tapped in the order 0, 1, 0. The assertions below expect only K-1 in prodlist,
        // so the last tap decides the single goods sent rather than the taps adding up.
        for (int position : new int[] {0, 1, 0}) {
            // Measuring and laying out in a fixed 1000×2000 box gives the recycler bound rows.
            // Without it, findViewHolderForAdapterPosition finds nothing. The step is repeated on
            // each pass after idling.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.container_dialog_item_wait_to_receive).performClick();
            idleMain();
        }
        goods.findViewById(R.id.tv_item_wait_to_receive_confirm).performClick();

        JsonArray sent = backend.await("vcm_submitservice_receive").json().getAsJsonArray("prodlist");
        assertEquals(1, sent.size());
        assertEquals("K-1", sent.get(0).getAsJsonObject().get("skuid").getAsString());
    }

    @Test
    public void rejectSendsTheOrderBackToReview() throws Exception {
        Activity part1 = openFromList();
        ModuleScreens.tapText(part1, "驳回");
        // The reject request is sent only from the dialog's confirm click. The row's service id
        // S-67 must be its serviceid.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_wait_to_receive_confirm).performClick();

        assertEquals("S-67", backend.await("vcm_submitservice_reject").json().get("serviceid").getAsString());
        Launcher.waitFor("the success message", () -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giveUpOpensTheGiveUpScreenForTheOrder() throws Exception {
        Activity part1 = openFromList();
        // Only a screen start is expected here. The null check below shows that part 1 itself
        // sends no userrefuse request.
        ModuleScreens.tapText(part1, "放弃");
        idleMain();

        Intent next = Launcher.nextStartedScreen();
        assertEquals(UserGiveUpOrderActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the order's id under the same key the give-up screen test
        // uses.
        assertEquals("S-67", next.getStringExtra("intent_key_service_order_log_service_id"));
        assertNull(backend.lastRequest("vcm_submitservice_userrefuse"));
    }

    private Activity openFromList() throws Exception {
        // The row holds only id, application id, token and name, like a list reply row without
        // state.
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-67\",\"applicationid\":\"A-67\","
                + "\"token\":\"t-67\",\"skuname\":\"吸尘器\"}", SaleServiceOrderModel.class);
        // The state is set separately because the list test shows the list puts its launching
        // state into the model; the row reply does not supply it.
        row.setServiceState("10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitToReceivePart1Activity.class)
                .putExtra("intent_key_wait_to_receive_home_model", row);
        final Activity activity = Robolectric.buildActivity(WaitToReceivePart1Activity.class, intent).setup().get();
        // Part 1 must ask for the detail using the row's service id and token, here S-67 and t-67.
        JsonObject asked = backend.await("vcm_serviceinfo_receiving").json();
        assertEquals("S-67", asked.get("serviceid").getAsString());
        assertEquals("t-67", asked.get("token").getAsString());
        // Waits until the service id text is filled, so the detail reply is bound before the test
        // types or taps anything.
        Launcher.waitFor("the order", () -> ((TextView) activity.findViewById(R.id.tv_wait_to_receive_service_id))
                .getText().length() > 0);
        return activity;
    }

    /** Opens the option picker of the row that shows the word and taps its first option. */
    private static void pick(Activity activity, String row) throws Exception {
        ModuleScreens.tapText(activity, row);
        idleMain();
        // The popup is taken as the latest one the application shadow saw, which is the one the
        // tap just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = (RecyclerView) popup.getContentView();
        options.measure(0, 0);
        // This uses the same fixed layout as the goods list, so position 0 has a view holder to
        // click.
        options.layout(0, 0, 1000, 2000);
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_item_options).performClick();
        idleMain();
    }
}
