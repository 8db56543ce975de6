/*
 * Shows this tab's evaluation records in a paged RecyclerView. It reloads the list on three
 * triggers: the base fragment's loading callback, confirming a date range, and an
 * UpdateToEvaluateListEvent from the bus. Each trigger goes through fetchData, which resets the
 * shared mParams to page 1, requests data and passes the result to bindDetailInfo. bindDetailInfo
 * replaces the adapter contents and decides whether load-more stays enabled. Load-more requests
 * reuse the same mParams, so dates chosen in the filter also apply to later pages.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment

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
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.ToEvaluateAdapter
import com.jd.jdmerchants.ui.core.orderevaluatemanager.event.UpdateToEvaluateListEvent
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.DateSpinnerFooter
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils

import rx.functions.Action1

/**
 * 待评价
 */
class ToEvaluateFragment : BaseAsyncFragment() {

    /**
     * Shared by first load, filtering and load-more; commentstateid "0" and searchtype "1" are
     * fixed for this tab.
     */
    private val mParams by lazy { EvaluateDetailParams(commentstateid = "0", searchtype = "1") }
    /**
     * Created eagerly because both the view setup and bindDetailInfo use this same instance.
     */
    private val mToEvaluateAdapter = ToEvaluateAdapter(R.layout.item_to_evaluate)
    /**
     * Built on first use, either a load-more request or bindDetailInfo, and tied to this fragment
     * and the shared adapter.
     */
    private val mLoadMoreDataHelper by lazy {
        LoadMoreDataHelper<EvaluateDetailModel>(
            this, mToEvaluateAdapter)
    }

    override fun getLayoutId(): Int = R.layout.fragment_to_evaluate

    /**
     * Views are looked up through requireView, so this setup depends on the fragment's view
     * already existing.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initFilterLayout()
        initRecyclerView()
        onRxBus()
    }

    /**
     * Every posted UpdateToEvaluateListEvent causes a full reload from page 1; errors from the
     * subscription are only printed.
     */
    private fun onRxBus() {
        toSubscription(UpdateToEvaluateListEvent::class.java,
            { fetchData() },
            { it?.printStackTrace() })
    }

    override fun onLoading() {
        fetchData()
    }

    private fun initFilterLayout() {
        requireView().findViewById<DateSpinnerFooter>(R.id.toEvaluateDateFilterFooter)
            .setMOnConfirmClickListener(object : DateSpinnerFooter.OnConfirmClickListener {
                // The spinner layout is closed first. The page is reset to 1 so the new date range
                // is queried from its first page rather than the page load-more had reached.
                override fun onConfirmClick(startTime: Long, endTime: Long) {
                    requireView().findViewById<SpinnerLayout>(R.id.toEvaluateFilterLayout).back()
                    mParams.page = 1
                    mParams.startdate = FormatUtil.formatShortDate(startTime)
                    mParams.enddate = FormatUtil.formatShortDate(endTime)
                    fetchData()
                }
            })
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.toEvaluateRecycler).apply {
            layoutManager = LinearLayoutManager(this@ToEvaluateFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        mToEvaluateAdapter.apply {
            // Shown when setNewData receives an empty or null list.
            setEmptyView(View.inflate(context, R.layout.status_no_data, null))
            bindToRecyclerView(requireView().findViewById(R.id.toEvaluateRecycler))
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                    view: View, position: Int) {
                    // The position indexes the adapter's current data, so any clicked child of a
                    // row opens the detail screen for that row's model.
                    val item = adapter.data[position] as EvaluateDetailModel
                    Navigator.OrderEvaluateManager.toEvaluateDetailActivity(context,item)
                }
            }
            setLoadMoreView(CustomLoadMoreView())
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // A new observable is built from the current mParams on every request, so it
                    // carries the latest page and date values.
                    mLoadMoreDataHelper.loadMoreData(mParams,
                        DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(mParams))
                }
            }, requireView().findViewById(R.id.toEvaluateRecycler))
        }
    }

    /**
     * The page is reset so that every reload starts from the first page, whatever page mParams was
     * left on.
     */
    private fun fetchData() {
        mParams.page = 1
        // Failures are printed and shown to the user; the transformer ties the request to this
        // fragment.
        DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(mParams)
            .compose(RxJavaHelper.getNetRequestTransformer(this))
            .subscribe({ bindDetailInfo(it) }) { it?.apply { printStackTrace();HintUtils.showErrorMessage(context, it) } }
    }

    private fun bindDetailInfo(detailInfo: EvaluateDetailInfo?) {
        // A null info object or a null list both count as size 0.
        val listSize = detailInfo?.list?.size ?: 0
        // For example, a response with 7 items turns load-more off and shows the end footer, while
        // one with 10 or more items leaves load-more on.
        if (listSize < 10) {
            mLoadMoreDataHelper.mGlobalEnableLoadMore = false
            mToEvaluateAdapter.loadMoreEnd()
        } else {
            mLoadMoreDataHelper.mGlobalEnableLoadMore = true
            mToEvaluateAdapter.loadMoreComplete()
        }

        // Replaces the list instead of appending to it, so this path is only suited to first-page
        // results.
        mToEvaluateAdapter.setNewData(detailInfo?.list)
    }

    @Suppress("unused")
    private fun mockData() {
        // Passes two fixed models through bindDetailInfo; with a listSize of 2, load-more ends at
        // once.
        bindDetailInfo(EvaluateDetailInfo(
            "",
            arrayListOf(EvaluateDetailModel(
                "238771827",
                "9882717",
                "099283761",
                "2018-01-04",
                "jd-w883272",
                "王某",
                "商品名称商品名称商品名称商品名称",
                "",
                "",""),
                EvaluateDetailModel(
                    "2387718271",
                    "29882717",
                    "1099283761",
                    "2018-03-04",
                    "jd-w88327",
                    "王某2",
                    "商品名称商品名称商品名称商品名称",
                    "",
                    "",""))
        ))
    }
}
