/*
 * Appends typed fields to a PacketData's shared writer and leaves most encodings to TlvBuilder.
 * createHeader only builds a MessageHeader, which the caller passes to PacketData.setHeader before
 * any append. The bytes follow the order of the append calls.
 */
package jd.wjlogin_sdk.common;

import jd.wjlogin_sdk.common.buffer.TlvBuilder;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.MessageHeader;
import jd.wjlogin_sdk.tlvtype.tlv_0x4;

/**
 * 上报包构造器: 包头与各 TLV 写入 PacketData
 */
public final class PacketBuilder {

    // 耗时 TLV, 两个 int (耗时毫秒, 标志), 与 PacketReader 的 TlvIntPair 同 tag
    private static final short TAG_ELAPSED_TIME = 0x000e;

    public static MessageHeader createHeader(short cmd, short subCmd, short appId, int seq) {
        return TlvBuilder.buildHeader(cmd, subCmd, clientInfo(appId), seq);
    }

    public static void appendTlv4(PacketData data, tlv_0x4 tlv) {
        TlvBuilder.writeTag4Info(data.getWriter(), tlv);
    }

    public static void appendClientInfo(PacketData data, short appId, String networkType) {
        TlvBuilder.writeClientInfoWithNetwork(data.getWriter(), clientInfo(appId), networkType);
    }

    public static void appendMessage(PacketData data, String message) {
        TlvBuilder.writeTag16String(data.getWriter(), message);
    }

    public static void appendElapsedTime(PacketData data, int elapsed, byte flag) {
        // Tag, then a length of 8 for the two 4-byte ints below.
        data.getWriter().writeShortAndInt(TAG_ELAPSED_TIME, 8);
        data.getWriter().writeInt(elapsed);
        // The byte widens with its sign, so a flag of (byte) 0x80 is written as the int -128.
        data.getWriter().writeInt(flag);
    }

    public static void appendExtra(PacketData data, String extra) {
        TlvBuilder.writeTag24String(data.getWriter(), extra);
    }

    /**
     * Only the app id is set; every other field keeps ClientInfo's defaults.
     */
    private static ClientInfo clientInfo(short appId) {
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setDwAppID(appId);
        return clientInfo;
    }
}
