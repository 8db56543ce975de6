/*
 * Hosts EvaluateManagerHomeFragment under a fixed title. Each time the screen starts, it sends a
 * page-view event and sets the shared SpinnerConfig top padding to the title bar height. Android
 * calls onStart right after onRestart, so returning to this screen runs both steps twice.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.EvaluateManagerHomeFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

/**
 * 升级评价管理主页面
 */

class EvaluateManagerHomeActivity : BasicTitleActivity() {

    override fun init() {
        showFragment(EvaluateManagerHomeFragment::class.java)
    }

    override fun getDefaultTitleText(): String {
        return "升级评价管理"
    }

    /**
     * SpinnerConfig is a single shared instance, so the padding is set again whenever this screen
     * becomes visible instead of once in init.
     */
    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }
}
