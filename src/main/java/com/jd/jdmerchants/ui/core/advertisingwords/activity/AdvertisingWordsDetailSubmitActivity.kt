/*
 * Shows the submit fragment for a new ad word, passing the launch extras through unchanged, and
 * exposes the title bar through getTitleBar.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.activity

import com.jd.framework.base.view.titlelayout.ITitle
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.advertisingwords.fragment.AdvertisingWordsSubmitFragment

class AdvertisingWordsDetailSubmitActivity : BasicTitleActivity() {

    override fun init() {
        showFragment(AdvertisingWordsSubmitFragment::class.java, intent?.extras)
    }

    override fun getDefaultTitleText(): String {
        return "新广告词"
    }

    fun getTitleBar(): ITitle {
        return mTitle
    }

}
