/*
 * Holds one process-wide Config in a static field; setConfigInstance must run before any
 * getConfigInstance call, which otherwise throws a RuntimeException.
 */
package com.jd.framework;

public class ConfigProvider {

    private static Config mConfig;

    public static void setConfigInstance(Config configInstance) {
        mConfig = configInstance;
    }

    public static Config getConfigInstance() {
        if (mConfig == null) {
            throw new RuntimeException("must set config instance before use");
        }
        return mConfig;
    }

}
