/*
 * Handles JPush broadcasts: every received intent has its extras logged, custom messages are only
 * logged, and a tapped notification routes the user into the app. For a tapped notification, the
 * JSON extra payload is handed to JDMerchantsApplication. The screen to open depends on the
 * activities ActivityManager tracks. If any are tracked, GestureActivity is started when it is
 * present, and MainActivity otherwise. If none are tracked, the app starts from SplashActivity.
 */
package com.jd.jdmerchants.ui.common.push.strategy.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.ui.common.GestureActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;

public class JGPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the branches and ReadBundle work on the extras, so an intent without them is
        // dropped before anything is logged.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        L.d("[JGPushReceiver] onReceive - " + intent.getAction() + ", extras: ="
                + ReadBundle(bundle));

        // Comparing from the literal side means a null action simply falls through to the
        // unhandled branch.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            L.d("[JGPushReceiver] 接收到推送下来的自定义消息: "
                    + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            L.d("[JGPushReceiver] 用户点击打开了通知");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // An empty or missing payload leaves setNotificationInfo uncalled.
            if (!TextUtils.isEmpty(extra)) {
                JDMerchantsApplication.setNotificationInfo(extra);
            }
            // A non-empty ActivityManager stack is taken as the app already running; otherwise the
            // launch starts from the splash screen using the receiver's own context.
            if (ActivityManager.getInstance().size() > 0) {
                if (ActivityManager.getInstance().isActivityExists(GestureActivity.class)) {
                    ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(), GestureActivity.class);
                } else {
                    // MainActivity is started with a callback that calls finishActivityExceptLast
                    // on the tracked activities.
                    ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(), MainActivity.class, new Action0() {
                        @Override
                        public void call() {
                            ActivityManager.getInstance().finishActivityExceptLast();
                        }
                    });
                }
            } else {
                ActivityManager.getInstance().startActivity(context, SplashActivity.class);
            }
        } else {
            L.d("[JGPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Builds one log line per key, reading notification id as int, connection change as boolean
     * and everything else as string. The extra is expanded field by field. For example,
     * {"a":"1","b":"2"} yields "key:cn.jpush.android.EXTRA, value: [a - 1]" and the same line for
     * b. Malformed JSON logs an error and adds no lines for that key, and the loop continues.
     */
    private String ReadBundle(Bundle bundle) {
        if (bundle == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                if (TextUtils.isEmpty(extra)) {
                    L.i("This message has no Extra data");
                    // Skips only this key; the remaining keys are still appended.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(extra);
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    L.e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
