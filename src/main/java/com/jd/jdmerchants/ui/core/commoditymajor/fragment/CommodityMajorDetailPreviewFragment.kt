/*
 * Hands BaseAsyncFragment a fixed layout resource and leaves its loading and setup hooks empty,
 * adding no behavior beyond that layout.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.fragment

import android.os.Bundle
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.jdmerchants.R

class CommodityMajorDetailPreviewFragment : BaseAsyncFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_major_detail_preview
    }

    /**
     * Empty, so this screen fetches no data.
     */
    override fun onLoading() {

    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {

    }

}
