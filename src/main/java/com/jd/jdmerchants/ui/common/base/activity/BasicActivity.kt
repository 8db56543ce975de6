/*
 * Base for ordinary activities: after the BaseActivity resume runs, every resume passes this
 * activity and JDPushMessageReceiver to MixPushManager.onResume.
 */
package com.jd.jdmerchants.ui.common.base.activity

import com.jd.framework.base.activity.BaseActivity
import com.jd.jdmerchants.ui.common.push.strategy.jd.JDPushMessageReceiver
import com.jd.push.lib.MixPushManager

/**
 * 所有普通Activity都要继承这里
 * */
abstract class BasicActivity:BaseActivity() {
    override fun onResume() {
        super.onResume()
        MixPushManager.onResume(this, JDPushMessageReceiver::class.java)
    }
}
