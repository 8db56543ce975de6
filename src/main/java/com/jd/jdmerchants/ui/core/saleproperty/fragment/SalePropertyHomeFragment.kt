/*
 * Shows a paged list of sale-property entries that can be filtered by date range, category and
 * apply status, each picked from a footer of a spinner layout. All filters and the page number
 * live in the single mutable mParams. initInternal wires the footers and the list, and onLoading
 * does the plain fetch with mParams. Each filter callback writes into mParams, sets page back to
 * 1, re-enables load more and refetches through mLoadMoreDataHelper. Scrolling to the end asks the
 * same helper for more rows with the same mParams, and the category and status choices are filled
 * in by two network calls started during init.
 */
package com.jd.jdmerchants.ui.core.saleproperty.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorApplyStatusParams
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeParams
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.saleproperty.adapter.SalePropertyHomeAdapter
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

class SalePropertyHomeFragment : BaseAsyncFragment() {
    /**
     * Created eagerly because the lazily built load-more helper needs this same adapter instance.
     */
    private val mAdapter = SalePropertyHomeAdapter(R.layout.item_sale_property_home)
    /**
     * The one request state shared by refreshes, filter callbacks and load more, so every request
     * carries the filters applied most recently.
     */
    private val mParams = SalePropertyHomeParams()
    /**
     * Built on first use from this fragment and mAdapter; every refresh and load-more call goes
     * through it.
     */
    private val mLoadMoreDataHelper by lazy { LoadMoreDataHelper<SalePropertyHomeModel>(this, mAdapter) }

    override fun getLayoutId() = R.layout.fragment_sale_property_home

    /**
     * Both steps look views up through view!!, so they rely on the fragment view already existing
     * when this runs.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initSpinnerLayout()
        initRecyclerView()
    }

    override fun onLoading() {
        fetchHomeData(mParams)
    }

    private fun initSpinnerLayout() {
        // 加载分组模块
        fetchFooterCategory()
        // 加载状态
        fetchFooterStatus()
        view!!.findViewById<SpinnerDateFooter>(R.id.salePropertyHomeFooterDate)
                .setMOnConfirmClickListener(object : SpinnerDateFooter.OnConfirmClickListener {
                    // Closes the spinner, stores both bounds as short date strings and reloads
                    // from page 1.
                    override fun onConfirmClick(startTime: Long, endTime: Long) {
                        view!!.findViewById<SpinnerLayout>(R.id.salePropertyHomeSpinner).back()
                        mParams.startdate = FormatUtil.formatShortDate(startTime)
                        mParams.enddate = FormatUtil.formatShortDate(endTime)
                        // Page goes back to 1 and load more is switched back on before the fetch,
                        // so a new filter shows its results from the first page; the category and
                        // status callbacks below repeat this order.
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchHomeData(mParams)
                    }
                })
        view!!.findViewById<SpinnerDateFooter>(R.id.salePropertyHomeFooterDate)
                .setMOnCancelClickListener(object : SpinnerDateFooter.OnCancelClickListener {
                    // Only the stored start date is cleared and nothing is refetched here; the
                    // change takes effect with the next confirm, filter pick or load more.
                    override fun onCancelStartDate() {
                        mParams.startdate = ""
                    }

                    override fun onCancelEndDate() {
                        mParams.enddate = ""
                    }
                })
        view!!.findViewById<SpinnerLinearFooter>(R.id.salePropertyHomeFooterCategory)
                .setMOnFooterItemClickListener(object : OnFooterItemClickListener {
                    override fun onClick(iFooterItem: IFooterItem) {
                        view!!.findViewById<SpinnerLayout>(R.id.salePropertyHomeSpinner).back()
                        // The chosen footer item's title id becomes the category filter.
                        mParams.category = iFooterItem.getTitleId()
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchHomeData(mParams)
                    }
                })
        view!!.findViewById<SpinnerLinearFooter>(R.id.salePropertyHomeFooterStatus)
                .setMOnFooterItemClickListener(object : OnFooterItemClickListener {
                    override fun onClick(iFooterItem: IFooterItem) {
                        view!!.findViewById<SpinnerLayout>(R.id.salePropertyHomeSpinner).back()
                        // The chosen footer item's title id becomes the apply-status filter.
                        mParams.applystatus = iFooterItem.getTitleId()
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchHomeData(mParams)
                    }
                })
    }

    private fun initRecyclerView() {
        with(view!!.findViewById<RecyclerView>(R.id.salePropertyHomeRecycler)) {
            layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        }
        with(mAdapter) {
            bindToRecyclerView(view!!.findViewById(R.id.salePropertyHomeRecycler))
            // Shown by the adapter whenever its data list is empty.
            emptyView = View.inflate(baseActivity, R.layout.include_no_data, null)
            setLoadMoreView(CustomLoadMoreView())
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener({
                // The request is built from the current mParams, so extra pages keep whatever
                // filters were applied last.
                mLoadMoreDataHelper.loadMoreData(mParams, DataLayer.getInstance().salePropertyService.fetchSalePropertyHomeList(mParams))
            }, view!!.findViewById(R.id.salePropertyHomeRecycler))
            // Any child click in a row opens the detail screen for the entry at that adapter
            // position.
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, _: View, i: Int ->
                val item = adapter.data[i] as SalePropertyHomeModel
                Navigator.SaleProperty.toDetailActivity(baseActivity, item)
            }
        }
    }

    private fun fetchHomeData(params: SalePropertyHomeParams) {
        // Refresh path used by onLoading and by every filter callback.
        mLoadMoreDataHelper.fetchRefreshData(DataLayer.getInstance().salePropertyService.fetchSalePropertyHomeList(params))
    }

    private fun fetchFooterCategory() {
        // A null result leaves the category footer without choices, and an error is only printed.
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorCategory()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({
                    it?.let {
                        view!!.findViewById<SpinnerLinearFooter>(R.id.salePropertyHomeFooterCategory)
                                .setNewData(it.list)
                    }
                }, { e: Throwable? -> e?.printStackTrace() })
    }

    private fun fetchFooterStatus() {
        // Handled like the category request: null is ignored and errors are only printed.
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorStatus(CommodityMajorApplyStatusParams("1"))
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({
                    it?.let {
                        view!!.findViewById<SpinnerLinearFooter>(R.id.salePropertyHomeFooterStatus)
                                .setNewData(it.list)
                    }
                }, { e: Throwable? -> e?.printStackTrace() })
    }

    override fun sendPVStatistics() {
        super.sendPVStatistics()
        // Reports this list screen under its own page name after the base report.
        StatisticsManager.sendPvStatistics(baseActivity, "JDMSalesPropertyListViewController")
    }
}
