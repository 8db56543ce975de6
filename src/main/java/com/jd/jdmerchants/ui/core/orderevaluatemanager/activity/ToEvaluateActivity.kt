/*
 * Hosts ToEvaluateFragment and passes it the launching intent's extras, which also supply the
 * title. A search icon in the title bar leads to the pending-evaluation search screen. Each time
 * the screen starts, it sends a page-view event and resets the shared spinner padding to the title
 * bar height. The onRestart override repeats this, so both calls happen on return.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity

import android.view.View
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.ToEvaluateFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

/**
 * 待评价
 */

class ToEvaluateActivity : BasicTitleActivity() {

    override fun init() {
        // The search icon routes to the pending-evaluation search activity.
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener(View.OnClickListener {
            Navigator.OrderEvaluateManager.toToEvaluateSearchActivity(this@ToEvaluateActivity)
        })

        // The title is read from the extras; when the key is absent, null is passed to
        // setTitleText.
        val title = intent?.extras?.getString("key_intent_order_evaluate_title")
        mTitle.setTitleText(title)

        // The extras, which may be null, are forwarded unchanged as the fragment's arguments.
        showFragment(ToEvaluateFragment::class.java, intent?.extras)
    }

    override fun getDefaultTitleText(): String {
        return ""
    }

    override fun onStart() {
        super.onStart()
        // The shared SpinnerConfig padding is set on each start so this screen's value is in
        // force.
        StatisticsManager.sendPvStatistics(this, "JDMServiceWillCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceWillCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }
}
