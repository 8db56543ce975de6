/*
 * Reads the active network from ConnectivityManager and maps it to a small integer code.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state as the push connection sees it: 0 no network, 1 a network that is not connected,
 * 2 wifi, 3 any other connected network.
 */
public class NetWorkUtil {

    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no active network and gives 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        if (!info.isConnected()) {
            return 1;
        }
        // A connected wifi network gives 2, and a connected mobile network gives 3.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 3;
    }
}
