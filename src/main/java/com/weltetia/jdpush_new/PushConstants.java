/*
 * Holds shared constants for the push module: the broadcast action string, action-type codes,
 * broadcast extra keys, push message field names and device vendor codes.
 */
package com.weltetia.jdpush_new;

public class PushConstants {
    public static final String ACTION_RECEIVER_MSG = "com.weltetia.push.msg.receiver.action";

    /**
     * Action-type codes 0 to 6, each value distinct so a receiver can switch on it.
     */
    public static class ActionRecMsgType{
        public static final int ACTION_TYPE_BIND_CLIENT = 0;
        public static final int ACTION_TYPE_UNBIND_CLIENT = 1;
        public static final int ACTION_TYPE_RECEIVE_MSG = 2;
        public static final int ACTION_TYPE_OPEN_MSG = 3;
        public static final int ACTION_TYPE_REGIST_DT = 4;
        public static final int ACTION_TYPE_MAKE_DT = 5;
        public static final int ACTION_TYPE_RECEIVE_LONG_MSG = 6;
    }

    /**
     * Keys for Intent extras in broadcasts; sender and receiver must read and write the same
     * literal strings.
     */
    public static class BCExtraKey{
        public static final String BC_APP_ACTION_MODLE = "bc_app_action_modle";
        public static final String BC_APP_ACTION_TYPE = "bc_app_action_type";
        public static final String BC_APP_ACTION_MSG = "bc_app_action_msg";
        public static final String BC_APP_ID = "bc_app_id";
    }

    public static class MessageKey {
        public static final String APPID = "appId";
        public static final String SIGN = "sign";
        public static final String MSG_BODY = "msgBody";
        public static final String MSG_SEQ = "msgSeq";
        public static final String title = "title";
        public static final String content = "content";
        public static final String nid = "nid";
        public static final String extra = "extra";
        /**
         * The string is all lowercase, unlike the field name, so the message field itself is
         * sendtime.
         */
        public static final String sendTime = "sendtime";
        public static final String seq = "seq";
        public static final String loadPage = "loadPage";
        public static final String ECHO = "echo";
    }

    /**
     * Although this is an inner class, its fields are compile-time constants, so they are read as
     * DeviceModle.DEVICE_MIUI without any instance.
     */
    public class DeviceModle{
        public static final int DEVICE_ORTHER = 0;
        public static final int DEVICE_MIUI = 1;
        public static final int DEVICE_EMUI = 2;
        public static final int DEVICE_FLYME = 3;
        public static final int DEVICE_OPPO = 6;
    }

}
