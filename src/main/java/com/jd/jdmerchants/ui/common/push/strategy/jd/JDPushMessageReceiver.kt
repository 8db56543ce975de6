/*
 * Turns pass-through push messages into system notifications and forwards SDK notification taps,
 * sending both to JDPushNotificationClickReceiver. Both paths parse the message as JSON whose
 * msgBody field is itself a JSON string, and read EXTRAS from it. onPushMessage hands the raw text
 * to messageHandler. messageHandler calls postNotification, which builds a broadcast PendingIntent
 * carrying EXTRAS under EXTRAS_DATA. onClickMessage sends that same broadcast at once instead of
 * posting anything. Parse failures are caught and printed, so a malformed message produces no
 * notification or broadcast.
 */
package com.jd.jdmerchants.ui.common.push.strategy.jd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.jd.framework.utils.log.L
import com.jd.jdmerchants.R
import com.jd.push.lib.MixPushMessageReceiver

import java.util.Random

import org.json.JSONObject

/**
 * @title
 * *description : 接收京东推送消息，并生成通知栏通知
 *
 * 通知点击后由 JDPushNotificationClickReceiver 处理，自定义参数放在通知的 extra 中
 */
class JDPushMessageReceiver : MixPushMessageReceiver() {

    /**
     * 接受门神透传消息
     *
     * @param pMessage String:消息体,json格式
     */
    override fun onPushMessage(pContext: Context?, pMessage: String?) {
        L.d(TAG, "onPushMessage")
        // A null context or message is dropped silently, and only the log line above shows that it
        // arrived.
        if (pContext != null && pMessage != null) {
            messageHandler(pContext, pMessage)
        }
    }

    /**
     * 接受门神点击消息
     * 开发者可以拿到msg消息体，进行小助消息打点等操作
     *
     * @param msg String:消息体,json格式
     */
    override fun onClickMessage(context: Context?, msg: String?, notificationId: Int) {
        L.d(TAG, "onClickMessage")
        if (context != null && msg != null) {
            // The SDK already displayed this notification; its tap goes where a tap on our own
            // notification goes, with the same EXTRAS.
            L.d(TAG, "click msg = $msg, notificationId = $notificationId")
            try {
                // msgBody holds JSON as a string, so it is parsed a second time. A missing msgBody
                // throws and is caught below, while a missing EXTRAS yields an empty string.
                val extras = JSONObject(JSONObject(msg).getString("msgBody")).optString("EXTRAS")
                context.sendBroadcast(Intent(context, JDPushNotificationClickReceiver::class.java)
                        .putExtra(JDPushNotificationClickReceiver.EXTRAS_DATA, extras))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 消息处理
     * @param context
     * @param msg 消息
     */
    private fun messageHandler(context: Context, msg: String) {
        L.d(TAG, "msg = $msg")
        postNotification(context, msg)
    }

    /**
     * 生成通知栏
     */
    private fun postNotification(context: Context, msgJson: String) {
        try {
            val tips = JSONObject(msgJson)
            val msgBody = JSONObject(tips.getString("msgBody"))
            // optString gives an empty string for a missing TITLE, ALERT or EXTRAS, so the
            // notification is still posted with blank text.
            val title = msgBody.optString("TITLE")
            val alert = msgBody.optString("ALERT")
            val extras = msgBody.optString("EXTRAS")
            val intent = Intent(context, JDPushNotificationClickReceiver::class.java)
            intent.putExtra(JDPushNotificationClickReceiver.EXTRAS_DATA, extras)
            // 随机数同时作为请求码和通知 id
            val rand = Random()
            // A distinct request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT
            // does not overwrite the EXTRAS of an earlier notification that is still shown.
            // Reusing the same number as the notify id also keeps each new notification from
            // replacing the previous one.
            val requestCode = rand.nextInt()
            val resultIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Android 8.0 起需要通知渠道
            val notification: Notification
            if (Build.VERSION.SDK_INT >= 26) {
                val id = "jingdong"
                val name = "京东渠道"
                val channel = NotificationChannel(id, name,
                        android.app.NotificationManager.IMPORTANCE_DEFAULT)//初始化NotificationChannel
                channel.enableLights(true)
                channel.enableVibration(true)
                // Creating a channel whose id already exists does not reset that channel, so this
                // call can run on every message.
                manager.createNotificationChannel(channel)//向notification manager 提交channel
                notification = NotificationCompat.Builder(context).setChannelId(id)
                        .setContentIntent(resultIntent)
                        .setContentTitle(title).setContentText(alert)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launch).build()//构建notification对象
            } else {
                // Unlike the channel branch, this branch also marks the notification ongoing.
                notification = Notification.Builder(context)
                        .setContentIntent(resultIntent).setContentTitle(title).setContentText(alert).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launch).setOngoing(true).build()
            }
            manager.notify(requestCode, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "JDPushMessageReceiver"
    }

    /**
     * Device tokens are ignored by this receiver.
     */
    override fun onToken(context: Context?, deviceToken: String?, deviceModel: Int) {}
}
