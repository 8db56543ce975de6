/*
 * Holds the record of one opened push message and turns it into and out of a flat JSON object with
 * the keys msgSeq, commad, msgBody and status. CommonUtil creates it with the command and the
 * request body and hands its JSON to RetryUtil, and RetryMsgFormat rebuilds the page from msgBody.
 */
package com.weltetia.jdpush_new.entity.dbEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record that a push message was opened, keyed by its message sequence. It is kept with status
 * "1" and resent after each login until the server's reply sets it to "0".
 */
public class RecordPushInfo {

    private String msgSeq;
    private String commad;
    private String msgBody;
    private String status;

    /**
     * Any exception, including one from text that is not JSON, yields null. A missing key becomes
     * an empty string through optString.
     */
    public static RecordPushInfo parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            RecordPushInfo info = new RecordPushInfo();
            info.setMsgSeq(jsonObject.optString("msgSeq"));
            info.setCommad(jsonObject.optString("commad"));
            info.setMsgBody(jsonObject.optString("msgBody"));
            info.setStatus(jsonObject.optString("status"));
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The command is written under the key "commad", the same key parseJson reads, so a rename has
     * to change both methods together.
     */
    public static String toJson(RecordPushInfo info) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgSeq", info.getMsgSeq());
            jsonObject.put("commad", info.getCommad());
            jsonObject.put("msgBody", info.getMsgBody());
            jsonObject.put("status", info.getStatus());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public String getCommad() {
        return commad;
    }

    public void setCommad(String commad) {
        this.commad = commad;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
