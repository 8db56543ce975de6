/*
 * Hosts the question-detail screen: the title is fixed, init hands the launching intent's extras
 * to AnswerManageDetailFragment, and one page-view key is sent on both start and restart.
 */
package com.jd.jdmerchants.ui.core.answermanager.activity

import android.os.Bundle
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.answermanager.fragment.AnswerManageDetailFragment
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * @description 问答管理--问答详情
 */
class AnswerManageDetailActivity : BasicTitleActivity() {

    override fun getDefaultTitleText() = "问答详情"

    override fun init() {
        // Falls back to an empty Bundle when the launching intent carries no extras.
        showFragment(AnswerManageDetailFragment::class.java, intent?.extras ?: Bundle())
    }

    override fun onStart() {
        super.onStart()
        StatisticsManager.sendPvStatistics(this, "JDMQuestionManagerDetailViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMQuestionManagerDetailViewController")
    }
}
