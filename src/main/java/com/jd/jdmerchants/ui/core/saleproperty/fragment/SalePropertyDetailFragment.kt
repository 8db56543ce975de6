/*
 * Shows the review details and commodity list for one sale property whose model arrives in the
 * fragment arguments. initInternal sets up the list and the reject-reason block, then onLoading
 * fetches the first page. bindDetailData fills the header text views and replaces the list.
 * Further pages are requested through LoadMoreDataHelper when the adapter reaches the end of the
 * list. A first page with fewer than 10 items turns further loading off.
 */
package com.jd.jdmerchants.ui.core.saleproperty.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailCommodityModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailParams
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.saleproperty.adapter.SalePropertyDetailAdapter
import com.jd.jdmerchants.utils.StatisticsManager

import kotlinx.android.synthetic.main.fragment_sale_property_detail.*

class SalePropertyDetailFragment : BaseAsyncFragment() {

    private val mAdapter = SalePropertyDetailAdapter(R.layout.item_sale_property_detail)

    // Lazy, so the helper is created on first use, after mAdapter is already set up.
    private val mLoadMoreDataHelper by lazy {
        LoadMoreDataHelper<SalePropertyDetailCommodityModel>(this, mAdapter)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_sale_property_detail
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initCommodityRecyclerView()
        setupShow()
    }

    override fun onLoading() {
        fetchDetailData()
    }

    override fun sendPVStatistics() {
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMSalesPropertyDetailViewController")
    }


    private fun getSalePropertyHomeModel(): SalePropertyHomeModel? {
        // The safe cast yields null when the argument is missing or of another type; callers then
        // fall back to an empty id or status.
        return arguments?.getSerializable("KEY_INTENT_SALE_PROPERTY_HOME_MODEL") as? SalePropertyHomeModel
    }

    // Built once, on the first load-more, so later pages reuse this single params instance and the
    // id read at that moment.
    private val mDetailCommodityParams by lazy {
        SalePropertyDetailParams(getSalePropertyHomeModel()?.sellpropertyid ?: "")
    }

    private fun setupShow() {

        // 303、307 状态显示驳回原因
        when (getSalePropertyHomeModel()?.statusid ?: "") {
            "303", "307" -> containerIncludeDetailRejectReason.visibility = View.VISIBLE
            else -> containerIncludeDetailRejectReason.visibility = View.GONE
        }

    }

    private fun initCommodityRecyclerView() {
        recyclerSalePropertyDetail.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        mAdapter.bindToRecyclerView(recyclerSalePropertyDetail)
        mAdapter.emptyView = View.inflate(baseActivity, R.layout.include_no_data, null)
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

            // The same mDetailCommodityParams object goes to the helper and into the service call
            // for each further page.
            mLoadMoreDataHelper.loadMoreData(mDetailCommodityParams, DataLayer.getInstance().salePropertyService.fetchSalePropertyDetailInfo(mDetailCommodityParams))

        }, recyclerSalePropertyDetail)

        // Any child click opens the detail screen for that row; the cast assumes every adapter
        // item is a SalePropertyDetailCommodityModel.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            Navigator.SaleProperty.toDetailCommodityActivity(baseActivity, adapter.data[position] as SalePropertyDetailCommodityModel)

        }

    }


    private fun fetchDetailData() {

        // Builds fresh params here, separate from mDetailCommodityParams. A failed request is only
        // printed, so the views keep their layout defaults.
        DataLayer.getInstance().salePropertyService.fetchSalePropertyDetailInfo(SalePropertyDetailParams(getSalePropertyHomeModel()?.sellpropertyid
                ?: ""))
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    bindDetailData(it)
                }, {
                    it?.printStackTrace()
                })

    }

    private fun bindDetailData(detailInfo: SalePropertyDetailListWrapper?) {

        detailInfo?.detail?.let {
            tvSalePropertyDetailReviewStatus.text = it.reviewstatus

            tvSalePropertyDetailReviewComment.text = it.reviewcomment
            tvSalePropertyDetailReviewDate.text = it.reviewdate
            tvSalePropertyDetailReviewer.text = it.auditor
            tvSalePropertyDetailGroupNo.text = it.groupno
            tvSalePropertyDetailPublicName.text = it.publicname

            tvIncludeDetailRejectReason.text = it.rejectreason
        }

        // A null list counts as size 0. INVISIBLE keeps the label's space in the layout, unlike
        // GONE.
        tvSalePropertyDetailInfo.visibility = if ((detailInfo?.list?.size ?: 0) > 0) View.VISIBLE else View.INVISIBLE

        // 不足10条时不再加载更多，然后更新List
        detailInfo?.list?.let {
            // For example, 7 items end loading and disable the helper, while 10 items complete
            // this round and allow another load-more.
            if (it.size < 10) {
                mLoadMoreDataHelper.mGlobalEnableLoadMore = false
                mAdapter.loadMoreEnd()
            } else {
                mLoadMoreDataHelper.mGlobalEnableLoadMore = true
                mAdapter.loadMoreComplete()
            }
            // Replaces the adapter's contents with this page rather than appending to them.
            mAdapter.setNewData(it)
        }

    }


}
