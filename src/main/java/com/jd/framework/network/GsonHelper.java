/*
 * Creates one Gson lazily on first use; the synchronized getter stops two threads from each
 * building their own.
 */
package com.jd.framework.network;

import com.google.gson.Gson;

/**
 * The one Gson shared by the network converters and the local stores.
 */
public class GsonHelper {

    private static Gson mGson;

    private GsonHelper() {
    }

    public static synchronized Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
