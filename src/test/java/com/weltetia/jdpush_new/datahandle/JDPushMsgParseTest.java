/*
 * Follows one server push message through JDPushMsgParse to the app's registered receiver and
 * checks it is delivered only once. The parser starts a service, which Robolectric records instead
 * of running. The test therefore builds PushIntentService itself with the recorded intent, and
 * that service broadcasts to the receiver class registered with JDPushManager. A second parse of
 * the same message must start no service and deliver nothing.
 */
package com.weltetia.jdpush_new.datahandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.weltetia.jdpush_new.JDPushManager;
import com.weltetia.jdpush_new.PushConstants;
import com.weltetia.jdpush_new.PushIntentService;
import com.weltetia.jdpush_new.util.PushSPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JDPushMsgParseTest {

    /**
     * Stands where the app's push receiver is registered.
     */
    public static class AppReceiver extends BroadcastReceiver {
        /**
         * Static so the test can read what the framework-created receiver instance got; it is
         * cleared at the start of the test.
         */
        static final List<Intent> RECEIVED = new ArrayList<>();

        @Override
        public void onReceive(Context context, Intent intent) {
            RECEIVED.add(intent);
        }
    }

    @Test
    public void pushedMessageReachesTheAppsReceiverOnceAndIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppReceiver.RECEIVED.clear();
        // Registers AppReceiver as the class that receives delivered messages, and the next line
        // stores PushIntentService as the service the parser starts.
        JDPushManager.registerListener(0, AppReceiver.class);
        PushSPUtil.getInstance().putPushService(app, PushIntentService.class.getName());
        // The message body is a JSON string nested inside the server message, and EXTRAS is in
        // turn a JSON string inside the body.
        String msgBody = new JSONObject().put("TITLE", "新工单").put("ALERT", "工单 W1 待处理")
                .put("EXTRAS", "{\"type\":\"workOrderTemp\"}").toString();
        String serverMsg = new JSONObject().put("APPID", 1001).put("MSGSEQ", "77").put("MSG", msgBody)
                .put("ECHO", "e-77").put("SIGN", "s").toString();

        JDPushMsgParse.getInstance().parseMessage(app, (short) 2121, serverMsg);
        // Idling the main looper lets any work the parser posted there finish before the started
        // service is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        // Robolectric only records startService, so the service is built and started by hand with
        // the recorded intent.
        Robolectric.buildService(PushIntentService.class, service).create().startCommand(0, 1);

        assertEquals(1, AppReceiver.RECEIVED.size());
        Intent delivered = AppReceiver.RECEIVED.get(0);
        assertEquals(PushConstants.ActionRecMsgType.ACTION_TYPE_RECEIVE_LONG_MSG,
                delivered.getIntExtra(PushConstants.BCExtraKey.BC_APP_ACTION_TYPE, -1));
        // APPID was sent as the number 1001 and arrives as the string "1001".
        assertEquals("1001", delivered.getStringExtra(PushConstants.BCExtraKey.BC_APP_ID));
        // The payload carries the server fields under new keys: MSGSEQ as msgSeq, ECHO as echo,
        // and MSG as msgBody, which is still a JSON string.
        JSONObject payload = new JSONObject(delivered.getStringExtra(PushConstants.BCExtraKey.BC_APP_ACTION_MSG));
        assertEquals("77", payload.getString("msgSeq"));
        assertEquals("e-77", payload.getString("echo"));
        assertEquals("工单 W1 待处理", new JSONObject(payload.getString("msgBody")).getString("ALERT"));

        // the same message delivered again is found in the message db and not handed on
        JDPushMsgParse.getInstance().parseMessage(app, (short) 2121, serverMsg);
        shadowOf(Looper.getMainLooper()).idle();
        // The first started service was already taken by getNextStartedService, so null here means
        // the repeat started no new service.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, AppReceiver.RECEIVED.size());
    }
}
