/*
 * Gathers what the push service needs to identify the app and device and to send requests the
 * server must acknowledge. Settings come from the manifest's application meta-data. The uuid, the
 * device token and the last registered SDK version are kept in PushSPUtil so they survive
 * restarts. The request builders put a JSON body into a NecessaryMessage or RecordPushInfo with
 * status "1", store it through its db helper, then pass its JSON to RetryUtil. Only the
 * device-token removal goes straight to PushShortSocket without being stored.
 */
package com.weltetia.jdpush_new.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.weltetia.jdpush_new.connect.PushShortSocket;
import com.weltetia.jdpush_new.constant.Constants;
import com.weltetia.jdpush_new.db.NecessaryPageDbUtil;
import com.weltetia.jdpush_new.db.RecordOpenPushInfoUtil;
import com.weltetia.jdpush_new.entity.MessagePage;
import com.weltetia.jdpush_new.entity.dbEntity.NecessaryMessage;
import com.weltetia.jdpush_new.entity.dbEntity.RecordPushInfo;
import com.weltetia.jdpush_new.jsonformat.PushMsgFormat;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's push settings (manifest meta-data), device facts, and the requests that the server
 * must acknowledge.
 */
public class CommonUtil {

    private static final String TAG = "CommonUtil";

    /**
     * Version of this push SDK, sent as SDK_VER.
     */
    private static final String SDK_VER = "1.0.0";

    public static String getAppID(Context context) {
        return getMetaData(context, Constants.DataKey.JDPUSH_APPID);
    }

    public static String getAppSecret(Context context) {
        return getMetaData(context, Constants.DataKey.JDPUSH_APPSECRET);
    }

    /**
     * "1" selects the test push server.
     */
    public static String getDebug(Context context) {
        return getMetaData(context, Constants.DataKey.JDPUSH_DEBUG);
    }

    /**
     * "1" turns the SDK's logcat output on.
     */
    public static String getLogCat(Context context) {
        return getMetaData(context, Constants.DataKey.JDPUSH_LOG);
    }

    /**
     * Value of the manifest's application meta-data, or null when it is not set.
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A numeric manifest value comes back from Bundle.get as a number and is turned into
            // text, so an app id of 12345 gives "12345". A missing metaData bundle also gives
            // null.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string rather than null, unlike the meta-data
            // getters.
            return "";
        }
    }

    /**
     * Android release of the device, sent as OS_VER.
     */
    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVer(Context context) {
        return SDK_VER;
    }

    /**
     * Build of the device's system, sent as ROM.
     */
    public static String getDeviceVersion() {
        return Build.DISPLAY;
    }

    /**
     * Name of the process this runs in, or null when it is not found.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list falls through to null, which
        // JdPushCrashHandler then prints as the text "null".
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. Matching compares only the full class
        // name, not the package of the service's component.
        List<ActivityManager.RunningServiceInfo> services = manager == null ? null : manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Id of this installation, made once and kept.
     */
    public static String getUuid(Context context) {
        PushSPUtil sp = PushSPUtil.getInstance();
        String uuid = (String) sp.get(context, Constants.SDKMsg.SP_DEVICE_UUID, "");
        // An empty stored value means no uuid was made yet. The new random uuid is stored before
        // it is returned, so later calls get the same id.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.put(context, Constants.SDKMsg.SP_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    /**
     * The device token: made once from the installation's uuid and kept.
     */
    public static String makeDeviceToken(Context context) {
        PushSPUtil sp = PushSPUtil.getInstance();
        String deviceToken = (String) sp.get(context, Constants.SDKMsg.SP_DEVICE_TOKEN, "");
        if (TextUtils.isEmpty(deviceToken)) {
            // The token is the uuid without its dashes, so a 36-character uuid gives a
            // 32-character token. While a token is stored it is returned as is and not derived
            // again.
            deviceToken = getUuid(context).replace("-", "");
            sp.put(context, Constants.SDKMsg.SP_DEVICE_TOKEN, deviceToken);
        }
        return deviceToken;
    }

    /**
     * Calls the listener at once, on the caller's thread, with the token from makeDeviceToken.
     */
    public static void getDeviceToken(Context context, MakeDeviceTokenListener listener) {
        listener.getDeviceToken(makeDeviceToken(context));
    }

    /**
     * True when the token has to be registered again: on the first run and whenever the SDK
     * version changed since the last registration. The current version is kept.
     */
    public static boolean registToken(Context context) {
        PushSPUtil sp = PushSPUtil.getInstance();
        String current = getSdkVer(context);
        // Checking has a side effect: a mismatch stores the current version before returning true,
        // so only the first call after a change returns true. On a first run the stored value is
        // "", so the call returns true and stores "1.0.0". A second call then returns false.
        if (current.equals(sp.get(context, Constants.SDKMsg.SP_SDK_VERSION, ""))) {
            return false;
        }
        sp.put(context, Constants.SDKMsg.SP_SDK_VERSION, current);
        return true;
    }

    /**
     * Registers the device token of the device type (2104). The request is kept until the server
     * acknowledges it, under the id app id + type + command.
     */
    public static void registerDevTokenAssembledData(Context context, int type, String devToken, short command) {
        try {
            JSONObject body = new JSONObject();
            body.put(Constants.JdPushMsg.JSON_KEY_DEVTOKEN, devToken);
            body.put(Constants.JdPushMsg.JSON_KEY_MODLE, type);
            // The id includes the command, which keeps register entries apart from bind and unbind
            // entries of the same type. For example, app id "A", type 1 and command 2104 give
            // "A12104".
            sendNecessary(context, getAppID(context) + type + command, command, body.toString(), type);
        } catch (JSONException e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
    }

    /**
     * Binds (2108) or unbinds (2110) the client id and the device token. The request is kept until
     * the server acknowledges it, under the id app id + type.
     */
    public static void assembledData(Context context, int type, String clientId, String devToken, short command) {
        try {
            JSONObject body = new JSONObject();
            body.put(Constants.JdPushMsg.JSON_KEY_CLIENTID, clientId);
            body.put(Constants.JdPushMsg.JSON_KEY_MODLE, type);
            body.put(Constants.JdPushMsg.JSON_KEY_DEVTOKEN, devToken);
            // Bind and unbind build the same id, such as "A1" for app id "A" and type 1, so both
            // commands for one type share a single kept entry under that id.
            sendNecessary(context, getAppID(context) + type, command, body.toString(), type);
        } catch (JSONException e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
    }

    private static void sendNecessary(Context context, String id, short command, String body, int type) {
        NecessaryMessage message = new NecessaryMessage();
        message.setId(id);
        message.setCommand(String.valueOf(command));
        message.setMsgBody(body);
        message.setStatus("1");
        // The request is stored before it is first sent, so it is still on record for the resend
        // after login if this attempt gets no reply.
        NecessaryPageDbUtil.getInstance(context).updateItem(message);
        RetryUtil.retryLogic(context, command, NecessaryMessage.toJson(message), type);
    }

    /**
     * Unregisters the device token (2124); this one is sent once and not kept.
     */
    public static void removeDeviceToken(Context context, int type, String devToken, short command) {
        try {
            JSONObject body = new JSONObject();
            body.put(Constants.JdPushMsg.JSON_KEY_APPID, getAppID(context));
            body.put(Constants.JdPushMsg.JSON_KEY_DEVTOKEN, devToken);
            body.put(Constants.JdPushMsg.JSON_KEY_APP_SECRET, getAppSecret(context));
            // The body carries the app secret along with the app id and the token. A null page
            // means nothing is sent, and nothing is kept for a retry.
            MessagePage page = PushMsgFormat.getUnBindDTPage(body.toString());
            if (page != null) {
                PushShortSocket.getInstance().createSocket(context, page, type, getAppID(context));
            }
        } catch (JSONException e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
    }

    /**
     * Reports that the message with the sequence was opened (2112 or 2122). The record is kept
     * until the server acknowledges it.
     */
    public static void recordOpenPushInfoAssembledData(Context context, int type, String msgSeq, String appId,
                                                       short command) {
        try {
            JSONObject body = new JSONObject();
            body.put(Constants.JdPushMsg.JSON_KEY_APPID, appId);
            body.put(Constants.JdPushMsg.JSON_KEY_MSGSEQ, msgSeq);
            body.put(Constants.JdPushMsg.JSON_KEY_ECHO, "");
            body.put(Constants.JdPushMsg.JSON_KEY_MODLE, type);
            RecordPushInfo info = new RecordPushInfo();
            info.setMsgSeq(msgSeq);
            info.setCommad(String.valueOf(command));
            info.setMsgBody(body.toString());
            info.setStatus("1");
            // The record is stored first, and RetryUtil receives the same JSON as the stored copy,
            // keyed by the message sequence.
            RecordOpenPushInfoUtil.getInstance(context).updateItem(info);
            RetryUtil.retryLogic(context, command, RecordPushInfo.toJson(info), type);
        } catch (JSONException e) {
            LogImpl.getInstance().e(TAG, e.toString());
        }
    }
}
