/*
 * Mutable frame holder filled through setters; command is 0 and msgBody is null until they are
 * set.
 */
package com.weltetia.jdpush_new.entity;

/**
 * One frame of the push protocol: a command code and its body.
 */
public class MessagePage {

    private short command;

    private String msgBody;

    public short getCommand() {
        return command;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }
}
