/*
 * Holds one request that must be acknowledged and turns it into and out of a flat JSON object with
 * the keys id, command, msgBody and status. CommonUtil fills it and passes its JSON to RetryUtil,
 * and RetryMsgFormat later rebuilds the request page from msgBody alone.
 */
package com.weltetia.jdpush_new.entity.dbEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request the server must acknowledge (register, bind, unbind). It is kept with status "1" and
 * resent after each login until a reply sets its status to "0".
 */
public class NecessaryMessage {

    private String id;
    private String command;
    private String msgBody;
    private String status;

    /**
     * Any exception, including one from text that is not JSON, gives null. optString turns a
     * missing key into an empty string, so after a successful parse no field is null.
     */
    public static NecessaryMessage parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            NecessaryMessage message = new NecessaryMessage();
            message.setId(jsonObject.optString("id"));
            message.setCommand(jsonObject.optString("command"));
            message.setMsgBody(jsonObject.optString("msgBody"));
            message.setStatus(jsonObject.optString("status"));
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JSONObject.put with a null value removes the key, so an unset field is left out of the text
     * and parseJson reads it back as an empty string.
     */
    public static String toJson(NecessaryMessage message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", message.getId());
            jsonObject.put("command", message.getCommand());
            jsonObject.put("msgBody", message.getMsgBody());
            jsonObject.put("status", message.getStatus());
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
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
