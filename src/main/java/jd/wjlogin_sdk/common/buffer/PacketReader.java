/*
 * Parses a received packet. The bytes are wrapped in a PacketBuffer and flipped, readHeader
 * decodes the fixed 31-byte header into a MessageHeader, and readTlvs then walks the remaining
 * bytes as tag, length and value entries into a TlvContainer. readHeader must run first, because
 * readTlvs uses the header's version to decide whether each length field is an int or a short.
 * Known tags become typed TLV objects and unknown ones are skipped by their length. Any parse
 * failure stops the walk and is reported, and the entries read so far are still returned.
 */
package jd.wjlogin_sdk.common.buffer;

import jd.wjlogin_sdk.common.ErrorReporter;
import jd.wjlogin_sdk.model.MessageHeader;
import jd.wjlogin_sdk.tlvtype.TlvAuthInfo;
import jd.wjlogin_sdk.tlvtype.TlvByteArray;
import jd.wjlogin_sdk.tlvtype.TlvContainer;
import jd.wjlogin_sdk.tlvtype.TlvEncodedBytes;
import jd.wjlogin_sdk.tlvtype.TlvHexString;
import jd.wjlogin_sdk.tlvtype.TlvIntPair;
import jd.wjlogin_sdk.tlvtype.TlvIntValue;
import jd.wjlogin_sdk.tlvtype.TlvLongValue;
import jd.wjlogin_sdk.tlvtype.TlvStringValue;
import jd.wjlogin_sdk.tlvtype.TlvTextValue;
import jd.wjlogin_sdk.tlvtype.tlv_0x37;
import jd.wjlogin_sdk.util.ByteUtil;
import jd.wjlogin_sdk.util.TextCodec;

/**
 * 包内存读取类
 */
public final class PacketReader {

    private PacketBuffer buffer;

    /**
     * Set by readHeader and read by readTlvs; it stays null until readHeader runs.
     */
    private MessageHeader header;

    public PacketReader(byte[] data) {
        this.buffer = new PacketBuffer(data);
        // Wrapping leaves the position after the data; flipping sets the limit to the data length
        // and the cursor back to 0.
        this.buffer.flip2();
    }

    /**
     * read Header info
     */
    public final MessageHeader readHeader() {
        // Field order and widths must match PacketWriter.writeHeader: a short, a long, three ints,
        // four shorts and a byte, 2 + 8 + 12 + 8 + 1 = 31 bytes.
        header = new MessageHeader();
        header.setFlUid(this.buffer.readShort());
        header.setFlLen(this.buffer.readLong());
        header.setPartition(this.buffer.readInt());
        header.setSeq(this.buffer.readInt());
        header.setClientIp(this.buffer.readInt());

        header.setCmd(this.buffer.readShort());
        header.setSubCmd(this.buffer.readShort());

        header.setAppId(this.buffer.readShort());
        header.setVersion(this.buffer.readShort());

        header.setStatus(this.buffer.readByte());
        return header;
    }

    /**
     * Read the Tlvs
     *
     * @return TLV container
     */
    public final TlvContainer readTlvs() {
         TlvContainer tlvs = new TlvContainer();
        // 版本号为 274 时长度字段为 int, 否则为 short
        final int SHORT_VERSION = 274;
        // bLongVersion is true only for version 274 (0x112, the value TlvBuilder.buildHeader
        // sets), and then every length field below is an int; otherwise it is a short.
        boolean bLongVersion = false;
        // This dereferences header outside the try block, so calling readTlvs before readHeader
        // throws a NullPointerException.
        short sVersion = header.getVersion();
        if (SHORT_VERSION == sVersion) {
            bLongVersion = true;
        } else {
            bLongVersion = false;
        }
        try {
            int nLimit = buffer.getLimit();
            while (this.buffer.getPosition() < nLimit) {
                // Each entry starts with a two-byte tag matched in decimal, e.g. 55 is 0x37 and 92
                // is 0x5C.
                short key = this.buffer.readShort();

                switch (key) {
                    case 3:
                        // 授权信息 Tlv003
                        if (bLongVersion) {
                            // The length is read only to move past it; the value layout below is
                            // fixed.
                            this.buffer.readInt();//len
                        } else {
                            this.buffer.readShort();//len
                        }
                        TlvAuthInfo authInfo = new TlvAuthInfo();
                        authInfo.setFirstShort(this.buffer.readShort());
                        authInfo.setSecondShort(this.buffer.readShort());
                        // Both strings use short counts even for version 274, because
                        // readShortString is called whatever bLongVersion is.
                        authInfo.setFirstString(this.buffer.readShortString());
                        authInfo.setSecondString(this.buffer.readShortString());
                        tlvs.add(authInfo);
                        break;
                    case 10:
                        TlvEncodedBytes tlvEncodedBytes = new TlvEncodedBytes();
                        if (bLongVersion) {
                            // The counted bytes are passed through TextCodec.encode before they
                            // are stored.
                            tlvEncodedBytes.setValue(TextCodec.encode(this.buffer.readIntBytes()));
                        } else {
                            tlvEncodedBytes.setValue(TextCodec.encode(this.buffer.readShortBytes()));
                        }
                        tlvs.add(tlvEncodedBytes);
                        break;
                    case 14:
                        if (bLongVersion) {
                            this.buffer.readInt();//len
                        } else {
                            this.buffer.readShort();//len
                        }
                        TlvIntPair tlvIntPair = new TlvIntPair();
                        tlvIntPair.setFirst(this.buffer.readInt());
                        tlvIntPair.setSecond(this.buffer.readInt());
                        tlvs.add(tlvIntPair);
                        break;
                    case 16:
                        TlvHexString stringValue = new TlvHexString();
                        if (bLongVersion) {
                            stringValue.setValue(ByteUtil.parseByte2HexStr(this.buffer.readIntBytes()));
                        } else {
                            stringValue.setValue(ByteUtil.parseByte2HexStr(this.buffer.readShortBytes()));
                        }
                        tlvs.add(stringValue);
                        break;
                    case 17:
                        TlvByteArray byteValue = new TlvByteArray();
                        if (bLongVersion) {
                            byteValue.setValue(this.buffer.readIntBytes());
                        } else {
                            byteValue.setValue(this.buffer.readShortBytes());
                        }

                        tlvs.add(byteValue);
                        break;
                    case 21:
                        // 跳过一段带长度的数据
                        if (bLongVersion) {
                            // A counted block is read and discarded, and then a further int that
                            // follows the block becomes the value.
                            this.buffer.readIntBytes();
                        } else {
                            this.buffer.readShortBytes();
                        }
                        TlvLongValue longValue = new TlvLongValue();
                        longValue.setValue(this.buffer.readInt());
                        tlvs.add(longValue);
                        break;
                    case 30:
                        TlvTextValue textValue = new TlvTextValue();
                        if (bLongVersion) {
                            // Tags 30, 55 and 86 share this layout, a counted string in the
                            // default charset, and differ only in the TLV type they fill.
                            textValue.setValue(this.buffer.readIntString());
                        } else {
                            textValue.setValue(this.buffer.readShortString());
                        }
                        tlvs.add(textValue);
                        break;
                    case 55:
                        tlv_0x37 stringVlue = new tlv_0x37();
                        if (bLongVersion) {
                            stringVlue.setValue(this.buffer.readIntString());
                        } else {
                            stringVlue.setValue(this.buffer.readShortString());
                        }
                        tlvs.add(stringVlue);
                        break;
                    case 86:
                        TlvStringValue tlvstringValue = new TlvStringValue();
                        if (bLongVersion) {
                            tlvstringValue.setValue(this.buffer.readIntString());
                        } else {
                            tlvstringValue.setValue(this.buffer.readShortString());
                        }
                        tlvs.add(tlvstringValue);
                        break;
                    case 92:
                        TlvIntValue intValue = new TlvIntValue();
                        if (bLongVersion) {
                            this.buffer.readInt();//len
                        } else {
                            this.buffer.readShort();//len
                        }
                        intValue.setValue(this.buffer.readInt());

                        tlvs.add(intValue);

                        break;
                    default:
                        // 未知 tag, 跳过其数据
                        int len = bLongVersion ? this.buffer.readInt() : this.buffer.readShort();
                        this.buffer.readBytes(len);
                        break;
                }
            }

        } catch (Exception e) {
            // Any exception, such as BufferUnderflowException from a bad count, is passed to
            // ErrorReporter.report with code 261 and an empty message. The loop ends, and the
            // partly filled container is still returned.
            ErrorReporter.report((short) 261, "");
        }
        return tlvs;
    }
}
