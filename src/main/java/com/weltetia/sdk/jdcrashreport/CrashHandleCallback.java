/*
 * Callback that receives a crash's type and stack text and returns ordered key/value pairs to
 * attach to it.
 */
package com.weltetia.sdk.jdcrashreport;

import java.util.LinkedHashMap;

/**
 * Lets the app add its own key/value pairs to a crash before it is reported.
 */
public interface CrashHandleCallback {
    LinkedHashMap<String, String> appendExtraData(String crashType, String crashStack);
}
