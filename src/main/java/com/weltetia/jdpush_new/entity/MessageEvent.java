/*
 * Bus event whose values are all set once by the constructor: an action code telling the handler
 * what to do, plus the protocol command, its data and a Context.
 */
package com.weltetia.jdpush_new.entity;

import android.content.Context;

/**
 * Bus event for the push service: an action code, the protocol command and its data.
 */
public class MessageEvent {

    private int action;

    /**
     * A short, the same type MessagePage uses for its command.
     */
    private short command;

    private String msgData;

    private Context conetxt;

    public MessageEvent(int action, short command, String msgData, Context conetxt) {
        this.action = action;
        this.command = command;
        this.msgData = msgData;
        this.conetxt = conetxt;
    }

    public int getAction() {
        return action;
    }

    public short getCommand() {
        return command;
    }

    public String getMsgData() {
        return msgData;
    }

    public Context getConetxt() {
        return conetxt;
    }
}
