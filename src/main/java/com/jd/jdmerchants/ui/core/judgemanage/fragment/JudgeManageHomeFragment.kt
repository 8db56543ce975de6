/*
 * Shows a review list that can be filtered and paged. Every path edits one shared JudgeHomeParams
 * object and then fetches again. onLoading starts the level and status option requests, sets the
 * default status and rank, and makes the first list request. That first response's curtime sets
 * the date filter to run from last month up to the current date. Each filter choice and each
 * JudgeManageHomeUpdateEvent reloads the list from page one, and load-more passes the same params
 * to LoadMoreDataHelper. The search button sends the cached filter options and current date on to
 * the search screen.
 */
package com.jd.jdmerchants.ui.core.judgemanage.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.framework.base.activity.BaseTitleActivity
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeHomeParams
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeModel
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelModel
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.judgemanage.adapter.JudgeHomeAdapter
import com.jd.jdmerchants.ui.core.judgemanage.events.JudgeManageHomeUpdateEvent
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.DateSpinnerFooter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.LinearSpinnerFooter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import rx.functions.Action1

/**
 * 评价管理==> 评价管理
 */
class JudgeManageHomeFragment : BaseAsyncFragment() {
    /**
     * Cached level options from fetchJudgeLevel; stays null until that request succeeds, and the
     * search screen receives whatever is here when the button is tapped.
     */
    private var mJudgeLevelInfo: JudgeLevelInfo? = null
    private var mJudgeStatusInfo: JudgeStatusInfo? = null
    private val mAdapter = JudgeHomeAdapter(R.layout.item_judge_home)
    /**
     * The one params object that filters, first load, load-more and bus events all change, so a
     * filter set here also applies to later load-more pages.
     */
    private var mParam = JudgeHomeParams()
    /**
     * Lazy, so the helper is created on first use: either the first load-more request or the first
     * fetchData result that sets mGlobalEnableLoadMore.
     */
    private val mLoadMoreDataHelper: LoadMoreDataHelper<JudgeHomeModel> by lazy { LoadMoreDataHelper<JudgeHomeModel>(this, mAdapter) }
    /**
     * The server's current date from the first list response; it stays empty if that response has
     * no curtime.
     */
    private var mCurTime: String = ""

    override fun getLayoutId() = R.layout.fragment_judge_manage

    /**
     * The three requests run independently and their responses can arrive in any order.
     */
    override fun onLoading() {
        fetchJudgeLevel()
        fetchJudgeStatus()
        // These defaults match the options that fetchJudgeStatus (cid "0") and fetchJudgeLevel
        // (cid "1") mark as selected.
        setupDefaultParams(mParam)
        fetchData(mParam, isFirstFetching = true)
    }

    private fun setupDefaultParams(params: JudgeHomeParams) {
        params.status = "0"
        params.rank = "1"
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        StatisticsManager.sendPvStatistics(context, "JDMCommentManagerViewController")
        initTitleBar()
        initFilterLayout()
        initRecyclerView()
        onRxBus()
    }

    private fun initTitleBar() {
        // Assumes the host activity is a BaseTitleActivity; any other host makes this cast throw.
        with((baseActivity as BaseTitleActivity).defaultTitle) {
            setRightDrawable(resources.getDrawable(R.drawable.icon_search))
            setRightDrawableClickListener(object : View.OnClickListener {
                // The level and status extras may be null if their requests have not finished yet.
                override fun onClick(p0: View?) {
                    //点击搜索
                    Navigator.JudgeManage
                            .toJudgeManageSearchActivity(baseActivity,
                                    Bundle()
                                            .apply { putSerializable("key_intent_judge_level_info", mJudgeLevelInfo) }
                                            .apply { putSerializable("key_intent_judge_status_info", mJudgeStatusInfo) }
                                            .apply { putString("KEY_INTENT_JUDGE_CURRENT_DATE", mCurTime) }
                            )

                }
            })
        }
    }

    private fun initFilterLayout() {
        //评价等级筛选器
        findView<LinearSpinnerFooter>(R.id.levelFilterFooter).mOnFooterItemClickListener = object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                findView<SpinnerLayout>(R.id.judgeFilterLayout).back()
                // The rank takes the clicked item's titleId, and the other filters stay as they
                // were.
                mParam.page = 1
                mParam.rank = iFooterItem.titleId
                fetchData(mParam)
            }
        }

        //状态筛选器
        findView<LinearSpinnerFooter>(R.id.statusFilterFooter).mOnFooterItemClickListener = object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                findView<SpinnerLayout>(R.id.judgeFilterLayout).back()
                mParam.page = 1
                mParam.status = iFooterItem.titleId
                fetchData(mParam)
            }
        }

        //日期选择器
        findView<DateSpinnerFooter>(R.id.dateFilterFooter).mOnConfirmClickListener = object : DateSpinnerFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                findView<SpinnerLayout>(R.id.judgeFilterLayout).back()
                mParam.page = 1
                // The picker returns epoch millis, which are converted to short date strings
                // before the reload.
                mParam.startdate = FormatUtil.formatShortDate(startTime)
                mParam.enddate = FormatUtil.formatShortDate(endTime)
                fetchData(mParam)
            }
        }
    }

    private fun initRecyclerView() {
        // The layout manager is set before bindToRecyclerView so the adapter has a working list to
        // attach to.
        findView<RecyclerView>(R.id.judgeRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter.run {
            emptyView = View.inflate(context, R.layout.status_no_data, null)
            bindToRecyclerView(findView(R.id.judgeRecyclerView))
            onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Any child view click opens the detail screen for the item at that adapter
                    // position.
                    val item = adapter!!.data[position] as JudgeHomeModel
                    Navigator.JudgeManage.toJudgeManageDetailActivity(context, item)
                }

            }
            setLoadMoreView(CustomLoadMoreView())
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // The observable is built from mParam at the moment of the request, so it uses
                    // the current filters and whatever page value the helper sets.
                    mLoadMoreDataHelper.loadMoreData(mParam,
                            DataLayer.getInstance()
                                    .judgeManageService
                                    .fetchJudgeHomeList(mParam))
                }
            }, findView<RecyclerView>(R.id.judgeRecyclerView))
        }
    }

    private fun fetchData(params: JudgeHomeParams, isFirstFetching: Boolean = false) {
        // Always resets to page one, so each call replaces the list instead of appending to it.
        params.page = 1
        DataLayer.getInstance()
                .judgeManageService
                .fetchJudgeHomeList(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({ info: JudgeHomeInfo? ->
                    if (isFirstFetching) {
                        // Only the first fetch sets up dates. With curtime as D, the range becomes
                        // getLastMonthDate(D)..D. Note that enddate keeps the raw curtime string,
                        // while startdate is reformatted.
                        mCurTime = info?.curtime ?: ""
                        val currentDate = FormatUtil.transformIntoDate(mCurTime)
                        val lastMonth = FormatUtil.getLastMonthDate(currentDate)
                        findView<DateSpinnerFooter>(R.id.dateFilterFooter).setupDefaultDate(lastMonth, currentDate)
                        mParam.startdate = FormatUtil.formatShortDate(lastMonth)
                        mParam.enddate = mCurTime
                    }
                    // 不足一页时不再加载更多
                    val size = info?.list?.size ?: 0
                    // Ten is the page-size limit. For example, 7 items ends load-more and disables
                    // the helper, while 10 items re-enables it so the next page can be requested.
                    if (size < 10) {
                        mLoadMoreDataHelper.mGlobalEnableLoadMore = false
                        mAdapter.loadMoreEnd()
                    } else {
                        mLoadMoreDataHelper.mGlobalEnableLoadMore = true
                        mAdapter.loadMoreComplete()
                    }
                    // If info is null, the old list stays on screen, although load-more has
                    // already been turned off above.
                    info?.let { mAdapter.setNewData(it.list) }
                }, { t ->
                    t?.printStackTrace()
                    // On failure, the list and the load-more state are left as they were.
                    HintUtils.showErrorMessage(context, t)
                })
    }

    /**
     * Uses the short transformer, while the list request uses the net-request transformer.
     */
    private fun fetchJudgeLevel() {
        DataLayer.getInstance()
                .judgeManageService
                .fetchJudgeLevel()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({ info: JudgeLevelInfo? ->
                    mJudgeLevelInfo = info
                    info?.ranklist?.let {
                        for (model: JudgeLevelModel in it) {
                            // Selects only the first option whose cid is "1". If none matches,
                            // nothing is preselected, but the list is still sent to the footer.
                            if ("1" == model.cid) {
                                model.isSelected = true
                                break
                            }
                        }
                        findView<LinearSpinnerFooter>(R.id.levelFilterFooter).setNewData(it)
                    }
                }, { t -> t?.printStackTrace() })
    }

    private fun fetchJudgeStatus() {
        DataLayer.getInstance()
                .judgeManageService
                .fetchJudgeStatus()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({ info: JudgeStatusInfo? ->
                    mJudgeStatusInfo = info
                    info?.replystatuslist?.let {
                        for (model: JudgeStatusModel in it) {
                            // Same as the level options, but the default cid is "0".
                            if ("0" == model.cid) {
                                model.isSelected = true
                                break
                            }
                        }
                        findView<LinearSpinnerFooter>(R.id.statusFilterFooter).setNewData(it)
                    }
                }, { t -> t?.printStackTrace() })
    }

    private fun onRxBus() {
        toSubscription(JudgeManageHomeUpdateEvent::class.java,
                Action1 { t ->
                    if (t?.direction ?: 0 == 1) {
                        // A click statistic is sent only when the event direction is 1; a null
                        // event counts as direction 0.
                        StatisticsManager.sendClickStatistics(context, "JDMerchants_201602244|74")
                    }
                    // Keeps all current filters and reloads from page one.
                    mParam.page = 1
                    fetchData(mParam)
                }, Action1 { t -> t?.printStackTrace() })
    }
}
