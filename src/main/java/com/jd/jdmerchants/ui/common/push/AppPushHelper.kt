/*
 * Registers the device with two push services, JPush and MixPushManager, and passes their tokens
 * to DataLayer's launcherService. A lazily created singleton holds three token properties whose
 * setters also save to launcherService and whose getters fall back to that saved value when the
 * in-memory one is empty. init sets the tokens up; onLogin and onLogout hand them to the login and
 * logout token calls. update refetches both tokens and reports each one separately, tagged "1" for
 * JPush and "2" for the mix token.
 */
package com.jd.jdmerchants.ui.common.push

import android.app.Notification
import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.jd.framework.utils.SystemUtil
import com.jd.framework.utils.log.L
import com.jd.jdmerchants.config.GlobalConfig
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.main.LoginTokenParams
import com.jd.jdmerchants.model.requestparams.main.LogoutTokenParams
import com.jd.jdmerchants.model.requestparams.main.UpdateTokenParams
import com.jd.jdmerchants.ui.common.push.strategy.jd.JDPushMessageReceiver
import com.jd.push.lib.MixPushManager
import com.weltetia.jdpush_new.JDPushManager
import com.weltetia.jdpush_new.util.MakeDeviceTokenListener

/**
 * 消息推送帮助类
 */
class AppPushHelper {

    companion object {
        @JvmField
        var INSTANCE: AppPushHelper? = null
        const val TAG: String = "AppPushHelper"

        @JvmStatic
        fun getInstance() : AppPushHelper {
            // The check is repeated inside the lock, so two threads that both pass the first check
            // still create only one instance.
            if (INSTANCE == null) {
                synchronized(AppPushHelper::class.java){
                    if (INSTANCE == null) {
                        INSTANCE = AppPushHelper()
                    }
                }
            }
            return INSTANCE!!
        }
        
    }

    /**
     * 获取京东推送token
     */
    private var mJDToken: String = ""
        get() {
            // A non-empty in-memory value wins; an empty one, as on a new instance, falls back to
            // the value saved in launcherService.
            if (!TextUtils.isEmpty(field))
                return field
            else {
                val dataLayer = DataLayer.getInstance()
                return dataLayer.launcherService.jdToken
            }
        }
        set(value) {
            // Every assignment is also written to launcherService, so a later instance can read it
            // back.
            field = value
            val dataLayer = DataLayer.getInstance()
            dataLayer.launcherService.jdToken = value
        }

    /**
     * 获取极光推送token
     */
    private var mJiGuangToken: String = ""
        get() {
            // Same memory-then-launcherService fallback and write-through as mJDToken.
            if (!TextUtils.isEmpty(field))
                return field
            else {
                val dataLayer = DataLayer.getInstance()
                return dataLayer.launcherService.jiguangToken
            }
        }
        set(value) {
            field = value
            val dataLayer = DataLayer.getInstance()
            dataLayer.launcherService.jiguangToken = value
        }

    /**
     * 获取极光pushId
     */
    private var mJiGuangPushId: String = ""
        get() {
            // Same fallback and write-through again, for the JPush registration ID.
            if (!TextUtils.isEmpty(field))
                return field
            else {
                val dataLayer = DataLayer.getInstance()
                return dataLayer.launcherService.jiGuangPushId
            }
        }
        set(value) {
            field = value
            val dataLayer = DataLayer.getInstance()
            dataLayer.launcherService.jiGuangPushId = value
        }

    /**
     * 初始化推送 ,极光和JDMix推送
     */
    fun init(context: Context) {
        // JPush setup runs first; the mix token is only stored once its callback fires.
        initJiGuangPush(context)
        initJDPush(context)
    }


    /**
     * 初始化极光推送
     */
    private fun initJiGuangPush(context: Context) {
        // debug模式
        JPushInterface.setDebugMode(GlobalConfig.getInstance().isPushDebugEnvironment)
        // 初始化sdk
        JPushInterface.init(context)

        val builder = BasicPushNotificationBuilder(context)
        // 设置为铃声、震动、呼吸灯闪烁都要
        builder.notificationDefaults = Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS

        JPushInterface.setDefaultPushNotificationBuilder(builder)

        /**
         * 获取极光推送的tokenId
         */
        mJiGuangPushId = JPushInterface.getRegistrationID(context)
        // When the registration ID is empty, the device ID from SystemUtil becomes mJiGuangToken
        // instead, while mJiGuangPushId keeps the empty value.
        mJiGuangToken = if (!TextUtils.isEmpty(mJiGuangPushId)) mJiGuangPushId else SystemUtil.getDeviceId(context)
    }

    /**
     * 初始化JDMix推送
     */
    private fun initJDPush(context: Context) {
        MixPushManager.initConfiguration(context)
        MixPushManager.register(context, JDPushMessageReceiver::class.java)
        JDPushManager.getDeviceToken(context, object : MakeDeviceTokenListener {
            override fun getDeviceToken(s: String?) {
                // A null token is stored as empty, which makes later reads of mJDToken fall back
                // to the saved value.
                mJDToken = s ?: ""
                L.d(TAG, "bindClientId mDeviceToken = $mJDToken")
                // A failure to bind is only printed, so the token stays stored even if
                // bindClientId throws.
                try {
                    MixPushManager.bindClientId(context, s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // 提交登录推送的Token
    fun onLogin() {
        val dataLayer = DataLayer.getInstance()
        // Values come through the getters, so a token not yet set in this process is read from
        // launcherService; mJiGuangToken fills both of the first two parameters.
        dataLayer.launcherService.updateLoginToken(LoginTokenParams(mJiGuangToken, mJiGuangToken, mJDToken))
    }

    // 提交注销推送的Token
    fun onLogout(context: Context) {
        val dataLayer = DataLayer.getInstance()
        // The tokens are read before unBindClientId, and mJDToken is left in place after
        // unbinding.
        dataLayer.launcherService.updateLogoutToken(LogoutTokenParams(mJiGuangToken, mJiGuangPushId, mJDToken))
        MixPushManager.unBindClientId(context, mJDToken)
    }

    fun update(context: Context) {
        updateJiGuang(context)
        updateJD(context)
    }

    private fun updateJiGuang(context: Context) {
        mJiGuangPushId = JPushInterface.getRegistrationID(context)
        // Same empty-ID fallback as initJiGuangPush; the JPush token goes in both of the first two
        // parameters, tagged "1".
        mJiGuangToken = if (!TextUtils.isEmpty(mJiGuangPushId)) mJiGuangPushId else SystemUtil.getDeviceId(context)
        val dataLayer = DataLayer.getInstance()
        dataLayer.launcherService.updateDevToken(UpdateTokenParams(mJiGuangToken, mJiGuangToken, "1"))
    }

    private fun updateJD(context: Context) {
        JDPushManager.getDeviceToken(context, object : MakeDeviceTokenListener {
            override fun getDeviceToken(s: String?) {
                mJDToken = s ?: ""
                L.d(TAG, "update mJDToken = $mJDToken")
                val dataLayer = DataLayer.getInstance()
                // Only the mix token is reported here, with an empty second value and the tag "2".
                dataLayer.launcherService.updateDevToken(UpdateTokenParams(mJDToken, "", "2"))
                MixPushManager.bindClientId(context, s)
            }
        })
    }

}
