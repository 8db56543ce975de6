/*
 * Search activity whose base class hosts JudgeManageSearchFragment, reporting page views under one
 * fixed page name.
 */
package com.jd.jdmerchants.ui.core.judgemanage.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.judgemanage.fragment.JudgeManageSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

class JudgeManageSearchActivity : BasicSearchActivity<JudgeManageSearchFragment>() {
    override fun getFragmentClass(): Class<JudgeManageSearchFragment> {
        return JudgeManageSearchFragment::class.java
    }

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMCommentManagerSearchViewController")
    }

    /**
     * Android calls onStart after onRestart, so returning to this activity reports from both
     * methods.
     */
    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMCommentManagerSearchViewController")
    }
}
