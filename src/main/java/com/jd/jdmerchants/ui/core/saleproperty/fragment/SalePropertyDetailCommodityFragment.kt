/*
 * Shows one sale-property commodity's SKU id, name, color, version and their sort values in text
 * views. The data comes from a SalePropertyDetailCommodityModel in the arguments, and no request
 * is made.
 */
package com.jd.jdmerchants.ui.core.saleproperty.fragment

import android.os.Bundle
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailCommodityModel
import kotlinx.android.synthetic.main.fragment_sale_property_detail_commodity.*

class SalePropertyDetailCommodityFragment : BaseAsyncFragment() {

    // The safe cast skips binding when the argument is missing or of another type, so the views
    // keep their layout defaults.
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        (arguments?.getSerializable("KEY_INTENT_SALE_PROPERTY_DETAIL_COMMODITY_MODEL") as? SalePropertyDetailCommodityModel)?.let {
            bindData(it)
        }
    }

    // Each of the six fields is copied as-is into its text view, with no formatting.
    private fun bindData(mode: SalePropertyDetailCommodityModel) {
        tvSalePropertyDetailCommoditySkuId.text = mode.skuid
        tvSalePropertyDetailCommoditySkuName.text = mode.skuname
        tvSalePropertyDetailCommodityColor.text = mode.color
        tvSalePropertyDetailCommodityColorSort.text = mode.colorseq
        tvSalePropertyDetailCommodityVersion.text = mode.version
        tvSalePropertyDetailCommodityVersionSort.text = mode.versionseq
    }

    override fun getLayoutId(): Int = R.layout.fragment_sale_property_detail_commodity

    // Left empty because everything shown comes from the arguments in initInternal.
    override fun onLoading() {}

}
