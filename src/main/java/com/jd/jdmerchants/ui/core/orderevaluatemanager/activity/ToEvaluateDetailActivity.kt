/*
 * Hosts ToEvaluateDetailFragment with the launching intent's extras, under a fixed title and with
 * a submit text on the right.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.activity

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.ToEvaluateDetailFragment

/**
 * 待评价详情
 */

class ToEvaluateDetailActivity : BasicTitleActivity() {

    override fun init() {
        mTitle.setRightText("提交")
        showFragment(ToEvaluateDetailFragment::class.java, intent?.extras)
    }

    override fun getDefaultTitleText(): String {
        return "我要评价"
    }
}
