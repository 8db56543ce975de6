/*
 * Routes every crypto operation through one native entry point, selected by an integer command
 * code, in a library loaded when the class initializes; each wrapper except the random one returns
 * null for empty input without calling native code.
 */
package com.weltetia.sdk.jdcommoncrypto;

public class jdcommoncrypto {
    static {
        System.loadLibrary("jdcc");
    }

    public static byte[] encrypt(byte[] encT, byte[] dataT) {
        // A null dataT throws NullPointerException here, before the native call.
        return dataT.length == 0 ? null : jniCommand(1, encT, dataT);
    }

    public static byte[] decrypt(byte[] encT, byte[] dataT) {
        return dataT.length == 0 ? null : jniCommand(2, encT, dataT);
    }

    public static byte[] sha1(byte[] dataT) {
        return dataT.length == 0 ? null : jniCommand(3, null, dataT);
    }

    public static byte[] sha256(byte[] dataT) {
        return dataT.length == 0 ? null : jniCommand(4, null, dataT);
    }

    /**
     * The length argument is never passed on; native code receives fixed one-byte arrays.
     */
    public static byte[] genRandom(@SuppressWarnings("unused") int length) {
        return jniCommand(5, new byte[]{0}, new byte[]{0});
    }

    public static byte[] jshEncrypt(byte[] dataT) {
        return dataT.length == 0 ? null : jniCommand(9, null, dataT);
    }

    public static byte[] jshDecrypt(byte[] dataT) {
        return dataT.length == 0 ? null : jniCommand(10, null, dataT);
    }


    private static native byte[] jniCommand(final int type, final byte[] encT, final byte[] dataT);
}
