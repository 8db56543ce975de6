/*
 * Supplies fragment_mine_commodity_detail as the layout for the commodity detail screen.
 * initInternal and onLoading add no behaviour beyond it.
 */
package com.jd.jdmerchants.ui.core.minecommodity.fragments

import android.os.Bundle
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.jdmerchants.R

class MineCommodityDetailFragment : BaseAsyncFragment(){

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_commodity_detail
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {

    }

    override fun onLoading() {

    }
}
