/*
 * Search screen for questions that relies on BasicSearchActivity to host the fragment class
 * returned by getFragmentClass, here AnswerManageSearchFragment. This class only adds a page-view
 * event on start and on restart.
 */
package com.jd.jdmerchants.ui.core.answermanager.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.answermanager.fragment.AnswerManageSearchFragment
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * @description 问答管理--搜索页
 */
class AnswerManageSearchActivity : BasicSearchActivity<AnswerManageSearchFragment>() {

    override fun getFragmentClass() = AnswerManageSearchFragment::class.java

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMQuestionManagerSearchViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMQuestionManagerSearchViewController")
    }
}
