/*
 * Search screen for expired evaluations. It hands BasicSearchActivity the
 * ExpiredEvaluateSearchFragment class and sends a statistics report with a fixed page key whenever
 * the activity starts or restarts.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.search

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.search.ExpiredEvaluateSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * <pre>
 *     desc   : 过期评价查询 Activity
 * </pre>
 */
class ExpiredEvaluateSearchActivity : BasicSearchActivity<ExpiredEvaluateSearchFragment>() {
    /**
     * Gives the base search activity a concrete class object that matches its generic fragment
     * type.
     */
    override fun getFragmentClass(): Class<ExpiredEvaluateSearchFragment> {
        return ExpiredEvaluateSearchFragment::class.java
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the base lifecycle work finishes before the report is sent.
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentListSearchViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMServiceCommentListSearchViewController")
    }
}
