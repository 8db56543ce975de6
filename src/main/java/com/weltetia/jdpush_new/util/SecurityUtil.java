/*
 * Converts frame bodies between plain text and Base64 of its UTF-8 bytes; decrypt reverses encrypt
 * exactly.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;
import android.util.Base64;

import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Encoding of frame bodies on the push connection: Base64 of the UTF-8 text, so the same body
 * always gives the same length.
 */
public class SecurityUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String text) {
        // NO_WRAP keeps the output on one line. The length is 4 × ceil(bytes / 3), so 5 bytes give
        // 8 characters. The text must not be null.
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * Returns null for a null body.
     */
    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, and
        // nothing here catches it.
        return new String(Base64.decode(text, Base64.NO_WRAP), UTF_8);
    }

    /**
     * Decodes a body read from the long connection.
     */
    public static String tcpDecrypt(String text, Context context, Socket socket) {
        return decrypt(text);
    }
}
