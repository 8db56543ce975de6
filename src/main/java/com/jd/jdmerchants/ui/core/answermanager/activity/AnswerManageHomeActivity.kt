/*
 * Hosts the question list screen, with a search icon in the title bar that opens the search
 * activity. The spinner window's top padding on the shared SpinnerConfig instance is set to the
 * title bar height in init, onStart and onRestart. This makes the padding match this screen each
 * time it comes back into view. A page-view event is sent on start and restart.
 */
package com.jd.jdmerchants.ui.core.answermanager.activity

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.answermanager.fragment.AnswerManageHomeFragment
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerConfig

/**
 * @description 问答管理--问题列表
 */
class AnswerManageHomeActivity : BasicTitleActivity() {

    override fun getDefaultTitleText() = "问答管理"

    override fun init() {
        // 设置Spinner控件位置
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension
                (R.dimen.base_title_height))
        // 设置右上角标题按钮
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        // Tapping the search icon navigates to AnswerManageSearchActivity through Navigator, with
        // this activity as the starting context.
        mTitle.setRightDrawableClickListener {
            Navigator.AnswerManage.toAnswerManageSearchActivity(this)
        }
        showFragment(AnswerManageHomeFragment::class.java)
    }

    override fun onStart() {
        super.onStart()
        // 设置Spinner控件位置
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension
        (R.dimen.base_title_height))
        StatisticsManager.sendPvStatistics(this, "JDMQuestionManagerViewController")
    }

    override fun onRestart() {
        super.onRestart()
        StatisticsManager.sendPvStatistics(this, "JDMQuestionManagerViewController")
        // 设置Spinner控件位置
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension
        (R.dimen.base_title_height))
    }
}
