/*
 * Holds this TLV's two ints; PacketBuilder.appendElapsedTime writes the same tag with the elapsed
 * milliseconds first and a flag second.
 */
package jd.wjlogin_sdk.tlvtype;

/**
 * TLV 0x0E (14): 两个 int
 */
public class TlvIntPair {

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
