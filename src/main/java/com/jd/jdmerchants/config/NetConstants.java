package com.jd.jdmerchants.config;

import com.jd.jdmerchants.R;

/**
 * 服务器接口
 */
public class NetConstants {

    /**
     * The constant COMMON_URL_PREFIX.
     */
    public static final String COMMON_URL_PREFIX = "client/";

    /**
     * Gets base server url.
     *
     * @return the base server url
     */
    public static String getBaseServerUrl() {
        // The base URL comes from a string resource, so the server changes per build flavor or
        // resource set, and GlobalConfig must already hold the context before this is called.
        return GlobalConfig.getInstance().getApplicationContext().getString(R.string.server_url);
    }
}
