/*
 * Fixed-title screen that shows PlanToCheckSkuInfoFragment, handing it the launching intent's
 * extras, or null when there are none.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckSkuInfoFragment

class PlanToCheckSkuInfoActivity : BasicTitleActivity() {
    override fun init() {
        val bundle = intent?.extras
        showFragment(PlanToCheckSkuInfoFragment::class.java, bundle)
    }

    override fun getDefaultTitleText(): String = "商品信息"
}
