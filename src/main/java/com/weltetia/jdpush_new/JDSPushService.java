/*
 * Runs the push background service. On creation it installs the crash handler and registers the
 * event handler, the message-center receiver and the keep-alive listener; on destruction it
 * unregisters those three and kills its own process. Each start command logs the process name and
 * sends custom event 6. The sticky return lets the system recreate the service after it is killed.
 * When the app's task is removed, an alarm restarts it one second later.
 */
package com.weltetia.jdpush_new;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.weltetia.jdpush_new.connect.MsgCenterReceiver;
import com.weltetia.jdpush_new.datahandle.JDPushEventHandler;
import com.weltetia.jdpush_new.keeplive.KeepLiveManager;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.JdPushCrashHandler;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

public class JDSPushService extends Service{

    private final static String TAG = "JDSPushService";

    private Log mLog = LogImpl.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();

        mLog.d(TAG,"onCreate()");
        // 初始化CrashHandler
        JdPushCrashHandler.getInstance().init(this);

        // 注册广播【外部处理】
        JDPushEventHandler.getInstance().register();
        MsgCenterReceiver.getReceiver().registerBroadcastReceiver(this);

        // 注册保活的监听器
        KeepLiveManager.getInstance().register(getApplicationContext(),this);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service runs only when started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleanup comes before the process kill at the end, since nothing after killing the own
        // process is sure to run.
        mLog.d(TAG,"onDestroy()");
        // 取消广播【外部处理】
        JDPushEventHandler.getInstance().unregister();
        MsgCenterReceiver.getReceiver().unregisterReceiver(this);

        // 保活处理
        KeepLiveManager.getInstance().unregister(getApplicationContext());

        // 进程杀死
        Process.killProcess(Process.myPid());
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mLog.d(TAG,"onStartCommand(),flags:%s,startId:%s",flags,startId);

        mLog.i(TAG,"process:%s",CommonUtil.getProcessName(getApplicationContext()));

        // 发送外部广播处理事件
        JDPushEventHandler.getInstance().sentCustomerEvent(6,this);

        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        mLog.d(TAG,"onTaskRemoved()");

        // 一秒后重新启动服务
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1
                , intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake a sleeping device, so the restart at
        // now plus 1000 ms may wait until the device wakes.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, pendingIntent);

        super.onTaskRemoved(rootIntent);
    }
}
