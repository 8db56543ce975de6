/*
 * Reads the device Wi-Fi MAC address as text. getMacAddressStr asks WifiManager first; on API 23
 * and above, or when it gets the placeholder value, it reads the hardware address of the wlan0
 * interface instead. getLocalMacAddress passes the result to a listener.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

public class TelephoneUtils {

	private final static String TAG = "TelephoneUtils";
	static final String SDK_23_WIFI_MAC = "02:00:00:00:00:00";

	/**
	 * Synchronized on the class, so concurrent callers are served one at a time; if the listener's
	 * setMacAddress throws, the catch calls it again with null.
	 */
	public static synchronized void getLocalMacAddress(MacAddressListener listener, Context context) {
		try {
			final String macAddress = getMacAddressStr(context);
			listener.setMacAddress(macAddress);
		} catch (Exception e) {
			listener.setMacAddress(null);
		}
	}

	public static String getMacAddressStr(Context context) {
		String mac = "";
		// Every exception is swallowed and the current value of mac is returned: empty if the
		// failure comes before the Wi-Fi read. Below API 23, a null from getMacAddress makes
		// equals throw, so null is returned.
		try {
			if (context == null) {
				throw new NullPointerException("getMacAddressStr(), context is null");
			}
			// wifi mac address
			WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifiMan == null) {
				throw new IllegalStateException("Can't get WifiManager.");
			}
			WifiInfo wifiInfo = wifiMan.getConnectionInfo();
			mac = wifiInfo.getMacAddress();

			if (Build.VERSION.SDK_INT >= 23 || mac.equals(SDK_23_WIFI_MAC)) {
				mac = getWifiMacAddressOver23();
			}
		} catch (Exception e) {
		}
		return mac;
	}

	/**
	 * android6.0及以上系统获取本机mac地址工具类
	 * @return mac地址
	 */
	public static String getWifiMacAddressOver23() {
		try {
			// Only the first interface named wlan0, ignoring case, is used; without one the result
			// is empty.
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) {
					continue;
				}
				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					// For a byte, %02x prints the unsigned value, so bytes 0A and -1 give
					// "0a:ff:", which is trimmed to "0a:ff" below.
					res1.append(String.format("%02x:", b));
				}

				// A zero-length address leaves the builder empty, so the trim is skipped and "" is
				// returned.
				if (res1.length() > 0) {
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception e) {
		}
		return "";
	}

}
