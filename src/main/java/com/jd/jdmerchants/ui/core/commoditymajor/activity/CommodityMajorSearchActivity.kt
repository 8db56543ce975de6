/*
 * Search screen for commodity main images. The BasicSearchActivity base hosts whichever fragment
 * class getFragmentClass returns, here CommodityMajorSearchFragment.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.commoditymajor.fragment.CommodityMajorSearchFragment

class CommodityMajorSearchActivity : BasicSearchActivity<CommodityMajorSearchFragment>() {

    override fun getFragmentClass() = CommodityMajorSearchFragment::class.java
}
