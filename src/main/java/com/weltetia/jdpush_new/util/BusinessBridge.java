/*
 * Dispatches a broadcast to receiver classes that the app registered, keyed by device type.
 * reflectionTransfer writes the map under the object's lock. transfer copies the classes out under
 * that same lock and then calls them without holding it, so a receiver that registers during
 * dispatch neither blocks nor disturbs the loop.
 */
package com.weltetia.jdpush_new.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands the SDK's broadcasts to the receivers the app registered, one receiver class per device
 * type; each is made by reflection and given the broadcast's intent.
 */
public class BusinessBridge {

    private static final String TAG = "BusinessBridge";

    private static volatile BusinessBridge instance;

    /**
     * LinkedHashMap keeps insertion order, so receivers run in the order their types were first
     * registered, and replacing a type keeps its place.
     */
    private final Map<Integer, Class<?>> listeners = new LinkedHashMap<>();

    public static BusinessBridge getInstance() {
        if (instance == null) {
            synchronized (BusinessBridge.class) {
                if (instance == null) {
                    instance = new BusinessBridge();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the receiver class for the device type, replacing the one registered before.
     */
    public synchronized void reflectionTransfer(int type, Class<?> listener) {
        listeners.put(type, listener);
    }

    /**
     * Calls onReceive of a new instance of every registered receiver class.
     */
    public void transfer(Context context, Intent intent) {
        Class<?>[] classes;
        synchronized (this) {
            classes = listeners.values().toArray(new Class<?>[0]);
        }
        for (Class<?> listener : classes) {
            // newInstance needs an accessible no-argument constructor. A failing or
            // non-BroadcastReceiver class is logged and skipped, and the loop goes on. A fresh
            // instance is made on every call.
            try {
                ((BroadcastReceiver) listener.newInstance()).onReceive(context, intent);
            } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                LogImpl.getInstance().e(TAG, e.toString());
            }
        }
    }
}
