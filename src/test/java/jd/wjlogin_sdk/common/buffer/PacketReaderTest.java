/*
 * Builds a report packet with PacketBuilder and reads it back with PacketReader. readHeader comes
 * before readTlvs, because the reader moves through the bytes in order. The header is checked
 * field by field. The TLV list keeps only the message and elapsed-time entries, while the other
 * TLVs are passed over. A copy missing its last byte still yields the two entries read before the
 * cut.
 */
package jd.wjlogin_sdk.common.buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import jd.wjlogin_sdk.common.PacketBuilder;
import jd.wjlogin_sdk.common.PacketData;
import jd.wjlogin_sdk.model.MessageHeader;
import jd.wjlogin_sdk.tlvtype.TlvContainer;
import jd.wjlogin_sdk.tlvtype.TlvHexString;
import jd.wjlogin_sdk.tlvtype.TlvIntPair;
import jd.wjlogin_sdk.tlvtype.tlv_0x4;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PacketReaderTest {

    private static byte[] reportPacket() {
        PacketData packet = new PacketData();
        packet.setHeader(PacketBuilder.createHeader((short) 256, (short) 257, (short) 42, 3));
        // The cast picks the tlv_0x4 overload for a null argument.
        PacketBuilder.appendTlv4(packet, (tlv_0x4) null);
        PacketBuilder.appendClientInfo(packet, (short) 42, "WIFI");
        PacketBuilder.appendMessage(packet, "hi");
        PacketBuilder.appendElapsedTime(packet, 1500, (byte) 1);
        PacketBuilder.appendExtra(packet, "x");
        return packet.toBytes();
    }

    @Test
    public void builtPacketParsesBack() {
        byte[] bytes = reportPacket();
        PacketReader reader = new PacketReader(bytes);

        MessageHeader header = reader.readHeader();
        // The header's length covers the whole packet, header included.
        assertEquals(bytes.length, header.getFlLen());
        assertEquals(15, header.getCmd());
        assertEquals(257, header.getSubCmd());
        assertEquals(42, header.getAppId());
        assertEquals(3, header.getSeq());
        assertEquals(0x112, header.getVersion());

        // tags 0x04, 0x08 and 0x18 are skipped by their length; 0x10 and 0x0E are kept
        TlvContainer tlvs = reader.readTlvs();
        assertEquals(2, tlvs.size());
        // The message "hi" is kept as the hex of its bytes, 0x68 and 0x69.
        assertEquals("6869", ((TlvHexString) tlvs.get(0)).getValue());
        // The elapsed-time entry keeps 1500 as its first value, and the byte 1 passed with it as
        // its second.
        assertEquals(1500, ((TlvIntPair) tlvs.get(1)).getFirst());
        assertEquals(1, ((TlvIntPair) tlvs.get(1)).getSecond());
    }

    @Test
    public void truncatedPacketKeepsTheTlvsReadBeforeTheCut() {
        byte[] bytes = reportPacket();
        // cut inside the trailing 0x18 TLV (2 tag + 4 length + 1 value bytes)
        PacketReader reader = new PacketReader(Arrays.copyOf(bytes, bytes.length - 1));
        // The header must still be read first, so that readTlvs starts at the first TLV.
        reader.readHeader();

        TlvContainer tlvs = reader.readTlvs();
        // The incomplete trailing TLV adds no entry and throws nothing, and the two entries read
        // before it are kept.
        assertEquals(2, tlvs.size());
    }
}
