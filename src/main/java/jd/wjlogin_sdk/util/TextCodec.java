/*
 * Two encode overloads, chosen by argument type: bytes become single-line Base64 text, and a
 * string becomes UTF-8 bytes, with null passed through.
 */
package jd.wjlogin_sdk.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 文本与字节: 字节编码为 Base64 文本 (无换行), 字符串编码为 UTF-8 字节
 */
public final class TextCodec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * @return null 当 text 为 null
     */
    public static byte[] encode(String text) {
        return text == null ? null : text.getBytes(Charset.forName("UTF-8"));
    }
}
