/*
 * Turns server-sent Base64 text back into a UTF-8 string.
 */
package com.jd.jdmerchants.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

public class EncryptUtils {

    /**
     * The server sends the protected fields (phone numbers, mails, vendor data) as Base64 of their
     * UTF-8 text; an empty or null value comes back unchanged.
     */
    public static String decryptToString(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Base64.decode throws IllegalArgumentException on text that is not valid Base64.
        return new String(Base64.decode(value, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}
