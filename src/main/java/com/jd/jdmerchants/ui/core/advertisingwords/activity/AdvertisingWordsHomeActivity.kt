/*
 * Opens the ad-word list. The title bar gets a search icon that leads to the search screen, and
 * the home fragment is shown with the launch extras. On each start it sets SpinnerConfig's window
 * top padding to the title bar height.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.activity

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.advertisingwords.fragment.AdvertisingWordsHomeFragment
import com.dratetro.SpinnerConfig

class AdvertisingWordsHomeActivity : BasicTitleActivity() {

    override fun onStart() {
        super.onStart()
        // Reapplied on each start so the shared SpinnerConfig instance holds this screen's title
        // height while it is visible.
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }


    override fun getDefaultTitleText(): String {
        return "广告词列表"
    }

    override fun init() {
        mTitle.setRightDrawable(this@AdvertisingWordsHomeActivity.resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener {
            Navigator.AdvertisingWords.toSearchActivity(this@AdvertisingWordsHomeActivity)
        }
        showFragment(AdvertisingWordsHomeFragment::class.java, intent?.extras)
    }
}
