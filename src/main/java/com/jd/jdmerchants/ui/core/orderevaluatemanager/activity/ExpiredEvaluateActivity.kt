/*
 * Hosts ExpiredEvaluateFragment. Its title comes from the launching intent, and a search icon in
 * the title bar opens the matching search screen. The intent extras are forwarded to the fragment
 * unchanged. On onStart and onRestart it sends a page-view event and resets the shared spinner
 * padding. Because onStart follows onRestart, both steps run twice on return.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity

import android.view.View
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.ExpiredEvaluateFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

/**
 * 过期未评价
 */

class ExpiredEvaluateActivity : BasicTitleActivity() {

    override fun init() {
        // The right-hand icon opens the expired-evaluation search screen, using this activity as
        // the context.
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener(View.OnClickListener {
            Navigator.OrderEvaluateManager.toExpiredEvaluateSearchActivity(this@ExpiredEvaluateActivity)
        })

        // If the extra is missing, or the activity has no extras, the title is set from null; the
        // default title is empty.
        val title = intent?.extras?.getString("key_intent_order_evaluate_title")
        mTitle.setTitleText(title)

        // All launch extras, or null when there are none, reach the fragment as its arguments.
        showFragment(ExpiredEvaluateFragment::class.java, intent?.extras)
    }

    override fun getDefaultTitleText(): String {
        return ""
    }

    override fun onStart() {
        super.onStart()
        // The padding is re-applied here because other screens share the same SpinnerConfig
        // instance.
        StatisticsManager.sendPvStatistics(this, "JDMServiceNoneCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceNoneCommentViewController")
        SpinnerConfig.getInstance()
                .setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }
}
