/*
 * Opens the give-up screen directly with only a service id extra, the same way part 1's give-up
 * tap starts it. It types a reason and submits. It then checks that the userrefuse request carries
 * both the reason and the id, and that the success toast follows.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.aftersale.activity.UserGiveUpOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Recording that the customer gave up (J69), as part 1's 客户放弃 opens it: the reason is sent with
 * the order.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGiveUpOrderFragmentTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void giveUpSendsTheReasonWithTheOrder() throws Exception {
        giveUp();

        // The reason typed in giveUp() is sent as servicememoinfo, and the extra's "S-69" is sent
        // as serviceid.
        JsonObject body = backend.await("vcm_submitservice_userrefuse").json();
        assertEquals("客户不要了", body.get("servicememoinfo").getAsString());
        assertEquals("S-69", body.get("serviceid").getAsString());
        Launcher.waitFor("the success message", () -> "放弃成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void giveUp() {
        // The extra key is the one the part 1 test expects on the intent it starts, so this launch
        // matches that path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserGiveUpOrderActivity.class)
                .putExtra("intent_key_service_order_log_service_id", "S-69");
        Activity activity = Robolectric.buildActivity(UserGiveUpOrderActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.ed_give_up_order_cancel_reason)).setText("客户不要了");
        // The reason is set before the submit click so the body sent on that click contains it.
        activity.findViewById(R.id.btn_give_up_order_submit).performClick();
    }
}
