/*
 * Holds the value in a long; only a setter is declared.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x15 (21): 跳过一段数据后的 int 值
 */
public class TlvLongValue {

    private long value;

    public void setValue(long value) {
        this.value = value;
    }
}
