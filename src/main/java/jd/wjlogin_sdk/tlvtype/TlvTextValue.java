/*
 * Stores one string through its setter; nothing here reads it back.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x1E (30): 字符串
 */
public class TlvTextValue {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
