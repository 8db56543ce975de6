/*
 * Lists expired evaluations with a date-range filter and paged loading. One mutable params object,
 * fixed to state "2" and search type "1", is shared by three paths: the first load from onLoading,
 * a reload when the date filter is confirmed, and load-more requests made through
 * LoadMoreDataHelper. Each full load resets to page 1, then bindDetailInfo replaces the rows and
 * uses the page size to decide whether further pages may be requested.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.ExpiredEvaluateAdapter
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.DateSpinnerFooter
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils

/*
    已过期fragment
 */
class ExpiredEvaluateFragment : BaseAsyncFragment() {

    private val mExpiredEvaluateAdapter = ExpiredEvaluateAdapter(R.layout.item_expired_evaluate)  //列表adapter
    /**
     * This instance is mutated by the filter and reset by fetchData, and the load-more helper is
     * given this same object, so every request sees the current dates and page.
     */
    private val mParams =
        EvaluateDetailParams(
            commentstateid = "2",
            searchtype = "1"
        )  //查询参数

    private val mLoadMoreDataHelper by lazy {
        LoadMoreDataHelper<EvaluateDetailModel>(this, mExpiredEvaluateAdapter)
    }

    override fun initInternal(view: View?, savedInstanceState: Bundle?) {
        initFilterLayout()
        initRecyclerView()
    }

    override fun onLoading() {
        fetchData(mParams)
    }

    /**
     * Confirming dates collapses the spinner first, then stores both dates as short date strings
     * in mParams and reloads from the first page.
     */
    private fun initFilterLayout() {
        view!!.findViewById<DateSpinnerFooter>(R.id.dateFilterFooter).mOnConfirmClickListener =
            object : DateSpinnerFooter.OnConfirmClickListener {
                override fun onConfirmClick(startDate: Long, endDate: Long) {
                    view!!.findViewById<SpinnerLayout>(R.id.expiredFilterLayout).back()  //筛选结束，spinner收起
                    mParams.page = 1  //默认进来为第一页
                    mParams.startdate = FormatUtil.formatShortDate(startDate)  //筛选开始时间
                    mParams.enddate = FormatUtil.formatShortDate(endDate)  //筛选结束时间
                    fetchData(mParams)  //根据查询条件重新获取数据
                }
            }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.expiredEvaluatedRecycler).layoutManager = layoutManager

        mExpiredEvaluateAdapter.apply {
            setEmptyView(View.inflate(context, R.layout.status_no_data, null)) //空布局显示
            bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.expiredEvaluatedRecycler))  //绑定recyclerview

            val customLoadMoreView = CustomLoadMoreView()
            setLoadMoreView(customLoadMoreView) //定制加载view
            // The listener builds a new request from mParams each time it fires, so a changed date
            // filter also applies to later pages.
            setOnLoadMoreListener(
                {
                    mLoadMoreDataHelper.loadMoreData(
                        mParams,
                        DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(mParams)
                    )

                },
                view!!.findViewById<RecyclerView>(R.id.expiredEvaluatedRecycler)
            )    //加载更多
        }
    }

    private fun fetchData(params: EvaluateDetailParams) {
        // Every full load starts at page 1, whatever page load-more had reached.
        params.page = 1
        DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(params)
            .compose(RxJavaHelper.getNetRequestTransformer(this))
            .subscribe(
                { evaluateDetailInfo ->
                    bindDetailInfo(evaluateDetailInfo)
                },
                { error ->
                    error?.let {
                        error.printStackTrace()
                        HintUtils.showErrorMessage(context, error)
                    }
                }
            )

    }

    /**
     * Fewer than 10 rows counts as the last page. For example, 7 rows stop load-more, while
     * exactly 10 keep it enabled. A null response or list counts as 0 rows and also stops it.
     */
    private fun bindDetailInfo(detailInfo: EvaluateDetailInfo?) {
        val evaluateDetailModels = detailInfo?.list
        val evaluatedCounts = evaluateDetailModels?.size ?: 0
        //不足10条判定为没有更多数据
        if (evaluatedCounts < 10) {
            // Disables load-more in the helper as well as in the adapter, so no later page is
            // requested until a full load returns 10 or more rows.
            mLoadMoreDataHelper.mGlobalEnableLoadMore = false
            mExpiredEvaluateAdapter.loadMoreEnd() //无数据时也需要此方法停止加载
        }else{
            mLoadMoreDataHelper.mGlobalEnableLoadMore = true
            mExpiredEvaluateAdapter.loadMoreComplete()
        }
        // Rows are replaced rather than appended, since this path only handles page-1 results.
        mExpiredEvaluateAdapter.setNewData(detailInfo?.list)
    }


    override fun getLayoutId(): Int = R.layout.fragment_expired_evaluate
}
