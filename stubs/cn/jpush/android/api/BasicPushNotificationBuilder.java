/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves here: the default
 * notification style; the stand-in posts no notification of its own.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
