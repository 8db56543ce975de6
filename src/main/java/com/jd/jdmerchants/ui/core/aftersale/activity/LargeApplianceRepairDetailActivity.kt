/*
 * Shows LargeApplianceRepairDetailFragment for one repair service order, passing the intent's
 * extras through as its arguments, and reports a page view on each start and restart.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity

import com.jd.framework.base.view.titlelayout.ITitle
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.aftersale.fragment.LargeApplianceRepairDetailFragment
import com.jd.jdmerchants.utils.StatisticsManager

class LargeApplianceRepairDetailActivity : BasicTitleActivity() {

    override fun init() {

        val bundle = intent?.extras
        showFragment(LargeApplianceRepairDetailFragment::class.java, bundle)
    }

    /**
     * Public accessor for the title bar inherited from BasicTitleActivity, so code holding this
     * activity can change the title.
     */
    fun getTitleView(): ITitle = mTitle

    override fun getDefaultTitleText(): String = "审核服务单"

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMElectricalRepairDetailViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMElectricalRepairDetailViewController")
    }
}
