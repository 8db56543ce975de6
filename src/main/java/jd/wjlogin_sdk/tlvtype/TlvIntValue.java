/*
 * Single int set through its setter; no getter is declared.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x5C (92): 一个 int
 */
public class TlvIntValue {

    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
