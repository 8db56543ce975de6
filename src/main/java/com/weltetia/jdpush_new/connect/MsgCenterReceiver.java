/*
 * One process-wide receiver instance is registered at runtime for the heartbeat and network
 * actions. The registered flag makes repeated register or unregister calls no-ops. onReceive turns
 * each broadcast into a message for JDPushEventHandler. The heartbeat branch also asks
 * HeartbeatManager for the next alarm, but only while heartbeats are switched on.
 */
package com.weltetia.jdpush_new.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.datahandle.HeartbeatManager;
import com.weltetia.jdpush_new.datahandle.JDPushEventHandler;

/**
 * The push service's own receiver: the heartbeat alarm (ACTION_MSG_CENTER with type 0) sends a
 * heartbeat and arms the next one; a network change is passed to the event handler.
 */
public class MsgCenterReceiver extends BroadcastReceiver {

    /**
     * Volatile, so the double-checked getReceiver hands every thread the same fully built
     * receiver.
     */
    private static volatile MsgCenterReceiver receiver;

    /**
     * Guarded by the instance lock. It must match the real registration, because
     * Context.unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean registered = false;

    public static MsgCenterReceiver getReceiver() {
        if (receiver == null) {
            synchronized (MsgCenterReceiver.class) {
                if (receiver == null) {
                    receiver = new MsgCenterReceiver();
                }
            }
        }
        return receiver;
    }

    public synchronized void registerBroadcastReceiver(Context context) {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.BroadcastAction.ACTION_MSG_CENTER);
        filter.addAction(Constants.BroadcastAction.ACTION_NETWORK_ACTION);
        // Registered on whichever context is passed; unregisterReceiver must be given the same
        // context.
        context.registerReceiver(this, filter);
        registered = true;
    }

    public synchronized void unregisterReceiver(Context context) {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An ACTION_MSG_CENTER broadcast whose type extra is missing (read as -1) or is any other
        // type is ignored.
        if (Constants.BroadcastAction.ACTION_NETWORK_ACTION.equals(action)) {
            JDPushEventHandler.getInstance().sendJDMessage(Constants.HandlerActionType.ACTION_TYPE_NETWORK_CHANGED, context);
        } else if (Constants.BroadcastAction.ACTION_MSG_CENTER.equals(action)
                && intent.getIntExtra(Constants.BCExtraKey.BC_CENTER_ACTION_TYPE, -1)
                == Constants.BCActionType.BC_CENTER_ACTION_SEND_HEARTBEAT) {
            JDPushEventHandler.getInstance().sendJDMessage(Constants.HandlerActionType.ACTION_TYPE_SEND_MSG_TO_SERVER,
                    (short) 0, context);
            // Checked after sending, so the heartbeat that fired always goes out. Once heartbeats
            // are switched off, no further alarm is started and the chain ends.
            if (HeartbeatManager.getInstance().isOpenHeartBeat()) {
                HeartbeatManager.getInstance().startHeart(context);
            }
        }
    }
}
