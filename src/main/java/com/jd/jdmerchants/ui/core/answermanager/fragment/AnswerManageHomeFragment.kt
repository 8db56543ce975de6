/*
 * Shows a filterable, paged list of answer items. On load it fetches the status options, marks the
 * first one as selected and copies its id into the shared request parameters, then requests the
 * first page. The status filter, the date filter and the RxBus update event all edit that same
 * parameter object and request page one again. Later pages come from the load-more helper using
 * the same parameters, while fetchHomeData decides from the size of the first page whether
 * load-more stays enabled. Tapping an item child opens the detail screen with that item.
 */
package com.jd.jdmerchants.ui.core.answermanager.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerListParams
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.core.answermanager.activity.AnswerManageDetailActivity
import com.jd.jdmerchants.ui.core.answermanager.adapter.AnswerHomeAdapter
import com.jd.jdmerchants.ui.core.answermanager.event.UpdateAnswerManageHomeListEvent
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

import rx.functions.Action1

class AnswerManageHomeFragment : BaseAsyncFragment() {

    companion object {
        const val TAG: String = "AnswerManageHomeFragment"
    }

    private val mAdapter: AnswerHomeAdapter = AnswerHomeAdapter(R.layout.item_answer_home)
    /**
     * This single parameter object is shared by the filter callbacks, the bus handler, the
     * first-page request and load-more, so a filter change also applies to every later page.
     */
    private val mParams: AnswerListParams = AnswerListParams()

    override fun getLayoutId(): Int = R.layout.fragment_answer_manager

    /**
     * Each step uses view!!, so this must run after the fragment's view exists; the filter
     * listeners are in place before any data arrives.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initFilterLayout()
        initRecyclerView()
        onRxBus()
    }

    override fun onLoading() {
        // The status list is fetched first. The list request is sent once it returns, so the
        // first list load uses the default status that fetchAnswerStatusData sets.
        fetchAnswerStatusData()
    }

    private fun onRxBus() {
        toSubscription(UpdateAnswerManageHomeListEvent::class.java, Action1 {
            // The parameters are reset with clear before reloading; the filter widgets are not
            // touched here, so they can show a selection that the request no longer uses.
            mParams.clear()
            fetchHomeData(mParams)
        }, Action1 { it?.printStackTrace() })
    }

    private fun initRecyclerView() {
        val answerRecyclerView = view!!.findViewById<RecyclerView>(R.id.answerRecyclerView)
        answerRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter.bindToRecyclerView(answerRecyclerView)
        mAdapter.setEmptyView(View.inflate(context, R.layout.status_no_data, null))
        // i is the position in adapter.data; that item is cast to AnswerHomeModel and passed to
        // the detail screen as a Serializable extra under the detail key.
        mAdapter.setOnItemChildClickListener { adapter, _, i ->
            adapter.data.apply {
                val model = this[i] as AnswerHomeModel
                ActivityManager.getInstance().startActivity(context, AnswerManageDetailActivity::class.java, Bundle().apply { putSerializable("KEY_INTENT_ANSWER_DETAIL_MODEL", model) })
            }
        }
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // The load-more request is built from mParams each time the list scrolls to the end, so it
        // carries whatever status and dates are current at that moment.
        mAdapter.setOnLoadMoreListener({ mLoadMoreDataHelper.loadMoreData(mParams, DataLayer.getInstance().answerManagerService.fetchAnswerHomeList(mParams)) }, answerRecyclerView)
    }

    private fun initFilterLayout() {
        view!!.findViewById<SpinnerLinearFooter>(R.id.answerStateFooter).setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                // Index 0 is the status tab, the same index that fetchAnswerStatusData passes to
                // showFooterTitle.
                view!!.findViewById<SpinnerLayout>(R.id.answerFilterLayout).back(0, iFooterItem.titleName)
                mParams.status = iFooterItem.titleId
                mParams.page = 1
                fetchHomeData(mParams)
            }
        })
        view!!.findViewById<SpinnerDateFooter>(R.id.answerDateFooter).setMOnConfirmClickListener(object : SpinnerDateFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                view!!.findViewById<SpinnerLayout>(R.id.answerFilterLayout).back()
                mParams.page = 1
                // The footer supplies start and end as long values, which
                // FormatUtil.formatShortDate turns into the strings the request sends.
                mParams.startdate = FormatUtil.formatShortDate(startTime)
                mParams.enddate = FormatUtil.formatShortDate(endTime)
                fetchHomeData(mParams)
            }
        })
    }

    private fun fetchAnswerStatusData() {
        DataLayer.getInstance().answerManagerService.fetchAnswerStatus()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe(Action1 { answerStatusInfo ->
                    answerStatusInfo?.apply { questionstatuslist?.apply {
                        // With an empty list nothing is selected and mParams.status stays as it
                        // was, but the footer still receives the empty list.
                        if (size > 0) {
                            this[0].isChecked = true
                            mParams.status = this[0].cid
                            view!!.findViewById<SpinnerLayout>(R.id.answerFilterLayout).showFooterTitle(0, this[0].cname)
                            view!!.findViewById<SpinnerLinearFooter>(R.id.answerStateFooter).setSelectedOptionText(this[0].cname)
                        }
                        view!!.findViewById<SpinnerLinearFooter>(R.id.answerStateFooter).setNewData(this)
                    } }
                    // The list is requested whether or not any status options came back.
                    fetchHomeData(mParams)
                }, Action1 {
                    it?.printStackTrace()
                    HintUtils.showErrorMessage(context, it)
                    // If the status request fails, the error is shown and the list still loads
                    // with the current parameters.
                    fetchHomeData(mParams)
                })
    }

    private fun fetchHomeData(p: AnswerListParams) {
        // Every call starts again at page 1, whatever page the caller had set, and the result
        // replaces the adapter's data instead of adding to it.
        p.page = 1
        DataLayer.getInstance().answerManagerService.fetchAnswerHomeList(p)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(Action1 {
                    // fewer than 10 results means there is no further page
                    with(it?.list?.size ?: 0) {
                        // For example, 7 items turn load-more off and show the end footer, while
                        // exactly 10 items keep load-more on for the next page.
                        if (this < 10) {
                            mLoadMoreDataHelper.mGlobalEnableLoadMore = false
                            mAdapter.loadMoreEnd()
                        } else {
                            mLoadMoreDataHelper.mGlobalEnableLoadMore = true
                            mAdapter.loadMoreComplete()
                        }
                    }
                    // If the list is null, the earlier items stay on screen.
                    it?.list?.apply { mAdapter.setNewData(this) }
                }, Action1 {
                    it?.printStackTrace()
                    HintUtils.showErrorMessage(context, it)
                })
    }

    /**
     * Lazy, so the helper is built on first use, after mAdapter has been created.
     */
    private val mLoadMoreDataHelper: LoadMoreDataHelper<AnswerHomeModel> by lazy { LoadMoreDataHelper(this, mAdapter) }
}
