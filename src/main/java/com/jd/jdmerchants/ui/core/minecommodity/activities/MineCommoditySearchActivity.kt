/*
 * Search screen for the merchant's own commodities. BasicSearchActivity hosts whatever fragment
 * class getFragmentClass returns.
 */
package com.jd.jdmerchants.ui.core.minecommodity.activities

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.minecommodity.fragments.MineCommoditySearchFragment

class MineCommoditySearchActivity : BasicSearchActivity<MineCommoditySearchFragment>(){
    /**
     * Returns the class rather than an instance, so the base activity creates the fragment itself.
     */
    override fun getFragmentClass(): Class<MineCommoditySearchFragment> {
        return MineCommoditySearchFragment::class.java
    }
}
