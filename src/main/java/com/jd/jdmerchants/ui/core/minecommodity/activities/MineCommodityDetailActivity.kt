/*
 * Hosts the commodity detail screen. It passes the launching intent's extras unchanged to a
 * MineCommodityDetailFragment and titles the bar 商品详情.
 */
package com.jd.jdmerchants.ui.core.minecommodity.activities

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.minecommodity.fragments.MineCommodityDetailFragment

class MineCommodityDetailActivity: BasicTitleActivity(){
    override fun init() {
        // This is null when there is no intent or no extras.
        val args = intent?.extras
        showFragment(MineCommodityDetailFragment::class.java, args)
    }

    override fun getDefaultTitleText(): String {
        return "商品详情"
    }
}
