/*
 * Stateless conversions between bytes and hex text, and from a long to big-endian bytes.
 */
package jd.wjlogin_sdk.util;

import java.nio.ByteBuffer;

/**
 * 字节与十六进制字符串 / long 的转换
 */
public final class ByteUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转为大写十六进制字符串, 每字节两位
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            // High nibble, then low; the mask drops the sign bits, so byte -1 (0xFF) becomes FF.
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串 (大小写均可) 转为字节数组
     */
    public static byte[] parseHexStr2Byte(String hexStr) {
        // Integer division drops a trailing odd character, so ABC gives one byte; a non-hex pair
        // throws NumberFormatException.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // Parsing FF gives 255, which the cast stores as -1.
            result[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * long 转为 8 字节, 高位在前
     */
    public static byte[] longToByte(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }
}
