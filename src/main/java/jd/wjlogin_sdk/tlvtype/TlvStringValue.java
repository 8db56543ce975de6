/*
 * Single string set through its setter; no getter is declared.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x56 (86): 字符串
 */
public class TlvStringValue {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
