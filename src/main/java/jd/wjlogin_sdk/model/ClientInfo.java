/*
 * Bean of app and device fields that TlvBuilder serializes. PacketBuilder fills only dwAppID, so
 * the packets it builds carry empty strings and a zero dwGetSig for the rest.
 */
package jd.wjlogin_sdk.model;

/**
 * 客户端信息, 写入 TLV 0x08 / 0x48. 字符串默认为空串: TlvBuilder 的长度按每个字符串带 2 字节长度前缀计算,
 * 而 null 不写前缀
 */
public class ClientInfo {

    /**
     * A short, so app ids above 32767 do not fit.
     */
    private short dwAppID;
    private String appName = "";
    private String clientType = "";
    private String osVer = "";
    private String dwAppClientVer = "";
    private String screen = "";
    private String area = "";
    /**
     * Starts at 0; being an int, it does not share the empty-string default of the text fields.
     */
    private int dwGetSig;
    private String uuid = "";
    private String deviceName = "";
    private String deviceBrand = "";
    private String deviceModel = "";
    private String reserve = "";

    public short getDwAppID() {
        return dwAppID;
    }

    /**
     * No range check; the value goes into the packet as given.
     */
    public void setDwAppID(short dwAppID) {
        this.dwAppID = dwAppID;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getDwAppClientVer() {
        return dwAppClientVer;
    }

    public void setDwAppClientVer(String dwAppClientVer) {
        this.dwAppClientVer = dwAppClientVer;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getDwGetSig() {
        return dwGetSig;
    }

    public void setDwGetSig(int dwGetSig) {
        this.dwGetSig = dwGetSig;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * This getter and the three below have no matching setters, so within this class only the
     * initializers assign those fields.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getReserve() {
        return reserve;
    }
}
