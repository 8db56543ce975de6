/*
 * Builds the request header and writes individual tag, length and value entries onto a
 * PacketWriter. buildHeader sets version 0x112, which is 274, the value PacketReader.readTlvs
 * treats as using int lengths. Each helper follows its two-byte tag with an int. Some helpers
 * precompute that int and emit it through writeShortAndInt before short-counted strings; others
 * let writeIntString or writeBytes emit the count. Precomputed lengths are fixed sizes plus
 * PacketWriter.utf8ShortLength for each string, so they must cover the same fields that are then
 * written.
 */
package jd.wjlogin_sdk.common.buffer;

import android.util.Log;

import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.FLDeviceInfo;
import jd.wjlogin_sdk.model.MessageHeader;
import jd.wjlogin_sdk.tlvtype.tlv_0x4;
import jd.wjlogin_sdk.util.TextCodec;

/**
 * 协议 header 构造器
 */
public final class TlvBuilder {

    public static MessageHeader buildHeader(short cmd, short subCmd, ClientInfo clientInfo,int seq) {
        MessageHeader header = new MessageHeader();
        header.setFlUid((short)1);
        // FlLen starts at 0; once writeHeader writes it, PacketBuffer keeps overwriting that slot
        // with the running packet size.
        header.setFlLen(0L);
        header.setPartition(1);//默认值
        header.setSeq(seq);
        header.setClientIp(0);
        header.setCmd((short) 15);
        header.setSubCmd(subCmd);
        if(clientInfo != null) {
            header.setAppId(clientInfo.getDwAppID());
        }
        // 0x112 is 274, which PacketReader.readTlvs takes as the int-length form.
        header.setVersion((short)0x112);
        header.setStatus((byte)0);
        return header;
    }

    /**
     * TAG 0x0010, 第一个参数是 tlv 的 tag, 第二个参数是 tlv 的值
     */
    public static void writeTag16String(PacketWriter writer, String value) {
        // Null or empty values still produce an entry: the tag, followed by an int length of 0 and
        // no data.
        if (value == null || value.length() == 0) {
            writer.writeShortAndInt((short) 0x0010, 0x0);

        } else {
            writer.writeShort((short) 0x0010);
            writer.writeIntString(value);
        }
    }

    /**
     * TAG 0x0048, 第一个参数是 tlv 的 tag, 第二个参数是 tlv 的值
     */
    public static void writeClientInfo(PacketWriter writer, ClientInfo clientInfo) {
        // The 8 covers the four two-byte counts written below; e.g. name "abc", brand "xy", model
        // "m1" and an empty reserve give 8 + 3 + 2 + 2 + 0 = 15, exactly the bytes that follow.
        // clientInfo must not be null here.
        int len = 8 + writer.utf8ShortLength(clientInfo.getDeviceName())
                + writer.utf8ShortLength(clientInfo.getDeviceBrand())
                + writer.utf8ShortLength(clientInfo.getDeviceModel())
                + writer.utf8ShortLength(clientInfo.getReserve());
        writer.writeShortAndInt((short) 0x48, len);
        writer.writeShortString(clientInfo.getDeviceName());
        writer.writeShortString(clientInfo.getDeviceBrand());
        writer.writeShortString(clientInfo.getDeviceModel());
        writer.writeShortString(clientInfo.getReserve());

        // Logs the length and several clientInfo fields at info level under the tag tlv0x8;
        // nothing is added to the packet.
        Log.i("tlv0x8", " len:" + len
                + "getClientType:" + clientInfo.getClientType()
                + "  getAppName:"+clientInfo.getAppName()
                +"  getArea:"+clientInfo.getArea()
                +"  getDwAppClientVer:"+clientInfo.getDwAppClientVer()
                +"  getOsVer:"+clientInfo.getOsVer()
                +"  getScreen"+clientInfo.getScreen()
                +"  getArea:"+clientInfo.getArea()
                +"  getUuid:"+clientInfo.getUuid()
                +"  getDwGetSig:"+clientInfo.getDwGetSig());
    }

    /**
     * TAG 0x0008, 第一个参数是 tlv 的 tag, 第二个参数是 tlv 的值
     */
    public static void writeClientInfoWithNetwork(PacketWriter writer, ClientInfo clientInfo, String netWorkType) {
        // With no clientInfo, only one entry with an int length of 0 is written.
        if (clientInfo == null) {
            writer.writeShortAndInt((short) 0x0010, 0x0);
            return;
        }
        // This fixed string is written last, and its 5 bytes are part of len.
        String dwAppId = "3.0.0";
        // The 26 fixed bytes are the short 2, the app id short, the int from getDwGetSig and nine
        // two-byte string counts: 2 + 2 + 4 + 18. The string lengths are summed in a different
        // order from the writes, which does not change the total.
        int len = 2 + 8 * 3 + writer.utf8ShortLength(clientInfo.getClientType())
                + writer.utf8ShortLength(clientInfo.getAppName())
                + writer.utf8ShortLength(clientInfo.getArea())
                + writer.utf8ShortLength(clientInfo.getDwAppClientVer())
                + writer.utf8ShortLength(netWorkType)
                + writer.utf8ShortLength(clientInfo.getOsVer())
                + writer.utf8ShortLength(clientInfo.getScreen())
                + writer.utf8ShortLength(clientInfo.getUuid())
                + writer.utf8ShortLength(dwAppId);
        writer.writeShortAndInt((short) 0x0008, len);
        writer.writeShort2((short) 2);
        writer.writeShort2(clientInfo.getDwAppID());
        writer.writeShortString(clientInfo.getClientType());
        writer.writeShortString(clientInfo.getOsVer());
        writer.writeShortString(clientInfo.getDwAppClientVer());
        writer.writeShortString(clientInfo.getScreen());
        writer.writeShortString(clientInfo.getAppName());
        writer.writeShortString(netWorkType);
        writer.writeShortString(clientInfo.getArea());
        writer.writeShortString(clientInfo.getUuid());
        // A bare int sits between the uuid string and the final string.
        writer.writeInt(clientInfo.getDwGetSig());
        writer.writeShortString(dwAppId);

        Log.i("tlv0x8", " len:" + len
                + "getClientType:" + clientInfo.getClientType()
                + "  getAppName:" + clientInfo.getAppName()
                + "  getArea:" + clientInfo.getArea()
                + "  getDwAppClientVer:" + clientInfo.getDwAppClientVer()
                + "  netWorkType:" + netWorkType
                + "  getOsVer:" + clientInfo.getOsVer()
                + "  getScreen" + clientInfo.getScreen()
                + "  getArea:" + clientInfo.getArea()
                + "  getUuid:" + clientInfo.getUuid()
                + "  getDwGetSig:" + clientInfo.getDwGetSig());
    }

    /**
     * TAG 0x005A
     */
    public static void writeDeviceInfo(PacketWriter writer, FLDeviceInfo jdDeviceInfo) {
        // A null device info writes nothing at all, not even the tag.
        if (jdDeviceInfo == null) {
            return;
        }
        // len is 52 plus the byte length of each of the 22 strings written below; e.g. all empty
        // strings give 52.
        int len = 26 * 2 + writer.utf8ShortLength(jdDeviceInfo.getModel())
                + writer.utf8ShortLength(jdDeviceInfo.getImei())
                + writer.utf8ShortLength(jdDeviceInfo.getMacAddress())
                + writer.utf8ShortLength(jdDeviceInfo.getOpenUDID())
                + writer.utf8ShortLength(jdDeviceInfo.getIDFA())
                + writer.utf8ShortLength(jdDeviceInfo.getIp())
                + writer.utf8ShortLength(jdDeviceInfo.getLocalIP())
                + writer.utf8ShortLength(jdDeviceInfo.getUuid())
                + writer.utf8ShortLength(jdDeviceInfo.getAppId())
                + writer.utf8ShortLength(jdDeviceInfo.getChannelInfo())
                + writer.utf8ShortLength(jdDeviceInfo.getCountry())
                + writer.utf8ShortLength(jdDeviceInfo.getProvince())
                + writer.utf8ShortLength(jdDeviceInfo.getCity())
                + writer.utf8ShortLength(jdDeviceInfo.getClientVersion())
                + writer.utf8ShortLength(jdDeviceInfo.getDeviceType())
                + writer.utf8ShortLength(jdDeviceInfo.getLatitude())
                + writer.utf8ShortLength(jdDeviceInfo.getLongitude())
                + writer.utf8ShortLength(jdDeviceInfo.getNetworkType())
                + writer.utf8ShortLength(jdDeviceInfo.getOsPlatform())
                + writer.utf8ShortLength(jdDeviceInfo.getOsVersion())
                + writer.utf8ShortLength(jdDeviceInfo.getResolution())
                + writer.utf8ShortLength(jdDeviceInfo.getReserve());
        writer.writeShortAndInt((short) 0x5A, len);
        writer.writeShortString(jdDeviceInfo.getModel());
        writer.writeShortString(jdDeviceInfo.getImei());
        writer.writeShortString(jdDeviceInfo.getMacAddress());
        writer.writeShortString(jdDeviceInfo.getOpenUDID());
        writer.writeShortString(jdDeviceInfo.getIDFA());
        writer.writeShortString(jdDeviceInfo.getIp());
        writer.writeShortString(jdDeviceInfo.getLocalIP());
        writer.writeShortString(jdDeviceInfo.getUuid());
        writer.writeShortString(jdDeviceInfo.getAppId());
        writer.writeShortString(jdDeviceInfo.getChannelInfo());
        writer.writeShortString(jdDeviceInfo.getCountry());
        writer.writeShortString(jdDeviceInfo.getProvince());
        writer.writeShortString(jdDeviceInfo.getCity());
        writer.writeShortString(jdDeviceInfo.getClientVersion());
        writer.writeShortString(jdDeviceInfo.getDeviceType());
        writer.writeShortString(jdDeviceInfo.getLatitude());
        writer.writeShortString(jdDeviceInfo.getLongitude());
        writer.writeShortString(jdDeviceInfo.getNetworkType());
        writer.writeShortString(jdDeviceInfo.getOsPlatform());
        writer.writeShortString(jdDeviceInfo.getOsVersion());
        writer.writeShortString(jdDeviceInfo.getResolution());
        writer.writeInt(jdDeviceInfo.getStartNo());
        writer.writeShort(jdDeviceInfo.getTerminalType());
        writer.writeShortString(jdDeviceInfo.getReserve());
    }

    public static void writeTag4Info(PacketWriter writer, tlv_0x4 tlv) {
        //0x4
        if (tlv == null) {
            // A null tlv still writes the tag with a zero int length.
            writer.writeShortAndInt((short) 0x04, 0);
            return;
        }
        // The length is fixed at 52 rather than derived from the strings, and the two strings are
        // written without counts. Their bytes together must therefore total 52 for a reader that
        // skips by length to land on the next tag.
        int len = 2 * 26;
        writer.writeShortAndInt((short) 0x04, len);
        writer.writeRawString(tlv.getStrHexVer());
        writer.writeRawString(tlv.getStrHexGuid());
        Log.i("tlv0x4 ","len:"+len+"  getStrHexVer:"+tlv.getStrHexVer()+"  getstrHexGuid:"+tlv.getStrHexGuid());
    }

    /**
     * TAG 0x005D, 写入 byte[] 数据
     */
    public static void writeTag93Bytes(PacketWriter writer, byte[] bytes) {
        // Null or empty input writes nothing, not even the tag.
        if (bytes == null || bytes.length <= 0) {
            return;
        }
        writer.writeShort((short) 0x005d);
        writer.writeBytes(bytes);
    }

    /**
     * write tag10 data byte[]
     */
    public static void writeTag10Bytes(PacketWriter writer, String value) {
        // The string goes through TextCodec.encode first. For tag 10, PacketReader also passes the
        // bytes it reads through TextCodec.encode.
        byte[] loginPwd = TextCodec.encode(value);
        writer.writeShort((short) 0x000a);
        writer.writeBytes(loginPwd);
    }

    /**
     * TAG 0x0018, 第一个参数是 tlv 的 tag, 第二个参数是 tlv 的值
     */
    public static void writeTag24String(PacketWriter writer, String value) {
        // Same scheme as writeTag16String with tag 0x0018: null or empty gives the tag and a zero
        // int length, and anything else gives an int-counted string.
        if (value == null || value.length() == 0) {
            writer.writeShortAndInt((short) 0x0018, 0x0);
        } else {
            writer.writeShort((short) 0x0018);
            writer.writeIntString(value);
        }
    }
}
