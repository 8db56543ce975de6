/*
 * Runs repair-order searches through the shared search screen: it supplies four search types,
 * builds the list adapter, and turns the chosen type and word into one order query. The adapter
 * made in generateAdapter is kept so that fetchSearchData can hand it, with the query, to
 * SearchResultUtils. No spinner layout is used.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.common.search.utils.SearchResultUtils
import com.jd.jdmerchants.ui.core.aftersale.adapter.LargeApplianceRepairHomeAdapter
import com.dratetro.SpinnerLayout

/**
 *@description 大家电维修单-搜索
 */
class LargeApplianceRepairSearchFragment : BasicSearchFragment<SaleServiceOrderModel>() {

    /**
     * Null until generateAdapter runs; searches made before then do nothing.
     */
    private var mAdapter: LargeApplianceRepairHomeAdapter? = null

    override fun getSearchTypeList(): List<SearchTypeModel> =
            ArrayList<SearchTypeModel>().apply {
                // Only the service-number entry is passed true; each id must match one of the
                // constants below for the search word to be used.
                add(SearchTypeModel("服务单号", TYPE_SERVICE_ID, true))
                add(SearchTypeModel("订单编号", TYPE_ORDER_ID, false))
                add(SearchTypeModel("SKU编号", TYPE_SKU_ID, false))
                add(SearchTypeModel("运单编号", TYPE_DELIVERY_ID, false))
            }

    override fun generateAdapter(): BaseQuickAdapter<SaleServiceOrderModel, BaseViewHolder> {
        val adapter = LargeApplianceRepairHomeAdapter(com.jd.jdmerchants.R.layout.item_appliance_repair_home)
        mAdapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val model = adapter?.data?.get(position) as? SaleServiceOrderModel ?: SaleServiceOrderModel()
            Navigator.AfterSale.toLargeApplianceRepairDetailActivity(view.context, model)
        }
        return adapter
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // 添加额外的参数
        val params = SaleServiceOrderParams().apply {
            // This state value is always set, whatever search type is picked.
            servicesSate = "10007"
        }
        // Exactly one id field gets the word, e.g. type "3" with word "abc" sets only skuId; an
        // unknown type sets none, so only the state filter is sent.
        when (searchDataContainer.typeId) {
            TYPE_SERVICE_ID -> params.serviceId = searchDataContainer.searchWord
            TYPE_ORDER_ID -> params.orderId = searchDataContainer.searchWord
            TYPE_SKU_ID -> params.skuId = searchDataContainer.searchWord
            TYPE_DELIVERY_ID -> params.deliveryId = searchDataContainer.searchWord
        }

        // 先判断当前的 Adapter 是否为空
        mAdapter?.let {
            val observable = DataLayer.getInstance().afterSaleService.fetchSaleServiceOrderList(params)
            SearchResultUtils.fetchData(this, it, observable)
        }
    }

    /**
     * Returning false turns off the spinner layout for this search screen.
     */
    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean = false

    companion object {

        // 服务单号
        const val TYPE_SERVICE_ID = "1"
        // 订单编号
        const val TYPE_ORDER_ID = "2"
        // SkuId
        const val TYPE_SKU_ID = "3"
        // 运单编号
        const val TYPE_DELIVERY_ID = "4"

    }
}
