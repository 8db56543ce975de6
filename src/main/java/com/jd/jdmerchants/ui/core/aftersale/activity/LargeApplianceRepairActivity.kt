/*
 * Hosts the large appliance repair order list. init puts a search icon on the title bar that opens
 * the search screen, then shows LargeApplianceRepairFragment with the launching intent's extras as
 * its arguments. Whenever the screen starts or restarts, it reports a page view and sets the
 * shared SpinnerConfig top padding to the title bar height.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.aftersale.fragment.LargeApplianceRepairFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

class LargeApplianceRepairActivity : BasicTitleActivity() {

    override fun init() {

        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener {
            Navigator.AfterSale.toLargeApplianceRepairSearchActivity(this)
        }

        // Extras are null when the intent carries none, and the fragment then gets no arguments.
        val bundle = intent?.extras
        showFragment(LargeApplianceRepairFragment::class.java, bundle)
    }

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMElectricalRepairListViewController")
        // SpinnerConfig is a single shared instance, so the padding is set again on every start to
        // match this screen's title height.
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMElectricalRepairListViewController")
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun getDefaultTitleText(): String = "大家电维修"
}
