/*
 * Gives subclasses such as SampleSPImpl one protected accessor for the Gson object that
 * GsonHelper.getGson() returns.
 */
package com.jd.framework.data.impl.sp;

import com.google.gson.Gson;
import com.jd.framework.network.GsonHelper;

public class BaseSPImpl {

    protected Gson getGson() {
        return GsonHelper.getGson();
    }
}
