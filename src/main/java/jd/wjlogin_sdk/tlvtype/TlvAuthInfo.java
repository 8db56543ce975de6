/*
 * Write-only holder for this TLV's two shorts and two strings. Only setters are declared, so
 * nothing reads the values back through this class.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x03: 授权信息, 两个 short 与两个字符串
 */
public class TlvAuthInfo {

    private short firstShort;
    private short secondShort;
    private String firstString;
    private String secondString;

    public void setFirstShort(short firstShort) {
        this.firstShort = firstShort;
    }

    public void setSecondShort(short secondShort) {
        this.secondShort = secondShort;
    }

    public void setFirstString(String firstString) {
        this.firstString = firstString;
    }

    public void setSecondString(String secondString) {
        this.secondString = secondString;
    }
}
