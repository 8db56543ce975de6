/*
 * Wraps one PacketWriter that the header and every appended TLV write to, so bytes appear in call
 * order.
 */
package jd.wjlogin_sdk.common;

import jd.wjlogin_sdk.common.buffer.PacketWriter;
import jd.wjlogin_sdk.model.MessageHeader;

/**
 * 一个待发送的包: 先 setHeader, 再由 PacketBuilder 追加 TLV, 最后 toBytes
 */
public final class PacketData {

    private final PacketWriter writer = new PacketWriter();

    public void setHeader(MessageHeader header) {
        writer.writeHeader(header);
    }

    /**
     * Package-private, so only code in this package appends.
     */
    PacketWriter getWriter() {
        return writer;
    }

    public byte[] toBytes() {
        return writer.toByteArray();
    }
}
