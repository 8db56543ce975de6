/*
 * Holds a growable ByteBuffer used both to assemble outgoing packets and to parse incoming ones.
 * Every write puts bytes at the current position, adds them to size and then stores size as a long
 * at index 2, so a packet that starts with a short and a long carries its running length there.
 * Reads advance the position and need flip2 first. Counted strings and arrays use a short or int
 * byte count followed by the bytes in the platform default charset.
 */
package jd.wjlogin_sdk.common.buffer;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * 包内存类
 */
public final class PacketBuffer {

    private static final int DEFAULT_CAPACITY = 1024;
    private ByteBuffer buffer = null;
    /**
     * Tracks the allocation for growth; it stays 0 for a buffer wrapped from a byte array.
     */
    private int capacity = 0;
    /**
     * Bytes written so far; toByteArray copies exactly this many.
     */
    private int size = 0;
    // 当前读指针
    private int readIndex = 0;

    public PacketBuffer() {
        buffer = ByteBuffer.allocate(DEFAULT_CAPACITY);
        capacity = DEFAULT_CAPACITY;
    }

    /**
     * After put the position sits at the end of the copied bytes, so callers must flip2 before
     * reading.
     */
    public PacketBuffer(byte[] raw) {
        size = raw.length;
        buffer = ByteBuffer.allocate(size);
        buffer.put(raw);
    }

    /**
     * When a write would not fit, size plus byteSize is added to capacity; e.g. capacity 1024,
     * size 1020 and an 8-byte write give 1024 + 1028 = 2052. toByteArray flips and copies the old
     * contents, which leaves the new buffer's position at size, so writing resumes right after
     * them.
     */
    private void ensureCapacity(int byteSize) {
        if (size + byteSize > capacity) {
            capacity += size + byteSize;
            ByteBuffer newBuffer = ByteBuffer.allocate(capacity);
            newBuffer.put(toByteArray());
            buffer = newBuffer;
        }
    }

    /**
     * 获得字符串的字节数组长度
     */
    public static int utf8Length(String s) {
        // Null counts as 0; otherwise this is the default-charset byte count, not the char count.
        if (s == null) {
            return 0;
        }

        return s.getBytes().length;
    }

    public static short utf8ShortLength(String s) {
        if (s == null) {
            return 0;
        }

        return (short) s.getBytes().length;
    }

    /**
     * 更新长度
     */
    private void updateLength() {
        // The absolute put leaves the position alone. Index 2 follows the header's leading short,
        // so once PacketWriter.writeHeader has run, the FlLen slot holds 31, and it grows with
        // each later write.
        buffer.putLong(2, size);
    }

    /**
     * 是否读到结尾
     */
    private boolean isReadEnd() {
        return this.readIndex >= size;
    }

    public final int getLimit() {
        return this.buffer.limit();
    }

    /**
     * Rejects negative counts, and counts larger than the bytes left before the limit, with
     * BufferUnderflowException before any array is allocated for them.
     */
    private void checkReadable(int length) {
        if (length < 0 || length > this.buffer.remaining()) {
            throw new BufferUnderflowException();
        }
    }

    /**
     * @param b Write one byte to buffer
     */
    public final void writeByte(byte b) {
        ensureCapacity(1);
        buffer.put(b);
        size++;
        updateLength();
    }

    /**
     * write int to buffer
     */
    public final void writeInt(int i) {
        ensureCapacity(4);
        buffer.putInt(i);
        size += 4;
        updateLength();
    }

    public final void writeLong(long l) {
        ensureCapacity(8);
        buffer.putLong(l);
        size += 8;
        updateLength();
    }

    /**
     * Null writes nothing, not even a zero count.
     */
    public final void writeShortString(String s) {
        if (s == null) {
            return;
        }
        byte[] data = s.getBytes();
        short shortSize = (short) data.length;
        writeShort(shortSize);
        ensureCapacity(shortSize);
        buffer.put(data);
        size += shortSize;
        updateLength();
    }

    /**
     * write short to buffer
     */
    public final void writeShort(short i) {
        ensureCapacity(2);
        buffer.putShort(i);
        size += 2;
        updateLength();
    }

    /**
     * Write the bytes to buffer
     */
    public final void writeBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int byteSize = bytes.length;
        // writeInt grows the buffer and updates size for its own four bytes before the data itself
        // is handled.
        writeInt(byteSize);
        ensureCapacity(byteSize);
        buffer.put(bytes);
        size += byteSize;
        updateLength();
    }

    public final int getPosition() {
        return buffer.position();
    }

    /**
     * 写入一个 int(长度),String
     */
    public final void writeIntString(String s) {
        if (s == null) {
            return;
        }
        byte[] data = s.getBytes();
        int byteSize = data.length;
        writeInt(byteSize);
        ensureCapacity(byteSize);
        buffer.put(data);
        size += byteSize;
        updateLength();
    }

    public final byte[] readBytes(int length) {
        checkReadable(length);
        byte[] byteArray = new byte[length];
        for (int i = 0; i < length; i++) {
            byteArray[i] = this.buffer.get();

        }
        this.readIndex += length;
        return byteArray;
    }

    /**
     * 写入 String, 不写长度
     */
    public final void writeRawString(String s) {
        if (s == null) {
            return;
        }
        byte[] data = s.getBytes();
        int byteSize = data.length;
        ensureCapacity(byteSize);
        buffer.put(data);
        size += byteSize;
        updateLength();
    }

    /**
     * Get the byte array buffer
     */
    public final byte[] toByteArray() {
        // flip2 sets the limit to the position and the position to 0, then size bytes are copied.
        // On a write buffer the position equals size, so the copy is the whole packet.
        this.flip2();
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            result[i] = buffer.get();
        }
        return result;
    }

    /**
     * @return Read the byte
     */
    public final byte readByte() {
        // Fixed-width reads skip checkReadable; ByteBuffer itself throws BufferUnderflowException
        // when too few bytes remain.
        this.readIndex++;
        return this.buffer.get();
    }

    /**
     * @return Read the short
     */
    public final short readShort() {
        this.readIndex = (short) (this.readIndex + 2);
        return this.buffer.getShort();
    }

    /**
     * @return Read the int
     */
    public final int readInt() {
        this.readIndex += 4;
        return this.buffer.getInt();
    }

    /**
     * @return Read the long
     */
    public final long readLong() {
        this.readIndex += 8;
        return this.buffer.getLong();
    }

    /**
     * Read the byte counts, then the bytes data
     */
    public final String readIntString() {
        // Read the size
        int size = readInt();
        checkReadable(size);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = buffer.get();
        }
        this.readIndex += size;
        return new String(data);
    }

    /**
     * read short string
     */
    public final String readShortString() {

        // A count above 0x7FFF reads as a negative short and is rejected by checkReadable.
        short size = readShort();
        checkReadable(size);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = buffer.get();
        }
        this.readIndex += size;
        return new String(data);
    }

    /**
     * Read the byte counts, then the bytes data
     */
    public final byte[] readIntBytes() {
        // Read the size
        int size = readInt();
        checkReadable(size);
        byte[] data = new byte[size];

        for (int i = 0; i < size; i++) {
            data[i] = this.buffer.get();
        }
        this.readIndex += size;
        return data;
    }

    /**
     * Read the byte counts, then the bytes data
     */
    public final byte[] readShortBytes() {
        // Read the size
        short size = readShort();
        checkReadable(size);

        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = this.buffer.get();
        }
        this.readIndex += size;

        return data;
    }

    /**
     * Flip the buffer for reading
     */
    public final void flip2() {
        ((Buffer) this.buffer).flip();
    }
}
