/*
 * Packs a short into two bytes, high byte first, and reads it back; for example, 0x1234 gives
 * {0x12, 0x34}.
 */
package com.weltetia.jdpush_new.util;

/**
 * Conversions between a short and the two big-endian bytes of a frame header.
 */
public class NumberUtil {

    public static byte[] get2ByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static short getShortArray(byte[] bytes) {
        // The & 0xFF masks stop a byte such as 0xFE from sign-extending into the high bits. Only
        // the first two bytes are read.
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }
}
