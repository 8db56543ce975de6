/*
 * Base for titled activities, mirroring BasicActivity: after the BaseTitleActivity resume runs,
 * each resume hands this activity and JDPushMessageReceiver to MixPushManager.onResume.
 */
package com.jd.jdmerchants.ui.common.base.activity

import com.jd.framework.base.activity.BaseTitleActivity
import com.jd.jdmerchants.ui.common.push.strategy.jd.JDPushMessageReceiver
import com.jd.push.lib.MixPushManager

/**
 * 所有有标题Activity都要继承这里
 * */
abstract class BasicTitleActivity:BaseTitleActivity(){
    override fun onResume() {
        super.onResume()
        MixPushManager.onResume(this, JDPushMessageReceiver::class.java)
    }
}
