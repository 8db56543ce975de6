/*
 * Follows an upgraded order from its list into the detail and then to the upgrade log, against the
 * stubbed backend. Every answer is registered up front and the list is built with the home state
 * extra. Each started screen is then built from the intent that the previous one recorded. The
 * detail request is checked for the row's service id, token and upgrade ids, and the screen for
 * the reason and product name it shows. The log request is checked for the service and order ids.
 * rightIcon finds the log icon from the drawable that getDefaultTitle().getRightDrawable()
 * returns.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeLogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An upgraded order opened from its list (J77): the detail is asked with the order's upgrade ids
 * and shown; the title's log icon opens the upgrade log of the order.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDetailFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void rowOpensTheDetailAndTheLogIconTheUpgradeLog() throws Exception {
        backend.answer("vcm_servicelevelup", "{\"orderlist\":[{\"levelupid\":\"31\",\"levelupname\":\"待商家举证\"}]}");
        // One list row; its token and upgrade ids are what the detail request must carry.
        backend.answer("vcm_tasklist", "{\"tasknum\":\"1\",\"tasklist\":[{\"serviceid\":\"S-300\",\"token\":\"t-3\","
                + "\"orderid\":\"O-30\",\"upgradeid\":\"U-9\",\"upgradetoken\":\"ut-9\"}]}");
        backend.answer("vcm_serviceinfo_upgrading", "{\"serviceid\":\"S-300\",\"orderid\":\"O-30\",\"skuname\":\"电视\","
                + "\"reason\":\"多次维修\",\"state\":\"待商家举证\"}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        // One log entry; its operatedesc is the text checked on the log screen.
        backend.answer("vcm_jdupgrade_loglist", "{\"totalnum\":1,\"serviceloglist\":[{\"operatedesc\":\"京东升级\","
                + "\"operatorname\":\"客服甲\",\"operatetime\":\"2026-12-01 10:00\"}]}");
        UpgradeHomeActivity home = Robolectric.buildActivity(UpgradeHomeActivity.class,
                new Intent().putExtra("intent_key_home_state", "3")).setup().get();
        // Clicking the row itself, not a button inside it, opens the detail.
        ModuleScreens.row(ModuleScreens.waitForRows(home, 1), 0).performClick();
        Intent next = Launcher.waitFor("the upgrade detail", Launcher::nextStartedScreen);
        UpgradeDetailActivity detail = Robolectric.buildActivity(UpgradeDetailActivity.class, next).setup().get();

        // All four values in this request come from the list row, not from the detail answer.
        JsonObject query = backend.await("vcm_serviceinfo_upgrading").json();
        assertEquals("S-300", query.get("serviceid").getAsString());
        assertEquals("t-3", query.get("token").getAsString());
        assertEquals("U-9", query.get("upgradeid").getAsString());
        assertEquals("ut-9", query.get("upgradetoken").getAsString());
        TextView reason = (TextView) detail.findViewById(R.id.tv_upgrade_detail_reason);
        // The reason showing means the detail answer has been applied, so the fields can be read
        // after this wait.
        Launcher.waitFor("the detail", () -> reason.getText().length() > 0);
        assertEquals("多次维修", reason.getText().toString());
        assertEquals("电视", ((TextView) detail.findViewById(R.id.tv_upgrade_detail_skuname)).getText().toString());

        // Walks the whole window for the ImageView that holds the title's right drawable and
        // clicks it.
        rightIcon(detail.getWindow().getDecorView(), detail.getDefaultTitle().getRightDrawable()).performClick();
        Intent logIntent = Launcher.waitFor("the upgrade log", Launcher::nextStartedScreen);
        UpgradeLogActivity log = Robolectric.buildActivity(UpgradeLogActivity.class, logIntent).setup().get();
        JsonObject logQuery = backend.await("vcm_jdupgrade_loglist").json();
        // The log is asked for the same service and order as the detail.
        assertEquals("S-300", logQuery.get("serviceid").getAsString());
        assertEquals("O-30", logQuery.get("orderid").getAsString());
        Launcher.waitFor("the log entry", () -> Launcher.visibleTexts(log).contains("京东升级"));
    }

    /**
     * Depth-first search from view, visiting children in index order. It returns the first
     * ImageView whose drawable is the very same object (compared with ==, not equals). It returns
     * null when nothing matches, and the click on that null result would then throw a
     * NullPointerException.
     */
    private static View rightIcon(View view, Object drawable) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rightIcon(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
