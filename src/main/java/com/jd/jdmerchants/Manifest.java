/*
 * Defines string constants naming the custom push-messaging permissions under the application-id
 * prefix, nested in a permission class for reference from code.
 */
package com.jd.jdmerchants;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jd.jdmerchants.online.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.jd.jdmerchants.online.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.jd.jdmerchants.online.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.jd.jdmerchants.online.permission.MIPUSH_RECEIVE";
    }
}
