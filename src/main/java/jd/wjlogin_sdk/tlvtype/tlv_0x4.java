/*
 * Read-only pair of hex strings that PacketBuilder.appendTlv4 passes to TlvBuilder.writeTag4Info.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x04: 版本与 GUID 的十六进制串, 不带长度前缀, 合计 52 字节
 */
public class tlv_0x4 {

    private String strHexVer;
    private String strHexGuid;

    public String getStrHexVer() {
        return strHexVer;
    }

    public String getStrHexGuid() {
        return strHexGuid;
    }
}
