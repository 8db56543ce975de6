/*
 * Handles JPush broadcasts by logging each intent with a readable dump of its extras. Custom
 * messages are only logged. A notification tap stores any extra payload on the application object,
 * then routes the user based on the ActivityManager stack. With activities open, it brings an
 * existing gesture screen forward, or else starts MainActivity and trims the stack. With none
 * open, it starts the splash screen. ReadBundle serves only the logging.
 */
package com.jd.jdmerchants.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.splash.SplashActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        L.d("[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + ReadBundle(bundle));

        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//自定义消息
            L.d("[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//点击通知

            L.d("[JPushReceiver] 用户点击打开了通知");


            // The payload is saved before any activity starts, so whichever screen opens next can
            // read it from the application.
            if (!bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                JDMerchantsApplication app = (JDMerchantsApplication) context.getApplicationContext();
                app.setNotificationInfo(bundle.getString(JPushInterface.EXTRA_EXTRA));
            }

            // A non-empty managed stack is taken to mean the app process is already running.
            if (ActivityManager.getInstance().size() > 0) {//App进程存在
                if (ActivityManager.getInstance().isActivityExists(GestureActivity.class)) {
                    // Uses the global application context rather than the receiver's context to
                    // start the activity.
                    ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(), GestureActivity.class);
                } else {//除手势密码页面外，保留一个页面
                    ActivityManager.getInstance().startActivity(GlobalConfig.getInstance().getApplicationContext(), MainActivity.class, new Action0() {
                        @Override
                        public void call() {
                            // Passed as the start callback, so trimming to the last activity is
                            // tied to launching MainActivity.
                            ActivityManager.getInstance().finishActivityExceptLast();
                        }
                    });
                }
            } else {
                // With no activities, the normal launch path runs through splash using the
                // receiver's own context.
                ActivityManager.getInstance().startActivity(context, SplashActivity.class);
            }

        } else {
            L.d("[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String ReadBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is formatted by type: the notification ID as an int, the connection change as a
        // boolean, the extra JSON flattened to one line per field, and the rest as strings.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is skipped with an info log rather than being parsed.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    L.i("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // For example, the extra {"a":"1","b":"2"} adds two lines: "[a - 1]" and
                        // "[b - 2]", each prefixed with the extra's key.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Lines already appended stay in the dump; only the extra's remaining fields
                    // are lost.
                    L.e("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
