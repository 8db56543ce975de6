/*
 * Stores the given byte array by reference, without copying.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x11 (17): 原始字节
 */
public class TlvByteArray {

    private byte[] value;

    public void setValue(byte[] value) {
        this.value = value;
    }
}
