/*
 * Encodes text to single-line Base64 and back; for example, "hi" becomes "aGk=". decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Form in which crash texts are kept in memory and in the crash folder: Base64 of the UTF-8 text.
 */
public class CrashCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF_8);
    }
}
