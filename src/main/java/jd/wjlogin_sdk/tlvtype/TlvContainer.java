package jd.wjlogin_sdk.tlvtype;

import java.util.ArrayList;

/**
 * PacketReader.readTlvs 读出的 TLV, 按包内顺序
 */
public class TlvContainer extends ArrayList<Object> {
}
