/*
 * Shows the commodity detail fragment for a sale property under a fixed title and forwards the
 * launching intent's extras, possibly null, to it unchanged.
 */
package com.jd.jdmerchants.ui.core.saleproperty.activity

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.saleproperty.fragment.SalePropertyDetailCommodityFragment

class SalePropertyDetailCommodityActivity : BasicTitleActivity() {
    override fun init() {
        val bundle = intent?.extras
        showFragment(SalePropertyDetailCommodityFragment::class.java, bundle)
    }

    override fun getDefaultTitleText(): String {
        return "商品详情"
    }

}
