/*
 * Search screen for large appliance repair orders. It supplies LargeApplianceRepairSearchFragment
 * as the fragment class BasicSearchActivity asks for, and adds page-view reporting on start and
 * restart.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.aftersale.fragment.LargeApplianceRepairSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

class LargeApplianceRepairSearchActivity : BasicSearchActivity<LargeApplianceRepairSearchFragment>() {
    override fun getFragmentClass(): Class<LargeApplianceRepairSearchFragment> = LargeApplianceRepairSearchFragment::class.java

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMElectricalRepairListSearchViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMElectricalRepairListSearchViewController")
    }
}
