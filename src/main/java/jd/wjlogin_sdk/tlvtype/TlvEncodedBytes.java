/*
 * Single text value set through its setter; no getter is declared.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x0A (10): 字节经 TextCodec 编码后的文本
 */
public class TlvEncodedBytes {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
