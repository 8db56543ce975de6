/*
 * Receives broadcasts and branches on three action strings: power connected, Wi-Fi state change
 * and connectivity change. None of the branches does anything, and any other action matches no
 * case, so a broadcast has no effect here.
 */
package com.weltetia.jdpush_new.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听wifi 电量
 * 
 */
public class SystemServiceReceiver extends BroadcastReceiver {
    /** 充电 */
    public static final String Action0 = "android.intent.action.ACTION_POWER_CONNECTED";
    /** 监听wifi */
    public static final String Action1 = "android.net.wifi.WIFI_STATE_CHANGED";
    /** 网络状态 */
    public static final String Action2 = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A string switch compares with equals, so the action must match one of the constants
        // exactly.
        switch (action) {
            case Action0:
                // 充电时
                break;
            case Action1:
                // wifi状态
                break;
            case Action2:
                // network状态
                break;
        }
    }
}
