/*
 * Routes push work through an event bus. Callers post MessageEvent or CustomerEvent objects
 * through sendJDMessage or sentCustomerEvent, and the subscriber methods dispatch on each event's
 * action number. For a MessageEvent, action 1 parses a received message, 2 starts login, 4
 * packages and sends a command, and 5 reacts to a network change. A CustomerEvent with action 6
 * writes the app record, connects the socket and sets log output. Posting runs on one background
 * thread, so callers never block, and register must have run before events reach the subscriber.
 */
package com.weltetia.jdpush_new.datahandle;

import android.content.Context;
import android.text.TextUtils;

import com.weltetia.eventbus.EventBus;
import com.weltetia.eventbus.Subscribe;
import com.weltetia.eventbus.ThreadMode;
import com.weltetia.jdpush_new.connect.PushSocket;
import com.weltetia.jdpush_new.entity.CustomerEvent;
import com.weltetia.jdpush_new.entity.MessageEvent;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.NetWorkUtil;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description:事件处理器
 */

public class JDPushEventHandler {

    private static JDPushEventHandler handler;

    private static final String TAG = JDPushEventHandler.class.getSimpleName();

    /**
     * A single thread, so posts from every sendJDMessage overload and from sentCustomerEvent leave
     * in the order they were submitted.
     */
    private ExecutorService mPostMsgPool = Executors.newSingleThreadExecutor();

    /**
     * 单例
     *
     * @return
     */
    public static JDPushEventHandler getInstance() {
        if (handler == null) {
            handler = new JDPushEventHandler();
        }
        return handler;
    }

    /**
     * 处理消息
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(MessageEvent _event) {
        int _action = _event.getAction();
        short _command = _event.getCommand();
        String _msgData = _event.getMsgData();
        Context _mContext = _event.getConetxt();
        // Actions not listed here, for example 3, are ignored without a log.
        switch (_action) {
            case 1: // 解析收到的消息
                JDPushMsgParse.getInstance().parseMessage(_mContext, _command, _msgData);
                break;
            case 2: // 连接成功后执行 进行登录

                connectSuccess(_mContext);

                break;
            case 5: // 网络改变

                netWorkChanged(_mContext);
                break;

            case 4: // 封装消息并发送
                JDPushMsgPackage.getInstance().sendMessage(_mContext, _command, _msgData);
                break;
        }

    }

    /**
     * 处理自定义事件
     */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventAsync(CustomerEvent _event) {
        int _action = _event.getAction();
        Context _mContext = _event.getConetxt();
        // Only action 6 is handled; any other custom action does nothing.
        switch (_action) {
            case 6:
                // 进行初始化
                initService(_mContext);
                break;
        }

    }

    /**
     * 初始化服务
     *
     * @param mContext
     */
    private void initService(Context mContext) {
        // 更新一下
        InitPushSdk.init(mContext);

        PushSocket.getInstance().connect(mContext);

        // 日志更新一下
        initLogcat(mContext);
    }

    /**
     * 网络改变之后的一些操作
     *
     * @param mContext
     */
    private void netWorkChanged(Context mContext) {

        // Types 0 and 1 only turn the heartbeat off; every other type starts a connect.
        int _netWorkType = NetWorkUtil.getNetWorkType(mContext);
        if (_netWorkType == 0 || _netWorkType == 1) {
            // 关闭心跳
            HeartbeatManager.getInstance().openOrCloseHeartBeat(mContext, false);

        } else {
            // 连接
            PushSocket.getInstance().connect(mContext);
        }

    }

    /**
     * 连接成功之后的操作（主要是登录）
     */
    private void connectSuccess(Context mContext) {
        // Round trip: action 4 with command 2102 comes back to onEventAsync, which calls
        // JDPushMsgPackage.sendMessage, where 2102 builds the login page.
        getInstance().sendJDMessage(4, (short) 2102, null, mContext);
    }

    /**
     * Posts with command 0 and no data; with action 4 this sends command 0, which JDPushMsgPackage
     * packages as a heartbeat.
     */
    public void sendJDMessage(int action, Context c) {
        // Parameters are copied into final locals so the anonymous Runnable can capture them.
        final int a = action;
        final Context content = c;
        mPostMsgPool.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(a, (short) 0, null, content));
            }
        });
    }

    /**
     * 带参数的发送消息
     */
    public void sendJDMessage(int action, String msgData, Context context) {
        final int a = action;
        final String msg = msgData;
        final Context c = context;
        mPostMsgPool.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(a, (short) 0, msg, c));
            }
        });

    }

    public void sendJDMessage(int action, short command, Context context) {
        final int a = action;
        final Context c = context;
        final short cmd = command;
        mPostMsgPool.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(a, cmd, null, c));
            }
        });
    }

    /**
     * 带参数的发送消息 type action命令 data数据
     */
    public void sendJDMessage(int action, short command, String msgData, Context context) {
        final int a = action;
        final String msg = msgData;
        final Context c = context;
        final short cmd = command;
        mPostMsgPool.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent(a, cmd, msg, c));
            }
        });
    }

    /**
     * 发送自定义事件
     *
     * @param action
     */
    public void sentCustomerEvent(int action, Context c) {
        final int a = action;
        final Context contxt = c;
        mPostMsgPool.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CustomerEvent(a, contxt));
            }
        });
    }

    /**
     * Uses the static instance, which exists only after getInstance has run. The isRegistered
     * check keeps a repeated call from registering twice.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(handler)) {
            EventBus.getDefault().register(handler);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(handler);
    }

    /**
     * 初始化日志
     *
     * @param mContext
     */
    private void initLogcat(Context mContext) {
        String _logCat = CommonUtil.getLogCat(mContext);
        // Only the string "1" turns logcat output on; any other value, null included, turns it
        // off.
        LogImpl.getInstance().setLogToLogCat(TextUtils.equals(_logCat, "1") ? true : false);
    }

}
