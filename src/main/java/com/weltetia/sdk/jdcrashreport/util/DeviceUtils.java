/*
 * Collects device and environment values for crash reports: ids, build fields, screen size,
 * network type and a ROM description. Most getters catch failures and return a marker such as
 * "fail" or "unknown" instead of throwing, so report parameters stay filled. ROM detection reads
 * system properties by running the shell getprop command once and parsing its "[key]: [value]"
 * lines into a static map that later lookups reuse. The Context comes from CrashReportConfig, so
 * the getters that need it depend on it having been set.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.identity.IdProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtils {

    /**
     * Null until the first getSystemProperty call; after that it is never rebuilt, so a failed or
     * empty getprop read leaves it empty for the rest of the process.
     */
    private static Map<String, String> props;

    static String getUuid() {
        // A configured id takes precedence; IdProvider is asked only when that id is null or
        // empty.
        String uuid = CrashReportConfig.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            uuid = IdProvider.getUuid();
        }
        return uuid;
    }

    /**
     * 获取设备品牌
     */
    static String getBrand() {
        try {
            // All spaces are removed, so "Foo Bar X" becomes "FooBarX"; a failure such as a null
            // field yields "fail".
            return Build.BRAND.replaceAll(" ", "");
        } catch (Throwable e) {
            CrashLog.error("DeviceUtils", e);
        }
        return "fail";
    }

    /**
     * 获取设备型号
     */
    static String getModel() {
        try {
            // Same space stripping and "fail" marker as getBrand.
            return Build.MODEL.replaceAll(" ", "");
        } catch (Throwable e) {
            CrashLog.error("DeviceUtils", e);
        }
        return "fail";
    }

    /**
     * 获取操作系统版本
     */
    public static String getOsVersion() {
        try {
            // Failure gives "unknown" here rather than "fail".
            return Build.VERSION.RELEASE.replaceAll(" ", "");
        } catch (Throwable e) {
            CrashLog.error("DeviceUtils", e);
        }
        return "unknown";
    }

    /**
     * 获取屏幕分辨率
     */
    static String getScreenSize() {
        // There is no catch here, so a missing context or window service throws to the caller;
        // during UploadTask construction that ends in report's error path.
        WindowManager windowManager = (WindowManager) CrashReportConfig.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Height comes first: a portrait display 1080 wide and 2340 tall gives "2340*1080".
        return String.format(Locale.getDefault(), "%d*%d", point.y, point.x);
    }

    /**
     * 获取系统版本 int
     */
    static int getSdkInt() {
        try {            
            // -1 marks failure, since no real SDK level is negative.
            return Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            CrashLog.error("DeviceUtils", e);
        }
        return -1;
    }

    /**
     * 获取网络状态
     */
    public static String getNetworkType() {
        // result stays "unknown" unless a mobile subtype is matched, so any exception, including
        // one from a null context, also yields "unknown".
        String result = "unknown";
        Context context = CrashReportConfig.getContext();
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return "unknown";
            }
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info == null) {
                return "unknown";
            }

            // Wi-Fi is checked before the telephony service is looked up, so it wins whatever the
            // radio reports.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WiFi";
            }
            
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, are reported as
            // "unknown".
            if (info.getType() != ConnectivityManager.TYPE_MOBILE || tm == null) {
                return "unknown";
            }

            int networkType = tm.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    result = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    result = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    result = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    result = "UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    result = "EVDO_0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    result = "EVDO_A";
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    result = "1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    result = "HSDPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    result = "HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    result = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    result = "iDen";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    result = "EVDO_B";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    result = "LTE";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    result = "eHRPD";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    result = "HSPA+";
                    break;
                // Subtypes not listed keep their numeric code, so code 20 becomes "MOBILE(20)".
                default:
                    result = "MOBILE(" + networkType + ")";
            }
        } catch (Exception e) {
            CrashLog.error("DeviceUtils", e);
        }
        return result;
    }

    private static ArrayList<String> execCommand(String[] command) {
        Process process = null;
        BufferedReader successReader = null;
        BufferedReader errorReader = null;
        ArrayList<String> result = new ArrayList<>();

        // Under low memory no process is started; the single marker line returned won't match the
        // getprop pattern, so getSystemProperty ends up with an empty map.
        if (MemoryUtils.isLowMemory()) {
            result.add("unknown(low memory)");
            return result;
        }
        try {
            // Standard output is read to the end before standard error, and both land in one list
            // in that order.
            process = Runtime.getRuntime().exec(command);
            successReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String s;
            while ((s = successReader.readLine()) != null) {
                result.add(s);
            }
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while ((s = errorReader.readLine()) != null) {
                result.add(s);
            }
        } catch (Throwable e) {
            CrashLog.error("DeviceUtils", e);
            // null, not an empty list, marks failure; getSystemProperty checks for both.
            result = null;
        } finally {
            if (successReader != null) {
                try {
                    successReader.close();
                } catch (IOException e) {
                    CrashLog.error("DeviceUtils", e);
                }
            }
            if (errorReader != null) {
                try {
                    errorReader.close();
                } catch (IOException e) {
                    CrashLog.error("DeviceUtils", e);
                }
            }
        }
        return result;
    }

    private static String getSystemProperty(String key) {
        // A blank or null key returns the same "fail" marker as an absent one.
        if (key == null || key.trim().equals("")) {
            return "fail";
        }
        // Filled lazily on the first lookup; the map is created before the command runs, so even a
        // failed read is cached.
        if (props == null) {
            props = new HashMap<>();

            ArrayList<String> properties = execCommand(new String[] { "/system/bin/sh", "-c", "getprop" });
            if (properties != null && properties.size() > 0) {
                CrashLog.info("DeviceUtils", "Successfully get 'getprop' list.");
                // Matches getprop lines such as "[ro.build.version.sdk]: [30]", giving key
                // ro.build.version.sdk and value 30. Values may be empty but keys need at least
                // one character, and lines that don't match are skipped.
                Pattern pattern = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]");
                for (String property : properties) {
                    Matcher matcher = pattern.matcher(property);
                    if (matcher.find()) {
                        props.put(matcher.group(1), matcher.group(2));
                    }
                }
                CrashLog.info("DeviceUtils", "System properties number: %d.", props.size());
            }
        }
        // A property present with an empty value returns "", which getRomInfo treats like an
        // absent one.
        if(props.containsKey(key)) {
            return props.get(key);
        }
        return "fail";
    }

    public static String getRomInfo() {
        // Probe properties are checked in a fixed order, and the first that holds a real value
        // picks the label. Some branches only test that the probe exists and take the reported
        // version from another property, which may itself be "fail".
        String miuiVersion = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miuiVersion) && !miuiVersion.equals("fail")) {
            return "XiaoMi/MIUI/" + miuiVersion;
        }

        String emuiVersion = getSystemProperty("ro.build.version.emui");
        if (!TextUtils.isEmpty(emuiVersion) && !emuiVersion.equals("fail")) {
            return "HuaWei/EMOTION/" + emuiVersion;
        }

        String lenovoSeries = getSystemProperty("ro.lenovo.series");
        if (!TextUtils.isEmpty(lenovoSeries) && !lenovoSeries.equals("fail")) {
            return "Lenovo/VIBE/" + getSystemProperty("ro.build.version.incremental");
        }

        String nubiaVersion = getSystemProperty("ro.build.nubia.rom.name");
        if (!TextUtils.isEmpty(nubiaVersion) && !nubiaVersion.equals("fail")) {
            return "Zte/NUBIA/" + nubiaVersion + "_" + getSystemProperty("ro.build.nubia.rom.code");
        }

        String meizuVersion = getSystemProperty("ro.meizu.product.model");
        if (!TextUtils.isEmpty(meizuVersion) && !meizuVersion.equals("fail")) {
            return "Meizu/FLYME/" + getSystemProperty("ro.build.display.id");
        }

        String colorOSVersion = getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(colorOSVersion) && !colorOSVersion.equals("fail")) {
            return "Oppo/COLOROS/" + colorOSVersion;
        }

        String vivoVersion = getSystemProperty("ro.vivo.os.build.display.id");
        if (!TextUtils.isEmpty(vivoVersion) && !vivoVersion.equals("fail")) {
            return "vivo/FUNTOUCH/" + vivoVersion;
        }

        String htcVersion = getSystemProperty("ro.aa.romver");
        if (!TextUtils.isEmpty(htcVersion) && !htcVersion.equals("fail")) {
            return "htc/" + htcVersion + "/" + getSystemProperty("ro.build.description");
        }

        String lewaVersion = getSystemProperty("ro.lewa.version");
        if (!TextUtils.isEmpty(lewaVersion) && !lewaVersion.equals("fail")) {
            return "tcl/" + lewaVersion + "/" + getSystemProperty("ro.build.display.id");
        }

        String simpleVersion = getSystemProperty("ro.gn.gnromvernumber");
        if (!TextUtils.isEmpty(simpleVersion) && !simpleVersion.equals("fail")) {
            return "amigo/" + simpleVersion + "/" + getSystemProperty("ro.build.display.id");
        }

        String didoVersion = getSystemProperty("ro.build.tyd.kbstyle_version");
        if (!TextUtils.isEmpty(didoVersion) && !didoVersion.equals("fail")) {
            return "dido/" + didoVersion;
        }

        // When no probe matches, fingerprint and module id are joined, giving "fail/fail" if
        // neither exists.
        return getSystemProperty("ro.build.fingerprint") + "/" + getSystemProperty("ro.build.rom.moduleID");
    }
}
