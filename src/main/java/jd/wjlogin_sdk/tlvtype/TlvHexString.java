/*
 * Holds this TLV's hex text, with both a getter and a setter.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x10 (16): 字节的十六进制字符串
 */
public class TlvHexString {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
