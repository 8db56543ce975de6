/*
 * Shows the sale-property detail fragment under a fixed title and hands it the launching intent's
 * extras, which may be null, as its arguments.
 */
package com.jd.jdmerchants.ui.core.saleproperty.activity

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.saleproperty.fragment.SalePropertyDetailFragment

class SalePropertyDetailActivity : BasicTitleActivity() {


    override fun init() {
        val bundle = intent?.extras
        showFragment(SalePropertyDetailFragment::class.java, bundle)
    }

    override fun getDefaultTitleText(): String {
        return "销售属性"
    }
}
