/*
 * Defines the short command codes of the push protocol, plus two lookup lists of the codes the
 * client may send and the codes it may receive. Requests and replies mostly sit in consecutive
 * even/odd pairs from 2100 to 2125, with heartbeat 0 and its reply 1. The lists are filled once in
 * static initializers and only read afterwards.
 */
package com.weltetia.jdpush_new.constant;

import java.util.ArrayList;

public class Command {

    /**
     * Codes are shorts because each one travels in the 2-byte command field of a frame.
     */
    public static final short RRO_MAKE_DEVTOKEN = 2100;

    public static final short RRO_MAKE_DEVTOKEN_RSP = 2101;
    /**
     * 长连接登录协议
     */
    public static final short PRO_LONG_CONN_LOGIN = 2102;
    /**
     * 长连接登录回复
     */
    public static final short PRO_LONG_CONN_RSP = 2103;
    /**
     * 注册dt请求
     */
    public static final short PRO_REG_DT_REQ = 2104;
    /**
     * 注册dt回复
     */
    public static final short PRO_REG_DT_RSP = 2105;

    public static final short PRO_MAKE_CLIENTID = 2106;

    public static final short PRO_MAKE_CLIENTID_RSP = 2107;
    /**
     * 绑定dt和clientid
     */
    public static final short PRO_BIND_CLIENTID = 2108;
    /**
     * 绑定dt和clientid回复
     */
    public static final short PRO_BIND_CLIENTID_RSP = 2109;
    /**
     * 解绑dt和clientid
     */
    public static final short PRO_UNBIND_CLIENTID = 2110;
    /**
     * 解绑dt和Clientid回复
     */
    public static final short PRO_UNBIND_CLIENTID_RSP = 2111;

    public static final short PRO_OPEN_MSG = 2112;

    public static final short PRO_OPEN_MSG_RSP = 2113;



    /**
     * 心跳命令
     */
    public static final short PRO_HEART_BEAT = 0;
    /**
     * 心跳命令回复
     */
    public static final short PRO_HEART_BEAT_RSP = 1;
    /**
     * JDPushMessage 操作码
     */
    public static final short RPO_JDPUSH_MESSAGE = 2114;
    /**
     * JDPush Message 操作码回复
     */
    public static final short RPO_JDPUSH_MESSAGE_RSP = 2115;
    /**
     * app信息获取命令
     */
    public static final short PRO_APP_OPEN = 2116;
    /**
     * app信息回复
     */
    public static final short PRO_APP_OPEN_RSP = 2117;

    public static final short PRO_APP_DELETE = 2118;

    public static final short PRO_APP_DELETE_RSP = 2119;
    /**
     * 长连接消息推送命令，由服务器发出。
     */
    public static final short PRO_LONG_CONN_PUSH_CMD = 2121;

    /**
     * 消息到达确认
     */
    public static final short PRO_ARRIVE_MSG = 2122;

    /**
     * 消息到达确定回复
     */
    public static final short PRO_ARRIVE_MSG_RSP = 2123;

    /**
     * 登出dt
     */
    public static final short PRO_UNBIND_CLIENTID_DT = 2124;

    /**
     * 登出dt回复
     */
    public static final short PRO_UNBIND_CLIENTID_DT_RSP = 2125;


    /**
     * -1 is in neither list, so both checks reject it.
     */
    public static final short INVALID_COMMAND = -1;

    /**
     * Holds the codes the client may put in an outgoing frame; the first static block fills it.
     */
    private static ArrayList<Short> mSendCommandList = new ArrayList<Short>();
    /**
     * Holds the codes accepted from the server; readMsgFromServer drops any frame whose code is
     * missing here.
     */
    private static ArrayList<Short> mRecCommandList;

    static {
        mSendCommandList.add(PRO_HEART_BEAT);
        mSendCommandList.add(RRO_MAKE_DEVTOKEN);
        mSendCommandList.add(PRO_LONG_CONN_LOGIN);
        mSendCommandList.add(PRO_REG_DT_REQ);
        mSendCommandList.add(PRO_MAKE_CLIENTID);
        mSendCommandList.add(PRO_BIND_CLIENTID);
        mSendCommandList.add(PRO_UNBIND_CLIENTID);
        mSendCommandList.add(PRO_OPEN_MSG);
        // For this exchange the client sends the reply: the server sends 2114 and the client
        // answers with 2115.
        mSendCommandList.add(RPO_JDPUSH_MESSAGE_RSP);
        mSendCommandList.add(PRO_APP_OPEN);
        mSendCommandList.add(PRO_APP_DELETE);
        mSendCommandList.add(PRO_ARRIVE_MSG);
        mSendCommandList.add(PRO_UNBIND_CLIENTID_DT);
    }

    static {
        mRecCommandList = new ArrayList<Short>();
        mRecCommandList.add(PRO_HEART_BEAT_RSP);
        mRecCommandList.add(RRO_MAKE_DEVTOKEN_RSP);
        mRecCommandList.add(PRO_LONG_CONN_RSP);
        mRecCommandList.add(PRO_REG_DT_RSP);
        mRecCommandList.add(PRO_MAKE_CLIENTID_RSP);
        mRecCommandList.add(PRO_BIND_CLIENTID_RSP);
        mRecCommandList.add(PRO_UNBIND_CLIENTID_RSP);
        mRecCommandList.add(PRO_OPEN_MSG_RSP);
        // The message code 2114 and the push command 2121 come from the server without any client
        // request.
        mRecCommandList.add(RPO_JDPUSH_MESSAGE);
        mRecCommandList.add(PRO_APP_OPEN_RSP);
        mRecCommandList.add(PRO_APP_DELETE_RSP);
        mRecCommandList.add(PRO_LONG_CONN_PUSH_CMD);
        mRecCommandList.add(PRO_ARRIVE_MSG_RSP);
        mRecCommandList.add(PRO_UNBIND_CLIENTID_DT_RSP);
    }

    public static boolean isValidRecCommand(short command) {

        // contains boxes the short to a Short, which equals only another Short of the same value.
        // Passing the value as an int would box it to Integer and never match.
        return mRecCommandList.contains(command);
    }

    @SuppressWarnings("unused")
    public static boolean isValidSendCommand(short command) {

        // Does the same lookup against the send list.
        return mSendCommandList.contains(command);
    }
}
