/*
 * Stand-in (stubs/): the crash report SDK's request signing. It stands in for the upload
 * server's secret: the key it derives and the sign scheme belong to that server, which can't be
 * had here, so this derives no key and signs nothing (the request goes out unsigned and the
 * server, absent, is never reached; the crash stays in the crash folder).
 */
package com.weltetia.sdk.jdcrashreport.util;

import java.util.Map;

import org.json.JSONObject;

class Crypto {

    static String deriveKey(String encryptedKey, long salt) {
        return "";
    }

    static String decrypt(String text) {
        return "";
    }

    static String sign(Map<String, String> params, JSONObject body, String functionId, String key) {
        return "";
    }
}
