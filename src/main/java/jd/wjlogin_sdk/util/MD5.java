/*
 * Hashes UTF-8 text with MD5 and returns lowercase hex: all 32 characters, or the 16 at indexes 8
 * to 23.
 */
package jd.wjlogin_sdk.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 小写十六进制
 */
public final class MD5 {

    /**
     * 32 位 MD5 (UTF-8 字节)
     */
    public static String encrypt32(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            // parseByte2HexStr emits uppercase, so the result is lowered here.
            return ByteUtil.parseByte2HexStr(hash).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this wraps a checked exception that does
            // not arise in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 16 位 MD5: 32 位结果的第 9 到 24 位
     */
    public static String encrypt16(String text) {
        return encrypt32(text).substring(8, 24);
    }
}
