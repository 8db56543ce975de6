/*
 * Shows the commodities carried in this fragment's arguments as a vertical list. The list is read
 * once, lazily, from a serialized CommodityContainer stored under
 * argument_key_plan_to_check_detail_model. initInternal then hands it to a
 * PlanToCheckSkuInfoAdapter bound to recycleSkuInfo. Nothing is fetched asynchronously, so
 * onLoading does nothing.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel
import com.jd.jdmerchants.ui.core.aftersale.adapter.PlanToCheckSkuInfoAdapter

class PlanToCheckSkuInfoFragment : BaseAsyncFragment() {

    private val mAdapter by lazy { PlanToCheckSkuInfoAdapter(R.layout.item_plan_to_check_sku_info) }

    /**
     * Falls back to an empty list when the arguments are absent or hold another type, so the
     * adapter never receives null.
     */
    private val mCommodityList by lazy {
        val commodityContainer =
            arguments?.getSerializable("argument_key_plan_to_check_detail_model") as? PlanToCheckApplianceUnpackFragment.CommodityContainer
        commodityContainer?.commodityList ?: ArrayList<ASOperationExistsInfoModel.Commodity>()
    }

    override fun onLoading() {

    }

    override fun getLayoutId(): Int = R.layout.fragment_plan_to_check_sku_info

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // view!! requires the fragment layout to exist already, and the layout manager is attached
        // before the adapter binds.
        view!!.findViewById<RecyclerView>(R.id.recycleSkuInfo).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The empty view reuses the item layout, so an empty list shows one unfilled item row.
        mAdapter.emptyView = LayoutInflater.from(context)
            .inflate(R.layout.item_plan_to_check_sku_info, null)
        mAdapter.bindToRecyclerView(view!!.findViewById(R.id.recycleSkuInfo))
        mAdapter.setNewData(mCommodityList)
    }
}
