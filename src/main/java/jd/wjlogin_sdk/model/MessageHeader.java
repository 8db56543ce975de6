/*
 * Mutable bean of protocol header values. PacketBuilder.createHeader obtains one from
 * TlvBuilder.buildHeader with the command pair, app id and sequence number, and
 * PacketData.setHeader hands it to PacketWriter.writeHeader. The Java types here fix only the
 * value ranges; the writer and reader decide the byte layout.
 */
package jd.wjlogin_sdk.model;

/**
 * 协议包头, 31 字节: PacketWriter.writeHeader 写出, PacketReader.readHeader 读回
 */
public class MessageHeader {

    private short flUid;
    /**
     * A long, although every other numeric field is at most an int.
     */
    private long flLen;
    private int partition;
    private int seq;
    private int clientIp;
    private short cmd;
    private short subCmd;
    private short appId;
    private short version;
    /**
     * A single byte; like every unset field here it reads as 0 until a setter assigns it.
     */
    private byte status;

    public short getFlUid() {
        return flUid;
    }

    public void setFlUid(short flUid) {
        this.flUid = flUid;
    }

    public long getFlLen() {
        return flLen;
    }

    public void setFlLen(long flLen) {
        this.flLen = flLen;
    }

    public int getPartition() {
        return partition;
    }

    public void setPartition(int partition) {
        this.partition = partition;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getClientIp() {
        return clientIp;
    }

    public void setClientIp(int clientIp) {
        this.clientIp = clientIp;
    }

    public short getCmd() {
        return cmd;
    }

    public void setCmd(short cmd) {
        this.cmd = cmd;
    }

    public short getSubCmd() {
        return subCmd;
    }

    public void setSubCmd(short subCmd) {
        this.subCmd = subCmd;
    }

    public short getAppId() {
        return appId;
    }

    public void setAppId(short appId) {
        this.appId = appId;
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
}
