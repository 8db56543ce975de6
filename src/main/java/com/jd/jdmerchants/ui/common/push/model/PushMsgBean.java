/*
 * Serializable holder for one push message: its alert text, title, badge count, two int flags, an
 * extras object carrying a url and an empty iOS fields object, exposed only through getters and
 * setters. The field names match the payload keys listed in the comment above them.
 */
package com.jd.jdmerchants.ui.common.push.model;

import java.io.Serializable;

public class PushMsgBean implements Serializable {

    /**
     * ALERT : {消息内容}
     * BADGE : 1
     * EXTRAS : {"url":"{url路径}"}
     * IOS_FIELDS : {}
     * IOS_PUSH_ALL : 0
     * MUTABLE_CONTENT : 0
     * TITLE : {消息标题}
     */

    private String ALERT;
    private int BADGE;
    private EXTRASBean EXTRAS;
    private IOSFIELDSBean IOS_FIELDS;
    private int IOS_PUSH_ALL;
    private int MUTABLE_CONTENT;
    private String TITLE;

    /**
     * Not one of the listed payload keys; it is stored and returned exactly as given.
     */
    private String dateStr;

    public String getALERT() {
        return ALERT;
    }

    public void setALERT(String ALERT) {
        this.ALERT = ALERT;
    }

    public int getBADGE() {
        return BADGE;
    }

    public void setBADGE(int BADGE) {
        this.BADGE = BADGE;
    }

    public EXTRASBean getEXTRAS() {
        return EXTRAS;
    }

    public void setEXTRAS(EXTRASBean EXTRAS) {
        this.EXTRAS = EXTRAS;
    }

    public IOSFIELDSBean getIOS_FIELDS() {
        return IOS_FIELDS;
    }

    public void setIOS_FIELDS(IOSFIELDSBean IOS_FIELDS) {
        this.IOS_FIELDS = IOS_FIELDS;
    }

    public int getIOS_PUSH_ALL() {
        return IOS_PUSH_ALL;
    }

    public void setIOS_PUSH_ALL(int IOS_PUSH_ALL) {
        this.IOS_PUSH_ALL = IOS_PUSH_ALL;
    }

    public int getMUTABLE_CONTENT() {
        return MUTABLE_CONTENT;
    }

    public void setMUTABLE_CONTENT(int MUTABLE_CONTENT) {
        this.MUTABLE_CONTENT = MUTABLE_CONTENT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /**
     * Holds the url from the message's EXTRAS entry; it is Serializable so the whole message,
     * nested objects included, can be serialized.
     */
    public static class EXTRASBean implements Serializable {
        /**
         * url : {url路径}
         */

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Declares no fields, so it carries no data.
     */
    public static class IOSFIELDSBean implements Serializable {
    }
}
