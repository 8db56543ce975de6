/*
 * Carries one push message from the server and turns it into and out of a flat JSON object whose
 * keys match the field names. parseJson and toJson mirror each other field for field, and every
 * value travels as a string. A round trip keeps each field's text, except that a field that was
 * null comes back as an empty string.
 */
package com.weltetia.jdpush_new.entity.dbEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message received from the server. mui (app id followed by the message sequence) tells
 * repeated deliveries apart.
 */
public class PushMsg {

    /**
     * Every field is a String, including the sequence and the creation time, so a caller that
     * orders or compares them as numbers must parse them first.
     */
    private String appId;
    private String msgseq;
    private String msg;
    private String mui;
    private String echo;
    private String createTime;
    private String status;
    private String packageName;
    private String sign;

    /**
     * Returns null when the text is null or not a JSON object.
     */
    public static PushMsg parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            // optString gives an empty string for a missing key and the text of a number or
            // boolean value. For example, {"msgseq":42} yields msgseq "42", so no field is null
            // after this step.
            JSONObject jsonObject = new JSONObject(json);
            PushMsg pushMsg = new PushMsg();
            pushMsg.setAppId(jsonObject.optString("appId"));
            pushMsg.setMsgseq(jsonObject.optString("msgseq"));
            pushMsg.setMsg(jsonObject.optString("msg"));
            pushMsg.setMui(jsonObject.optString("mui"));
            pushMsg.setEcho(jsonObject.optString("echo"));
            pushMsg.setCreateTime(jsonObject.optString("createTime"));
            pushMsg.setStatus(jsonObject.optString("status"));
            pushMsg.setPackageName(jsonObject.optString("packageName"));
            pushMsg.setSign(jsonObject.optString("sign"));
            return pushMsg;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns null for a null message.
     */
    public static String toJson(PushMsg pushMsg) {
        if (pushMsg == null) {
            return null;
        }
        try {
            // put with a null value drops the key, so a field that was never set is absent from
            // the text and parseJson later reads it as an empty string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", pushMsg.getAppId());
            jsonObject.put("msgseq", pushMsg.getMsgseq());
            jsonObject.put("msg", pushMsg.getMsg());
            jsonObject.put("mui", pushMsg.getMui());
            jsonObject.put("echo", pushMsg.getEcho());
            jsonObject.put("createTime", pushMsg.getCreateTime());
            jsonObject.put("status", pushMsg.getStatus());
            jsonObject.put("packageName", pushMsg.getPackageName());
            jsonObject.put("sign", pushMsg.getSign());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMsgseq() {
        return msgseq;
    }

    public void setMsgseq(String msgseq) {
        this.msgseq = msgseq;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMui() {
        return mui;
    }

    public void setMui(String mui) {
        this.mui = mui;
    }

    public String getEcho() {
        return echo;
    }

    public void setEcho(String echo) {
        this.echo = echo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
