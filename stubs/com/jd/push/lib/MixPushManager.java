/*
 * Stand-in for JD's mix-push SDK (com.jd.push.lib), which no registry serves here and whose
 * vendor push channels can't be had. The first register/onResume registers one instance of the
 * app's receiver class for the push broadcast (MixPushMessageReceiver.ACTION_RECEIVER_MSG), so a
 * message the bundled push SDK sends to the app reaches it; binding a client id reaches no server.
 */
package com.jd.push.lib;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class MixPushManager {

    private static MixPushMessageReceiver registeredReceiver;

    public static void initConfiguration(Context context) {
    }

    public static void register(Context context, Class<? extends MixPushMessageReceiver> receiverClass) {
        registerReceiver(context, receiverClass);
    }

    public static void onResume(Context context, Class<? extends MixPushMessageReceiver> receiverClass) {
        registerReceiver(context, receiverClass);
    }

    public static void bindClientId(Context context, String clientId) {
    }

    public static void unBindClientId(Context context, String clientId) {
    }

    private static synchronized void registerReceiver(Context context, Class<? extends MixPushMessageReceiver> receiverClass) {
        if (registeredReceiver != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        try {
            registeredReceiver = receiverClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(receiverClass.getName(), e);
        }
        IntentFilter filter = new IntentFilter(MixPushMessageReceiver.ACTION_RECEIVER_MSG);
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(registeredReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(registeredReceiver, filter);
        }
    }
}
