/*
 * Holds the SDK's shared values: server host and port for release and test, timeouts and intervals
 * in milliseconds, and nested groups of string keys and int codes for stored data, broadcasts,
 * handler messages, device families and JSON fields. JD_PUSH_HEART_TIME is the only field that can
 * change at runtime; every other field is a compile-time constant.
 */
package com.weltetia.jdpush_new.constant;

/**
 * The connect timeout is 30000 ms and the short-connection timeout 10000 ms. The heartbeat step is
 * 3*60*1000 + 30*1000 = 210000 ms. OUT_OF_DAY_TIME, 5*24*60*60*1000 = 432000000 ms, is computed in
 * int arithmetic but stays below Integer.MAX_VALUE, so it widens to long without overflow.
 * JD_PUSH_HEART_TIME is volatile so a value written by one thread is seen by others, and it stays
 * 0 until something sets it.
 */
public class Constants {

    /**
     * Ports are held as strings, so they must be parsed to int before opening a socket.
     */
    public static final String PUSH_HOST = "push.example";//正式环境
    public static final String PUSH_PORT = "2002";


    public static final String PUSH_HOST_DEBUG = "192.168.144.71";//测试环境
    public static final String PUSH_PORT_DEBUG = "17000";

    /**
     * JDPush 连接超时时间
     */
    public static final int JD_PUSH_CONNECT_TIMEOUT = 30 * 1000;

    /**
     * JDPush 短连接超时时间
     */
    public static final int JD_PUSH_CONNECT_SHORT_TCP_TIMEOUT = 10 * 1000;
    /**
     * JDPush 心跳间隔
     */
    public static volatile int JD_PUSH_HEART_TIME;
    /**
     * JDPush心跳毫秒
     */
    public static final int JD_PUSH_HEART_BEAT_STEP = 3 * 60 * 1000 + 30 * 1000;

    /**
     * 过期时长（5天）
     */
    public static final long OUT_OF_DAY_TIME = 5 * 24 * 60 * 60 * 1000;

    /**
     * 序列化key
     **/
    public class SDKMsg {
        /**
         * These strings are the stored keys themselves; changing a value leaves data saved under
         * the old string unreachable.
         */
        public static final String SP_DEVICE_TOKEN = "deviceToken";
        public static final String SP_DEVICE_UUID = "DeiveUuid";
        public static final String SP_SDK_VERSION = "sdk_version";
    }

    /**
     * Holds the key strings for the app id, secret, debug and log settings. They match only
     * exactly as written, case included.
     */
    public class DataKey {

        public static final String JDPUSH_APPSECRET = "JDPUSH_APPSECRET";

        public static final String JDPUSH_APPID = "JDPUSH_APPID";

        public static final String JDPUSH_DEBUG = "DEBUG";

        public static final String JDPUSH_LOG = "PUSH_LOG";

        public static final String Save_Log = "save_log";

        public static final String Print_Log = "print_log";
    }

    /**
     * 广播action
     **/
    public class BroadcastAction {

        /**
         * 读取服务器数据action
         */
        public static final String ACTION_READ_FORM_SERVER = "com.weltetia.jdpush.readformserver.action";

        /**
         * push内部action
         */
        public static final String ACTION_MSG_CENTER = "com.weltetia.jdpush.MSG_CENTER";

        /**
         * send msg to app broadcast
         */
        public static final String ACTION_SEND_TO_APP = "com.weltetia.jdpush.SEND_APP";

        /**
         * <p>Intent: ConnectivityActionReceiver.</p>
         * <p>Action: 网络变化广播.</p>
         */
        public static final String ACTION_NETWORK_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    }

    /**
     * Extra names come in two groups by prefix, BC_CENTER_* and BC_APP_*. Sender and receiver must
     * use the same string for an extra to be found.
     */
    public class BCExtraKey {
        public static final String BC_CENTER_ACTION_TYPE = "bc_center_action_type";

        public static final String BC_CENTER_ACTION_MSG = "bc_center_action_msg";

        public static final String BC_CENTER_ACTION_PACKAGENAME = "bc_center_action_packagename";

        public static final String BC_APP_ACTION_TYPE = "bc_app_action_type";

        public static final String BC_APP_ACTION_MSG = "bc_app_action_msg";
    }

    /**
     * Codes 0 to 4, each distinct so a receiver can switch on them.
     */
    public class BCActionType {

        /**
         * 广播action　标识
         **/
        //心跳
        public static final int BC_CENTER_ACTION_SEND_HEARTBEAT = 0;
        //绑定dt和clientid
        public static final int BC_CENTER_ACTION_TYPE_BIND_CLIENT = 1;
        //解绑dt和clientid
        public static final int BC_CENTER_ACTION_TYPE_UNBIND_CLIENT = 2;
        //打开消息
        public static final int BC_CENTER_ACTION_TYPE_OPEN_MSG = 3;
        //登录
        public static final int BC_CENTER_ACTION_TYPE_LOGIN = 4;


    }

    /**
     * Uses the values 1, 2, 4, 5 and 6, with 3 unused in this set; a new type needs a value
     * distinct from these.
     */
    public class HandlerActionType {
        //接收到服务端消息
        public static final int ACTION_TYPE_RECEIVED_SERVER_MSG = 1;
        //tcp建立连接后的消息
        public static final int ACTION_TYPE_SOCKET_CONNECT_SUCCESS = 2;
        //发送消息至服务端
        public static final int ACTION_TYPE_SEND_MSG_TO_SERVER = 4;
        //网络变化
        public static final int ACTION_TYPE_NETWORK_CHANGED = 5;
        //service 初始化
        public static final int ACTION_TYPE_SERVICE_INIT = 6;
    }

    /**
     * Keys for the type, the server data and the outgoing command carried by a handler message.
     */
    public class HandlerExtraKey {
        //action type
        public static final String HD_ACTION_TYPE = "hd_action_type";
        //来自服务器的数据
        public static final String HD_ACTION_MSG = "hd_action_msg";
        //发送消息至服务器
        public static final String HD_ACTION_COMMAND = "hd_action_command";
    }

    /**
     * Booleans are stored or sent as the strings "1" and "0" rather than as true/false.
     */
    public class BooleanKey {
        public static final String TRUE = "1";
        public static final String FALSE = "0";
    }

    /**
     * Device family codes 0 to 4 and 6, with 5 not assigned here.
     */
    public class DeviceModel {
        //其它
        public static final int DEVICE_OTHER = 0;
        //MIUI
        public static final int DEVICE_MIUI = 1;
        //EMUI
        public static final int DEVICE_EMUI = 2;
        /**
         * FLYME
         */
        public static final int DEVICE_FLYME = 3;
        /**
         * XG
         */
        public static final int DEVICE_XG = 4;
        /**
         * OPPO
         */
        public static final int DEVICE_OPPO = 6;
    }

    /**
     * Field names used in JSON bodies. The JSON carries the string values, which differ from some
     * constant names: JSON_KEY_DEVICE_NAME writes BRAND and JSON_KEY_DEVICE_VERSION writes ROM.
     */
    public class JdPushMsg {

        public static final String JSON_KEY_BINDTYPE = "BINDTYPE";

        // 向App接口发送的JSON key 的定义
        public static final String JSON_KEY_APPID = "APPID";

        public static final String JSON_KEY_APP_SECRET = "APP_SECRET";

        public static final String JSON_KEY_CLIENTID = "CLIENTID";

        public static final String JSON_KEY_DEVTOKEN = "DEVTOKEN";

        public static final String JSON_KEY_SET_ID = "SETID";

        public static final String JSON_KEY_TRANSFER_APPID = "TRANSFER_APPID";

        public static final String JSON_KEY_UPDATE_DEVTOKE = "UPDATE_DEVTOKEN";

        public static final String JSON_KEY_DEV_SRC = "DEV_SRC";

        public static final String JSON_KEY_DEVICE_NAME = "BRAND";

        public static final String JSON_KEY_DEVICE_VERSION = "ROM";

        public static final String JSON_KEY_PKG_NAME = "PKG_NAME";

        public static final String JSON_KEY_APP_VERSION = "APP_VER";

        public static final String JSON_KEY_OS_VERSION = "OS_VER";

        public static final String JSON_SDK_VER = "SDK_VER";

        public static final String JSON_KEY_MSGTYPE = "MSGTYPE";

        public static final String JSON_KEY_MSG = "MSG";

        public static final String JSON_KEY_ECHO = "ECHO";

        public static final String JSON_KEY_APP_LIST = "APP_LIST";

        public static final String JSON_KEY_MSGSEQ = "MSGSEQ";

        public static final String JSON_KEY_STATUS = "STATUS";

        public static final String JSON_KEY_MODLE = "DEVMODLE";

        public static final String JSON_KEY_TAGID = "TAGID";

        public static final String JSON_KEY_DEVTYPE = "DEVTYPE";

        public static final String JSON_KEY_SERIAL_NO = "SERIAL_NO";

        public static final String JSON_KEY_SIGN = "SIGN";

        public static final String JSON_KEY_UUID = "UUID";

        // android category
        public static final String JSON_KEY_CATEGORY = "DEV_CATEGORY";


    }
}
