/*
 * Plugs the sale-property search fragment into the generic search activity by returning that
 * fragment's class from getFragmentClass.
 */
package com.jd.jdmerchants.ui.core.saleproperty.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.saleproperty.fragment.SalePropertySearchFragment

class SalePropertySearchActivity : BasicSearchActivity<SalePropertySearchFragment>() {

    override fun getFragmentClass(): Class<SalePropertySearchFragment> {
        return SalePropertySearchFragment::class.java
    }
}
