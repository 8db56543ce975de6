package com.jd.jdmerchants;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jd.jdmerchants.online";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "OnlineServer";
    public static final int VERSION_CODE = 261;
    public static final String VERSION_NAME = "2.6.1";
}
