/*
 * Opens the handling detail screen from a row and checks the requests it makes on start and where
 * its buttons lead. open builds the activity and checks that the detail request carries the row's
 * token. It also checks that the refund check is asked with ids from the detail answer, then waits
 * until the detail is drawn and the fragment's mIsRefund is set. The tests differ only in the
 * vcm_servicesolve_isrefund answer: with "1", 退款 starts the refund screen; with "0", it shows a
 * dialog instead.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1Activity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingReplaceInfoActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingUpgradeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * An order being handled, opened from its list (J70): the detail comes from the server and the
 * refund check is asked with the detail's ids; 退款 opens the refund only when that check says "1",
 * otherwise it shows the code's hint (J71); 换新 and 升级 open the replacement (J72) and the
 * escalation (J73).
 */
@RunWith(RobolectricTestRunner.class)
public class SolvingProcessDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void setUp() throws Exception {
        // The detail answer supplies skuid K-70 and srcorderid SO-70 for the refund check. It
        // carries no token, so the token checked later comes from the row.
        backend.answer("vcm_serviceinfo_solving", "{\"serviceid\":\"S-70\",\"orderid\":\"O-70\",\"applicationid\":\"A-70\","
                + "\"skuid\":\"K-70\",\"srcorderid\":\"SO-70\",\"state\":\"待处理\",\"isshowrefundbtncfg\":\"1\","
                + "\"isuptojd\":\"1\",\"isshowreplacebtncfg\":\"1\"}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
    }

    @Test
    public void refundOpensWithTheDetailWhenTheCheckSaysOne() throws Exception {
        // Queued before open, because open itself waits for this check request.
        backend.answer("vcm_servicesolve_isrefund", "{\"isrefund\":\"1\"}");
        Activity detail = open();
        assertEquals("S-70", ((TextView) detail.findViewById(R.id.tv_solving_process_detail_service_id)).getText().toString());

        ModuleScreens.tapText(detail, "退款");
        idleMain();

        // The refund intent carries the check result "1", the row's token and the detail model,
        // whose order id is O-70.
        Intent refund = Launcher.nextStartedScreen();
        assertEquals(SolvingRefundPart1Activity.class.getName(), refund.getComponent().getClassName());
        assertEquals("1", refund.getStringExtra("intent_key_solving_process_detail_is_refund"));
        assertEquals("t-70", refund.getStringExtra("intent_key_solving_process_detail_token"));
        SolvingProcessDetailModel model = (SolvingProcessDetailModel) refund.getSerializableExtra("intent_key_solving_process_home_detail");
        assertEquals("O-70", model.getOrderId());

        ModuleScreens.tapText(detail, "换新");
        idleMain();
        Intent replace = Launcher.nextStartedScreen();
        assertEquals(SolvingReplaceInfoActivity.class.getName(), replace.getComponent().getClassName());
        // The replacement screen gets the same detail model as the refund screen, compared by
        // order id.
        assertEquals(model.getOrderId(), ((SolvingProcessDetailModel) replace.getSerializableExtra(
                "intent_key_solving_process_home_detail")).getOrderId());
        ModuleScreens.tapText(detail, "升级");
        idleMain();
        // For escalation, only the target screen is checked.
        assertEquals(SolvingUpgradeActivity.class.getName(), Launcher.nextStartedScreen().getComponent().getClassName());
    }

    @Test
    public void refundShowsTheHintWhenTheCheckSaysOtherwise() throws Exception {
        backend.answer("vcm_servicesolve_isrefund", "{\"isrefund\":\"0\"}");
        Activity detail = open();

        ModuleScreens.tapText(detail, "退款");
        idleMain();

        // With "0" no screen starts. The hint appears as a dialog whose standard message view
        // reads "请点击升级京东处理".
        assertNull(Launcher.nextStartedScreen());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("请点击升级京东处理", ((TextView) hint.findViewById(android.R.id.message)).getText().toString());
    }

    private Activity open() throws Exception {
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-70\",\"orderid\":\"O-70\",\"applicationid\":\"A-70\","
                + "\"token\":\"t-70\",\"skuname\":\"冰箱\"}", SaleServiceOrderModel.class);
        // The state "10003" is set through the setter because the row JSON has none.
        row.setServiceState("10003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvingProcessDetailActivity.class)
                .putExtra("intent_key_solving_process_home_model", row);
        final Activity activity = Robolectric.buildActivity(SolvingProcessDetailActivity.class, intent).setup().get();
        // The detail request must carry the row's token t-70.
        assertEquals("t-70", backend.await("vcm_serviceinfo_solving").json().get("token").getAsString());
        JsonObject check = backend.await("vcm_servicesolve_isrefund").json();
        assertEquals("S-70", check.get("serviceid").getAsString());
        // origorderid is SO-70, the detail's srcorderid, not the row's orderid O-70, which shows
        // the check is built from the detail answer.
        assertEquals("SO-70", check.get("origorderid").getAsString());
        assertEquals("K-70", check.get("skuid").getAsString());
        // Both waits must finish before returning. The 退款 tap depends on mIsRefund, read through
        // the activity's private mFragment, and the poll runs until that field is no longer "".
        Launcher.waitFor("the detail", () -> ((TextView) activity.findViewById(R.id.tv_solving_process_detail_service_id))
                .getText().length() > 0);
        Launcher.waitFor("the refund check", () -> !"".equals(ReflectionHelpers.getField(
                ReflectionHelpers.getField(activity, "mFragment"), "mIsRefund")));
        return activity;
    }
}
