package com.weltetia.jdpush_new;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weltetia.jdpush_new.util.BusinessBridge;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.MakeDeviceTokenListener;
import com.weltetia.jdpush_new.util.PushSPUtil;
import com.weltetia.jdpush_new.util.StartPushThread;
import com.weltetia.jdpush_new.util.logs.LogImpl;

/**
 * All entry points are static; each bind or unbind call differs only in the short command code
 * handed to CommonUtil.
 */
public class JDPushManager {

    private static final String TAG = "JDPushManager";

    /**
     * 启动推送
     * @param context
     * @param intentServiceClass
     */
    public static void registerPush(Context context, Class<?> intentServiceClass){
        LogImpl.getInstance().d(TAG,"====启动推送====");

        // Registration is skipped silently when either the app ID or the app secret is null, with
        // no error raised.
        if (CommonUtil.getAppID(context) == null){
            return;
        }

        if (CommonUtil.getAppSecret(context) == null){
            return;
        }

        // The saved service name is rewritten only when it differs from the class passed in, which
        // avoids a needless preference write.
        if (!PushSPUtil.getInstance().getPushService(context).equals(intentServiceClass.getName())){
            PushSPUtil.getInstance().putPushService(context, intentServiceClass.getName());
        }


        // start() executes StartPushThread on a new thread, so registerPush returns without
        // waiting for it to finish.
        new Thread(new StartPushThread(context)).start();
    }

    /**
     * 停止推送
     *
     * @param context
     */
    public static void unRegisterPush(Context context) {

        // Stopping JDSPushService runs its onDestroy, which kills the whole process the service
        // runs in.
        context.stopService(new Intent(context, JDSPushService.class));
    }

    /**
     * 注册设备终端
     * @param context
     * @param type
     * @param packageName
     */
    public static void registDevToken(Context context,int type,String packageName) {
        CommonUtil.registerDevTokenAssembledData(context, type, packageName, (short) 2104);
    }

    /**
     * 绑定客户端
     * @param context
     * @param type
     * @param appId
     * @param pkName
     */
    public static void bindClientId(Context context,int type,String appId,String pkName) {
        LogImpl.getInstance().i(TAG, "bind client, device:%s,clientId:%s,deviceToken:%s", type, appId, pkName);
        CommonUtil.assembledData(context, type, appId, pkName, (short) 2108);
    }

    /**
     * 解绑客户端用户名
     * @param context
     * @param type
     * @param appId
     * @param pkName
     */
    public static void unBindClientId(Context context,int type,String appId,String pkName){
        CommonUtil.assembledData(context, type, appId, pkName, (short) 2110);
    }

    /**
     * 解绑设备终端
     * @param context
     * @param type
     * @param pkName
     */
    public static void unBindDeviceToken(Context context,int type,String pkName) {
        CommonUtil.removeDeviceToken(context, type, pkName, (short) 2124);
    }

    /**
     * 记录点击推送消息的事件
     * @param context
     * @param type
     * @param cmd
     * @param appId
     * @param msgType
     * @param text
     * @param title
     */
    public static void recordOpenPushInfo(Context context, int type,String cmd, String appId,int msgType,String text,String title){

        // For non-zero types an empty cmd is replaced by title and text joined with an underscore,
        // for example "Sale_50% off".
        if(type != 0 && TextUtils.isEmpty(cmd)){
            cmd = title + "_" + text;
        }

        // Message type 1 maps to command 2112; every other value maps to 2122.
        int opentCmd = msgType == 1 ? 2112 : 2122;
        LogImpl.getInstance().e(TAG, cmd+opentCmd);

        CommonUtil.recordOpenPushInfoAssembledData(context, type, cmd, appId, (short) opentCmd);
    }

    /**
     * 获取设备Token
     */
    public static void getDeviceToken(Context context, MakeDeviceTokenListener listener){
        CommonUtil.getDeviceToken(context, listener);
    }
    
    /**
     * 注册客户端广播监听
     * @param type
     * @param listener
     */
    public static void registerListener(int type,Class<?> listener){
    	BusinessBridge.getInstance().reflectionTransfer(type, listener);
    }
}
