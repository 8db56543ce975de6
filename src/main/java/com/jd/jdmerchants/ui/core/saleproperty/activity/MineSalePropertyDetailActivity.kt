/*
 * Hosts the sale-property detail fragment for one commodity and passes the launching intent's
 * extras straight through as the fragment's arguments.
 */
package com.jd.jdmerchants.ui.core.saleproperty.activity

import android.os.Bundle

import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.saleproperty.fragment.MineSalePropertyDetailFragment

class MineSalePropertyDetailActivity : BasicTitleActivity() {

    companion object {

        /**
         * Packs the commodity model under a fixed key for the starting intent. init forwards these
         * extras unchanged, so anything that reads the model must use this same key.
         */
        @JvmStatic
        fun generateBundle(model: MineCommodityHomeModel): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("KEY_INTENT_MINE_COMMODITY_HOME_MODEL", model)
            return bundle
        }
    }

    override fun init() {
        val bundle = intent?.extras
        showFragment(MineSalePropertyDetailFragment::class.java, bundle)
    }

    override fun getDefaultTitleText(): String {
        return "销售属性"
    }
}
