/*
 * Mutable settings object made only through Builder; its package-private fields are read by
 * CrashReportConfig.
 */
package com.weltetia.sdk.jdcrashreport;

import android.content.Context;

/**
 * What the app gives JdCrashReport.init: its context, the crash report app id and the signed-in
 * user.
 */
public class JDCrashReportConfig {

    Context context;
    String appId;
    String userId;
    /**
     * Crashes kept in memory between two batch uploads.
     */
    public int maxPendingCount = 10;

    /**
     * Private so that instances come only from Builder.
     */
    private JDCrashReportConfig() {
    }

    public static class Builder {

        /**
         * Builder fills this one instance and build returns it, so setters called after build
         * still change the config already returned.
         */
        private final JDCrashReportConfig config = new JDCrashReportConfig();

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public JDCrashReportConfig build() {
            return config;
        }
    }
}
