/*
 * Handles taps on push notifications. It saves the EXTRAS_DATA string on the application, then
 * picks an activity to start through the framework ActivityManager. With no tracked activities it
 * goes to SplashActivity. Otherwise it goes to GestureActivity when one exists, and to
 * MainActivity when none does. In the MainActivity case it first subscribes for the next
 * ActivityAddedEvent, so the stack can be trimmed once the new page is added.
 */
package com.jd.jdmerchants.ui.common.push.strategy.jd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.jd.framework.model.event.ActivityAddedEvent
import com.jd.framework.model.event.BaseEvent
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.eventbus.RxBus
import com.jd.framework.utils.log.L
import com.jd.jdmerchants.config.JDMerchantsApplication
import com.jd.jdmerchants.ui.common.GestureActivity
import com.jd.jdmerchants.ui.main.activity.MainActivity
import com.jd.jdmerchants.ui.splash.SplashActivity

import rx.Subscription
import rx.functions.Action1

/**
 * @title
 * *description : 接收系统通知的点击
 *
 * 通知携带的自定义参数通过 extra 中的 EXTRAS_DATA 传递
 */
class JDPushNotificationClickReceiver : BroadcastReceiver() {

    /**
     * The subscription is kept in this field so the subscriber can unsubscribe itself from inside
     * its own callback.
     */
    private var subscription: Subscription? = null

    companion object {
        const val TAG = "JDPushNotificationClick"
        const val EXTRAS_DATA = "extras_data"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        L.d(TAG, "onReceive")
        val data = intent?.getStringExtra(EXTRAS_DATA)
        // Null or empty extras are not stored, but navigation still happens.
        if (!TextUtils.isEmpty(data)) {
            JDMerchantsApplication.setNotificationInfo(data)
        }

        val clazz: Class<*>
        if (ActivityManager.getInstance().size() > 0) {
            // 当前 activity 未清空，存在手势页时跳转至手势页
            if (ActivityManager.getInstance().isActivityExists(GestureActivity::class.java)) {
                clazz = GestureActivity::class.java
            } else {
                //注册Rxbus订阅，新页面加入后只保留最后一个页面
                registerEventSubscriber(ActivityAddedEvent::class.java, Action1<ActivityAddedEvent> {
                    ActivityManager.getInstance().finishActivityExceptLast()
                })
                clazz = MainActivity::class.java
            }

        } else {
            // 当前 activity 已清空，跳转至启动页
            clazz = SplashActivity::class.java
        }
        L.d(TAG, "intent clazz = ${clazz.name}")
        ActivityManager.getInstance().startActivity(context, clazz)
    }


    /**
     * registerEventSubscriber  注册事件订阅，收到一次事件后取消订阅
     */
    private fun <T : BaseEvent> registerEventSubscriber(clazz: Class<T>, call: Action1<T>) {
        // The subscriber runs the callback for the first matching event only, then unsubscribes
        // through the stored field. Errors are printed and end the subscription.
        subscription = RxBus.getDefault().toObservable(clazz).subscribe({ event ->
            call.call(event)
            subscription?.unsubscribe()
        }, { throwable -> throwable?.printStackTrace() })
    }
}
