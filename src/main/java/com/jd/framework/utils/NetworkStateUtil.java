/*
 * Reads connectivity state from the system ConnectivityManager and the wlan0 hardware address from
 * the Java network interface list. isNetworkConnected uses the application context held by
 * ConfigProvider, while getNetworkTypeName uses the caller's context. Both go through
 * getActiveNetworkInfo and treat a missing service or network as not connected.
 */
package com.jd.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jd.framework.ConfigProvider;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkStateUtil {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null, the same answer as having no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo(ConfigProvider.getConfigInstance().getApplicationContext());
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "MOBILE" … for the active network, "NONE" without one.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is not yet connected also reports NONE.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * Hardware address of the wlan0 interface as "aa:bb:…", "" when it can't be read.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only an interface named wlan0, in any letter case, is read, and the first match
                // returns, so no other interface can change the result.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte is masked to 0..255 and joined with colons, so six bytes give six
                    // two-digit groups and five colons, 17 characters.
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface is named wlan0 or when listing the interfaces throws.
        return "";
    }
}
