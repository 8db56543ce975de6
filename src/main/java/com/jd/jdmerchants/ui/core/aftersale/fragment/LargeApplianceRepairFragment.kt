/*
 * Shows a paged list of large-appliance repair orders with a date-range filter and an order-type
 * filter, and opens the detail screen for a tapped item. A single shared request object carries
 * the service state from the arguments, the chosen dates and order type, and the page number, so
 * each filter change edits it and then re-runs the first-page request. Setup must run in
 * initInternal before onLoading, because the adapter, the listeners and the load-more helper all
 * need the inflated view and the parsed state.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairDetailActivity
import com.jd.jdmerchants.ui.core.aftersale.adapter.LargeApplianceRepairHomeAdapter
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

/**
 * 大家电维修
 */
class LargeApplianceRepairFragment : BaseAsyncFragment() {

    private val mAdapter = LargeApplianceRepairHomeAdapter(com.jd.jdmerchants.R.layout.item_appliance_repair_home)

    /**
     * Stays "" only until parseArguments runs; it becomes null if the fragment has no arguments
     * bundle.
     */
    private var mServiceState: String? = ""

    /**
     * The same instance is used by fetchData, by both filter listeners and by the load-more
     * helper, so any field set here applies to the next first-page or next-page request.
     */
    private val mParams = SaleServiceOrderParams()

    /**
     * Built lazily on first access, which happens in initRecyclerView, after the adapter is bound.
     */
    private val mLoadMoreDataHelper by lazy {
        LoadMoreDataHelper<SaleServiceOrderModel>(this, mAdapter)
    }

    private fun parseArguments() {
        // Copied into the request as well, so every list query is limited to this state.
        mServiceState = arguments?.getString("intent_key_home_state", "")
        mParams.servicesSate = mServiceState
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        // Parsing comes first so the request already has its state when initRecyclerView passes it
        // to the load-more helper.
        parseArguments()
        initSpinnerLayout()
        initRecyclerView()
    }

    override fun onLoading() {
        // The order types only fill the footer options, so the list request does not wait for
        // them.
        fetchOrderTypeList()
        fetchData(mParams)
    }

    private fun fetchOrderTypeList() {
        DataLayer.getInstance().afterSaleService
                .fetchOrderTypeList()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({
                    // A null response or list leaves the footer unchanged; a failure is only
                    // printed, with no message to the user.
                    it?.dataList?.let {
                        requireView().findViewById<SpinnerLinearFooter>(com.jd.jdmerchants.R.id.applianceRepairLinearFooter).setNewData(it)
                    }

                }) {
                    it?.printStackTrace()
                }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(com.jd.jdmerchants.R.id.applianceRepairRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter.bindToRecyclerView(requireView().findViewById(com.jd.jdmerchants.R.id.applianceRepairRecyclerView))
        mAdapter.emptyView = View.inflate(context, com.jd.jdmerchants.R.layout.status_no_data, null)

        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            val model = adapter.data[position] as SaleServiceOrderModel
            // The list item has no state of its own here, so the tab's state is copied onto it
            // before it is passed to the detail screen as a Serializable.
            model.serviceState = mServiceState

            ActivityManager.getInstance().startActivity(context, LargeApplianceRepairDetailActivity::class.java, Bundle().apply {
                putSerializable("KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL", model)
            })
        }

        // 加载更多的动画效果
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // 设置加载更多数据
        mLoadMoreDataHelper.loadMoreData( mParams, DataLayer.getInstance().afterSaleService.fetchSaleServiceOrderList(mParams))
    }

    /**
     * 初始化下拉布局
     */
    private fun initSpinnerLayout() {
        // 设置时间改变监听器
        requireView().findViewById<SpinnerDateFooter>(com.jd.jdmerchants.R.id.applianceRepairDateFooter).setMOnConfirmClickListener(object : SpinnerDateFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                // 此处的业务逻辑是：1.下拉布局状态改变  2.发起数据请求
                requireView().findViewById<SpinnerLayout>(com.jd.jdmerchants.R.id.applianceRepairSpinnerLayout).back()
                // The dates are stored as formatted short dates, not epoch milliseconds;
                // collapsing the spinner first puts the layout back before the new request starts.
                mParams.startTime = FormatUtil.formatShortDate(startTime)
                mParams.endTime = FormatUtil.formatShortDate(endTime)
                fetchData(mParams)
            }
        })

        // 设置底部按钮改变监听器
        requireView().findViewById<SpinnerLinearFooter>(com.jd.jdmerchants.R.id.applianceRepairLinearFooter).setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                // The footer item's title becomes the collapsed label, and its id becomes the
                // order-type filter.
                requireView().findViewById<SpinnerLayout>(com.jd.jdmerchants.R.id.applianceRepairSpinnerLayout).back(iFooterItem.getTitleName())
                mParams.orderType = iFooterItem.getTitleId()
                fetchData(mParams)
            }
        })
    }

    private fun fetchData(params: SaleServiceOrderParams) {
        // Every filter change restarts at page 1; the load-more helper moves past it for later
        // pages.
        params.page = 1
        DataLayer.getInstance().afterSaleService
                .fetchSaleServiceOrderList(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    // Falls back to "0" when the response or its count is null.
                    requireView().findViewById<TextView>(com.jd.jdmerchants.R.id.tvFinishTaskCount).text = it?.taskNum ?: "0"

                    // 初始化加载数据和加载更多数据，通用的逻辑
                    val size = it?.dataList?.size ?: 0
                    // 判断是否有更多数据，如果有，分页时使用
                    if (size < 10) {
                        // A page under 10 rows is taken as the last page, e.g. 7 rows ends paging
                        // and 10 rows keeps it on; a null list counts as 0 and also ends paging.
                        mAdapter.loadMoreEnd()
                        mLoadMoreDataHelper.mGlobalEnableLoadMore = false
                    } else {
                        mAdapter.loadMoreComplete()
                        mLoadMoreDataHelper.mGlobalEnableLoadMore = true
                    }

                    // Replaces, not appends, the rows, so a filtered result clears the previous
                    // pages; a null list shows the empty view.
                    mAdapter.setNewData(it?.dataList)
                }) {
                    HintUtils.showErrorMessage(context, it)
                }
    }

    override fun getLayoutId() = com.jd.jdmerchants.R.layout.fragment_large_appliance_repair
}
