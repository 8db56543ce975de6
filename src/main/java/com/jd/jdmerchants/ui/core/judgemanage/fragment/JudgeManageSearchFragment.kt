/*
 * Runs a search over the evaluation list. A search word and three filters (level, reply status and
 * a date range) go into one shared JudgeHomeParams object, which is sent through SearchResultUtils
 * and fills a JudgeHomeAdapter. setupSpinnerLayout fills that object with the default filter
 * choices from the arguments. fetchSearchData then copies those choices into fresh params that
 * carry the search word. After that, each filter click and each JudgeManageHomeUpdateEvent sends a
 * new request with the current params. No request is sent until generateAdapter has created the
 * adapter and a search has run.
 */
package com.jd.jdmerchants.ui.core.judgemanage.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeHomeParams
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeModel
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusInfo
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.common.search.utils.SearchResultUtils
import com.jd.jdmerchants.ui.core.judgemanage.adapter.JudgeHomeAdapter
import com.jd.jdmerchants.ui.core.judgemanage.events.JudgeManageHomeUpdateEvent
import com.jd.jdmerchants.utils.FormatUtil
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener
import rx.functions.Action1

class JudgeManageSearchFragment : BasicSearchFragment<JudgeHomeModel>() {
    companion object {
        const val TAG = "JudgeManageSearch"
    }

    private var mAdapter: JudgeHomeAdapter? = null
    private var mSpinnerLayout: SpinnerLayout? = null
    private var mParams: JudgeHomeParams? = null
    /**
     * Only fetchSearchData sets this flag, and no shown code clears it, so once set it stays true
     * for the life of the fragment.
     */
    private var mHasSearched = false

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        super.initInternal(container, savedInstanceState)
        onRxBus()
    }

    private fun onRxBus() {
        // A home update event reloads the list with the current filters. If it arrives before the
        // first search, fetchDateNow ignores it. The second action only prints errors from the
        // subscription.
        toSubscription(JudgeManageHomeUpdateEvent::class.java, Action1 {
            fetchDateNow(mParams)
        }, Action1 {
            it?.printStackTrace()
        })
    }

    override fun getSearchTypeList(): MutableList<SearchTypeModel> {
        val list = arrayListOf<SearchTypeModel>()
        // Only one search type is offered, so every search word is sent as the first
        // JudgeHomeParams argument.
        list.add(SearchTypeModel("商品编号", "", true))
        return list
    }

    override fun generateAdapter(): BaseQuickAdapter<JudgeHomeModel, BaseViewHolder> {
        mAdapter = com.jd.jdmerchants.ui.core.judgemanage.adapter.JudgeHomeAdapter(R.layout.item_judge_home)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val model = adapter?.data?.get(position) as? JudgeHomeModel ?: JudgeHomeModel()
            Navigator.JudgeManage.toJudgeManageDetailActivity(view?.context, model)
        }
        // mAdapter was assigned two statements above, so this non-null assertion holds.
        return mAdapter!!
    }

    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean {
        this.mSpinnerLayout = spinnerLayout
        val goalFooter = SpinnerLinearFooter(baseActivity, "评价级别")
        val replyFooter = SpinnerLinearFooter(baseActivity, "回复状态")
        val dateFooter = SpinnerDateFooter(baseActivity, "评价时间")

        // The footers are added in the order level, reply status, date.
        spinnerLayout.addFooterView(goalFooter)
        spinnerLayout.addFooterView(replyFooter)
        spinnerLayout.addFooterView(dateFooter)

        val judgeLevelInfo = arguments?.getSerializable("key_intent_judge_level_info") as? JudgeLevelInfo
        val judgeStatusInfo = arguments?.getSerializable("key_intent_judge_status_info") as? JudgeStatusInfo
        // With no date in the arguments, today is used. This string is stored as enddate exactly
        // as given, without reformatting.
        val currentDate = arguments?.getString("KEY_INTENT_JUDGE_CURRENT_DATE") ?: FormatUtil.formatShortDate(System.currentTimeMillis())

        // mParams is written with safe calls throughout this method. It is created here if needed so
        // that these default selections and dates are stored along with what the footers show.
        if (mParams == null) mParams = JudgeHomeParams("", "", "", "")
        // If ranklist is missing, the footer gets no data and rank keeps its earlier value, which
        // is empty for newly created params. Only the first item marked selected is used.
        judgeLevelInfo?.ranklist?.apply {
            this.firstOrNull { it.isSelected }?.let {
                // 设置默认选项
                mParams?.rank = it.cid
            }
            goalFooter.setNewData(this)
        }

        judgeStatusInfo?.replystatuslist?.apply {
            this.firstOrNull { it.isSelected }?.let {
                // 设置默认选项
                mParams?.status = it.cid
            }
            replyFooter.setNewData(this)
        }

        // The default range runs from one month before currentDate up to currentDate. The footer
        // shows this range, and the params store the same range as short-date strings.
        var currentTime = FormatUtil.transformIntoDate(currentDate)
        val oneMonthAgoFromCurrentTime = FormatUtil.getLastMonthDate(currentTime)
        dateFooter.setupDefaultDate(oneMonthAgoFromCurrentTime, currentTime)
        mParams?.startdate = FormatUtil.formatShortDate(oneMonthAgoFromCurrentTime)
        mParams?.enddate = currentDate

        // A click closes the spinner panel, stores the item's titleId and reloads. Before the
        // first search no request is sent, but the choice is kept and carried into the first
        // search's params.
        goalFooter.setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                spinnerLayout.back()
                mParams?.rank = iFooterItem.titleId
                fetchDateNow(mParams)
            }
        })

        replyFooter.setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                spinnerLayout.back()
                mParams?.status = iFooterItem.titleId
                fetchDateNow(mParams)
            }
        })

        // Both ends of the confirmed range are stored as short-date strings before the reload.
        dateFooter.setMOnConfirmClickListener(object : SpinnerDateFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                spinnerLayout.back()
                mParams?.startdate = FormatUtil.formatShortDate(startTime)
                mParams?.enddate = FormatUtil.formatShortDate(endTime)
                fetchDateNow(mParams)
            }
        })
        return true
    }

    override fun onTypeItemClick(searchTypeModel: SearchTypeModel) {
        super.onTypeItemClick(searchTypeModel)
        // After the base class handles the chosen type, the open spinner panel is closed.
        mSpinnerLayout?.back()
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // Each new search word builds fresh params and carries over the current level, status and
        // dates, so the query matches the filters shown. Later filter clicks write into this
        // object.
        val lastParams = mParams
        // The three empty fields are only placeholders for the first search, because there are no
        // earlier params to copy from. Later searches overwrite them from lastParams.
        mParams = JudgeHomeParams(searchDataContainer.searchWord, "", "", "")
        lastParams?.let {
            mParams?.rank = it.rank
            mParams?.status = it.status
            mParams?.startdate = it.startdate
            mParams?.enddate = it.enddate
        }
        // Setting the flag before the fetch lets this request through, and also every later filter
        // click and update event.
        mHasSearched = true
        fetchDateNow(mParams)
    }

    /**
     * Nothing is requested until a search has run and generateAdapter has created the
     * adapter. Update events or filter clicks before the first search are dropped.
     */
    private fun fetchDateNow(params: JudgeHomeParams?) {
        if (null == params || null == mAdapter || !mHasSearched) {
            return
        }
        // The request is built from the params passed in, and SearchResultUtils delivers the
        // results to the adapter.
        SearchResultUtils.fetchData(this, mAdapter!!, DataLayer.getInstance().judgeManageService.fetchJudgeHomeList(params))
    }
}
