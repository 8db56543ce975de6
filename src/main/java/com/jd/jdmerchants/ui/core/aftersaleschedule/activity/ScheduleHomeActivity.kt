/*
 * Hosts ScheduleHomeFragment under a title bar with a search icon on the right. On start and on
 * restart it sets the SpinnerConfig window top padding to the title bar height and records a page
 * view. Back presses go to the fragment first.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.activity

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.aftersaleschedule.fragment.ScheduleHomeFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

class ScheduleHomeActivity : BasicTitleActivity() {

    override fun init() {
        initHeaderBar()
        showFragment(ScheduleHomeFragment::class.java)
    }

    private fun initHeaderBar() {
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setLeftViewClickListener { onBackPressed() }
    }

    override fun getDefaultTitleText(): String = "售后服务单调度"

    override fun onStart() {
        super.onStart()
        SpinnerConfig.getInstance().windowPaddingTop =
            resources.getDimension(R.dimen.base_title_height)
        StatisticsManager.sendPvStatistics(this, "JDMServiceScheduleViewController")
    }

    /**
     * Here the padding is set before super.onRestart, while onStart sets it after super.onStart.
     */
    override fun onRestart() {
        SpinnerConfig.getInstance().windowPaddingTop =
            resources.getDimension(R.dimen.base_title_height)
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceScheduleViewController")
    }

    /**
     * currentFragment must be a ScheduleHomeFragment or the cast throws. The activity handles the
     * press itself only when onBackProcessed returns false, meaning the fragment did not consume
     * it.
     */
    override fun onBackPressed() {
        val fragment = currentFragment as ScheduleHomeFragment
        if (!fragment.onBackProcessed()) {
            super.onBackPressed()
        }
    }
}
