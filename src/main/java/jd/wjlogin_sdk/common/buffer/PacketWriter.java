/*
 * Builds an outgoing packet on a PacketBuffer. writeHeader lays down the fixed 31-byte header in
 * the order PacketReader.readHeader expects, callers such as TlvBuilder then append tag, length
 * and value entries, and toByteArray returns the finished bytes. Every write goes straight to the
 * buffer, which keeps the long at index 2 equal to the bytes written so far. The header must
 * therefore be written first for that slot to be its FlLen field.
 */
package jd.wjlogin_sdk.common.buffer;

import jd.wjlogin_sdk.model.MessageHeader;

/**
 * 包内存写入类
 */
public final class PacketWriter {

    private PacketBuffer buffer;
    /**
     * Stored by writeHeader; the constructor that takes a header writes the same fields but does
     * not set this.
     */
    private MessageHeader header;

    public PacketWriter() {
        this.buffer = new PacketBuffer();
    }

    private PacketWriter(MessageHeader header) {

        this.buffer = new PacketBuffer();

        this.buffer.writeShort(header.getFlUid());
        this.buffer.writeLong(header.getFlLen());

        this.buffer.writeInt(header.getPartition());
        this.buffer.writeInt(header.getSeq());
        this.buffer.writeInt(header.getClientIp());

        this.buffer.writeShort(header.getCmd());
        this.buffer.writeShort(header.getSubCmd());

        this.buffer.writeShort(header.getAppId());
        this.buffer.writeShort(header.getVersion());

        this.buffer.writeByte(header.getStatus());
    }

    private void writeByte(byte value) {
        this.buffer.writeByte(value);
    }

    private void writeLong(long value) {
        this.buffer.writeLong(value);
    }

    private MessageHeader getHeader() {
        return header;
    }

    private void writeIntString2(String value) {
        this.buffer.writeIntString(value);
    }

    // 获取int类型字符串长度
    private int utf8Length(String value) {
        if (value == null) {
            return 0;
        }

        return value.getBytes().length;
    }

    // 获取short类型字符串长度
    public final short utf8ShortLength(String value) {
        if (value == null) {
            return 0;
        }
        return (short) value.getBytes().length;
    }

    /**
     * write int to buffer
     */
    public final void writeInt(int i) {
        this.buffer.writeInt(i);
    }

    /**
     * 写 header
     */
    public final void writeHeader(MessageHeader header) {

        this.header = header;

        // The FlLen value written here is replaced by PacketBuffer on every later write, so it
        // ends up as the packet length.
        this.buffer.writeShort(header.getFlUid());
        this.buffer.writeLong(header.getFlLen());

        this.buffer.writeInt(header.getPartition());
        this.buffer.writeInt(header.getSeq());
        this.buffer.writeInt(header.getClientIp());

        this.buffer.writeShort(header.getCmd());
        this.buffer.writeShort(header.getSubCmd());

        this.buffer.writeShort(header.getAppId());
        this.buffer.writeShort(header.getVersion());

        this.buffer.writeByte(header.getStatus());

    }

    /**
     * write short to buffer
     */
    public final void writeShort(short i) {
        this.buffer.writeShort(i);
    }

    /**
     * Writes a tag and then an int length, the entry form PacketReader reads when the version is
     * 274.
     */
    public final void writeShortAndInt(short t, int size) {
        this.buffer.writeShort(t);
        this.buffer.writeInt(size);
    }

    /**
     * Write the bytes to buffer
     */
    public final void writeBytes(byte[] bytes) {
        // Writes an int count before the bytes; null writes nothing.
        this.buffer.writeBytes(bytes);
    }

    /**
     * Get the byte array buffer
     */
    public final byte[] toByteArray() {
        return this.buffer.toByteArray();
    }

    /**
     * 写入一个 short 类型的 length, 及 String
     */
    public final void writeShortString(String data) {
        this.buffer.writeShortString(data);
    }

    /**
     * write short to buffer
     */
    public final void writeShort2(short i) {
        this.buffer.writeShort(i);
    }

    /**
     * 用 Int 类型长度来写 string
     */
    public final void writeIntString(String value) {
        this.buffer.writeIntString(value);
    }

    /**
     * No count is written, so the caller must account for the bytes itself, as writeTag4Info does
     * with its fixed length.
     */
    public final void writeRawString(String value) {
        this.buffer.writeRawString(value);
    }
}
