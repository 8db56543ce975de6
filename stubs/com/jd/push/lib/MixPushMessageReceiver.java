/*
 * Stand-in for JD's mix-push SDK (com.jd.push.lib), which no registry serves here: the receiver
 * the app's push receiver extends. It takes the broadcast the bundled push SDK sends to the app
 * (the action and extras com.weltetia.jdpush_new.PushConstants names) and hands each message to
 * the subclass: a received message to onPushMessage, an opened one to onClickMessage, a device
 * token to onToken.
 */
package com.jd.push.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MixPushMessageReceiver extends BroadcastReceiver {

    /** PushConstants.ACTION_RECEIVER_MSG */
    public static final String ACTION_RECEIVER_MSG = "com.weltetia.push.msg.receiver.action";
    /** PushConstants.BCExtraKey */
    private static final String EXTRA_ACTION_TYPE = "bc_app_action_type";
    private static final String EXTRA_ACTION_MSG = "bc_app_action_msg";
    private static final String EXTRA_ACTION_MODLE = "bc_app_action_modle";
    /** PushConstants.MessageKey.nid */
    private static final String EXTRA_NOTIFICATION_ID = "nid";
    /** PushConstants.ActionRecMsgType */
    private static final int TYPE_RECEIVE_MSG = 2;
    private static final int TYPE_OPEN_MSG = 3;
    private static final int TYPE_REGIST_DT = 4;
    private static final int TYPE_RECEIVE_LONG_MSG = 6;

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra(EXTRA_ACTION_MSG);
        switch (intent.getIntExtra(EXTRA_ACTION_TYPE, -1)) {
            case TYPE_RECEIVE_MSG:
            case TYPE_RECEIVE_LONG_MSG:
                onPushMessage(context, msg);
                break;
            case TYPE_OPEN_MSG:
                onClickMessage(context, msg, intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0));
                break;
            case TYPE_REGIST_DT:
                onToken(context, msg, intent.getIntExtra(EXTRA_ACTION_MODLE, 0));
                break;
            default:
                break;
        }
    }

    public void onPushMessage(Context context, String message) {
    }

    public void onClickMessage(Context context, String message, int notificationId) {
    }

    public void onToken(Context context, String deviceToken, int deviceModel) {
    }
}
