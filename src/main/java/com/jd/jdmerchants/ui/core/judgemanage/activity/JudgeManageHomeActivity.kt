/*
 * Titled activity that shows JudgeManageHomeFragment when initialized and has a fixed default
 * title.
 */
package com.jd.jdmerchants.ui.core.judgemanage.activity

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.judgemanage.fragment.JudgeManageHomeFragment

class JudgeManageHomeActivity : BasicTitleActivity() {
    override fun init() {
        showFragment(JudgeManageHomeFragment::class.java)
    }

    override fun getDefaultTitleText(): String {
        return "评价管理"
    }
}
