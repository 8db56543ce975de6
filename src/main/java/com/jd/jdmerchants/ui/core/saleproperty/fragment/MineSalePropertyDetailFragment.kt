/*
 * Shows the sale-property detail for one SKU, taken from a MineCommodityHomeModel in the fragment
 * arguments. fetchDetailData requests the first page, and bindDetailData fills the group number
 * and public name header, the info label and the list. Later pages are requested through the
 * adapter's load-more listener and handed to LoadMoreDataHelper. The adapter and helper are shared
 * by both paths. The first page's size decides whether load-more stays enabled.
 */
package com.jd.jdmerchants.ui.core.saleproperty.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailCommodityModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailParams2
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.saleproperty.adapter.SalePropertyDetailAdapter
import kotlinx.android.synthetic.main.fragment_mine_sale_property_detail.*

class MineSalePropertyDetailFragment : BaseAsyncFragment() {

    // Created with the fragment and handed to the lazily built helper, so both paths update this
    // one adapter.
    private val mAdapter = SalePropertyDetailAdapter(R.layout.item_sale_property_detail)
    private val mLoadMoreDataHelper: LoadMoreDataHelper<SalePropertyDetailCommodityModel> by lazy {
        LoadMoreDataHelper<SalePropertyDetailCommodityModel>(this, mAdapter)
    }

    // The getter re-reads the arguments on each access. The cast is unchecked, so the arguments
    // must hold a MineCommodityHomeModel under this key.
    private val mineCommodityHomeModel: MineCommodityHomeModel
        get() = arguments?.getSerializable("KEY_INTENT_MINE_COMMODITY_HOME_MODEL") as MineCommodityHomeModel

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initCommodityRecyclerView()
    }

    override fun onLoading() {
        fetchDetailData()
    }

    private fun initCommodityRecyclerView() {
        // Built once and captured by the load-more lambda, so every later page request uses this
        // same params object. The lambda creates a fresh request observable on each call.
        val detailCommodityParams = SalePropertyDetailParams2(skuid = mineCommodityHomeModel.skuid)
        recyclerSalePropertyDetail.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        mAdapter.bindToRecyclerView(recyclerSalePropertyDetail)
        mAdapter.setEmptyView(View.inflate(baseActivity, R.layout.include_no_data, null))
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        mAdapter.setOnLoadMoreListener({
            mLoadMoreDataHelper.loadMoreData(detailCommodityParams, DataLayer.getInstance().salePropertyService.fetchSalePropertyDetailInfo2(detailCommodityParams))
        }, recyclerSalePropertyDetail)
        // The position indexes adapter.data directly. The cast relies on every item being a
        // SalePropertyDetailCommodityModel, which setNewData supplies.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mineCommodityModel = adapter.data[position] as SalePropertyDetailCommodityModel
            Navigator.SaleProperty.toDetailCommodityActivity(baseActivity, mineCommodityModel)
        }
    }

    private fun fetchDetailData() {
        // On error the trace is only printed, and the views keep whatever they showed before.
        DataLayer.getInstance().salePropertyService.fetchSalePropertyDetailInfo2(SalePropertyDetailParams2(skuid = mineCommodityHomeModel.skuid))
                .compose(RxJavaHelper.getNetRequestTransformer<SalePropertyDetailListWrapper>(this))
                .subscribe({ detailInfo ->
                    bindDetailData(detailInfo)
                }, { throwable ->
                    throwable?.printStackTrace()
                })
    }

    private fun bindDetailData(detailInfo: SalePropertyDetailListWrapper?) {
        // If the wrapper or detail is null, the header texts are left unchanged.
        detailInfo?.detail?.let { detail ->
            tvSalePropertyDetailGroupNo.text = detail.groupno
            tvSalePropertyDetailPublicName.text = detail.publicname
        }
        //没有数据，设置了不显示
        tvMineSalePropertyInfo.visibility = if ((detailInfo?.list?.size
                        ?: 0) > 0) View.VISIBLE else View.INVISIBLE
        // If the list is null, the adapter data and load-more state are left untouched. Example: 7
        // items ends load-more and clears the helper flag, while 10 items completes load-more and
        // keeps it enabled.
        detailInfo?.list?.let { list ->
            // a page with fewer than 10 items is the last one
            if (list.size < 10) {
                mLoadMoreDataHelper.mGlobalEnableLoadMore = false
                mAdapter.loadMoreEnd()
            } else {
                mLoadMoreDataHelper.mGlobalEnableLoadMore = true
                mAdapter.loadMoreComplete()
            }
            // setNewData replaces the adapter contents, so a fresh first page discards any pages
            // loaded earlier.
            mAdapter.setNewData(list)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_sale_property_detail

}
