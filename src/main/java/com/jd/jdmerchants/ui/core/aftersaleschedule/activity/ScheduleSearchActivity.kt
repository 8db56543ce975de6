/*
 * Search screen for the schedule module. BasicSearchActivity hosts the ScheduleSearchFragment
 * class named by getFragmentClass, and each start or restart records a page view under
 * JDMServiceScheduleSearchViewController.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.aftersaleschedule.fragment.ScheduleSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

class ScheduleSearchActivity : BasicSearchActivity<ScheduleSearchFragment>() {

    override fun getFragmentClass(): Class<ScheduleSearchFragment> = ScheduleSearchFragment::class.java

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceScheduleSearchViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceScheduleSearchViewController")
    }

}
