/*
 * Receives push broadcasts, queues each intent as a job for PushIntentService, then starts the
 * service whose class name is stored in preferences.
 */
package com.weltetia.jdpush_new;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weltetia.jdpush_new.util.PushSPUtil;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

public class PushMessageReceiver extends BroadcastReceiver {

    private Log mLog = LogImpl.getInstance();
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            mLog.i(TAG,"接收到消息-------");
            // The job is queued before the service lookup, so it is added even when no name is
            // stored or the class fails to load.
            PushIntentService.addJob(new PushIntentService.PushHandle(this,intent));
            String intentService = String.valueOf(PushSPUtil.getInstance().get(context, "jsp_intentService", ""));
            if (!TextUtils.isEmpty(intentService)){
                // Class.forName throws ClassNotFoundException for an unknown name; the catch below
                // logs it instead of letting it escape the receiver.
                Intent i = new Intent(context,Class.forName(intentService));
                context.startService(i);
            }else {
                mLog.i(TAG,"service is null");
            }

        } catch (Exception | IllegalAccessError e) {
            mLog.e(TAG,e.toString());
        }
    }
}
