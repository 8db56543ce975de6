/*
 * One string field, set through the setter and not read here.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x37 (55): 字符串
 */
public class tlv_0x37 {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
