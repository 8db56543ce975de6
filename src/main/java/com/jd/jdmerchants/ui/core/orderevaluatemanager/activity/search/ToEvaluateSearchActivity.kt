/*
 * Search screen for orders awaiting evaluation. It supplies ToEvaluateSearchFragment to
 * BasicSearchActivity and sends a statistics report in onStart and onRestart.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.search

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.search.ToEvaluateSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * <pre>
 *     desc   : 待评价查询界面
 * </pre>
 */
class ToEvaluateSearchActivity : BasicSearchActivity<ToEvaluateSearchFragment>() {
    /**
     * The class returned here must match the generic argument on the superclass.
     */
    override fun getFragmentClass(): Class<ToEvaluateSearchFragment> {
        return ToEvaluateSearchFragment::class.java
    }

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentListSearchViewController")
    }

    override fun onRestart() {
        super.onRestart()
        // Uses the same key as onStart and as the expired and evaluated search screens.
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentListSearchViewController")
    }
}
