/*
 * Hosts HaveEvaluatedFragment with the launching intent's extras and takes its title from the same
 * extras. A search icon in the title bar opens the already-evaluated search screen. Each start
 * sends a page-view event and sets the shared SpinnerConfig padding to the title bar height. Since
 * onStart also runs after onRestart, a return to the screen does this twice.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity

import android.view.View
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.HaveEvaluatedFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

/**
 * 已经评价
 */

class HaveEvaluatedActivity : BasicTitleActivity() {

    override fun init() {
        // Tapping the search icon navigates to the evaluated-orders search screen.
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener(View.OnClickListener {
            Navigator.OrderEvaluateManager.toHaveEvaluatedSearchActivity(this@HaveEvaluatedActivity)
        })

        // A missing title extra yields null, which is then set as the title text.
        val title = intent?.extras?.getString("key_intent_order_evaluate_title")
        mTitle.setTitleText(title)

        // The fragment gets the same extras bundle, or null, without changes.
        showFragment(HaveEvaluatedFragment::class.java, intent?.extras)
    }

    override fun getDefaultTitleText(): String {
        return ""
    }

    override fun onStart() {
        super.onStart()
        // Padding is set on every start because the SpinnerConfig instance is shared across
        // screens.
        StatisticsManager.sendPvStatistics(this, "JDMServiceDidCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceDidCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }
}
