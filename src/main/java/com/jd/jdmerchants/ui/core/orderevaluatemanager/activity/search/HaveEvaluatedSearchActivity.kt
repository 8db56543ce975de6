/*
 * Search screen for evaluated orders. It gives BasicSearchActivity the HaveEvaluatedSearchFragment
 * class and reports statistics on start and restart, using the same page key as the other
 * evaluation search screens.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.search

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.search.HaveEvaluatedSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * <pre>
 *     desc   : 已评价查询界面
 * </pre>
 */
class HaveEvaluatedSearchActivity : BasicSearchActivity<HaveEvaluatedSearchFragment>() {
    override fun getFragmentClass(): Class<HaveEvaluatedSearchFragment> {
        return HaveEvaluatedSearchFragment::class.java
    }

    override fun onStart() {
        super.onStart()
        // Same fixed key as in onRestart, so both lifecycle entry points are reported identically.
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentListSearchViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentListSearchViewController")
    }
}
