/*
 * Sends one package-targeted broadcast that reports a push result to the app.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;
import android.content.Intent;

import com.weltetia.jdpush_new.PushConstants;

public class SendBroadcastUtil {

    /**
     * Sends a result to the app of the package as PushConstants.ACTION_RECEIVER_MSG, with the type
     * (PushConstants.ActionRecMsgType), the message and the app id as extras.
     */
    public static void sendMsgToAppBroadcast(Context context, int actionType, String msg, String appId,
                                             String packageName) {
        Intent intent = new Intent(PushConstants.ACTION_RECEIVER_MSG);
        // setPackage limits delivery to receivers in that package, so other apps listening for the
        // same action do not get it. A null package name leaves the broadcast open to any
        // receiver.
        intent.setPackage(packageName);
        intent.putExtra(PushConstants.BCExtraKey.BC_APP_ACTION_TYPE, actionType);
        intent.putExtra(PushConstants.BCExtraKey.BC_APP_ACTION_MSG, msg);
        intent.putExtra(PushConstants.BCExtraKey.BC_APP_ID, appId);
        context.sendBroadcast(intent);
    }
}
