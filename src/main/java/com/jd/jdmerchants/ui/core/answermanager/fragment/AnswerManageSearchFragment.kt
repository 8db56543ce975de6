/*
 * Runs answer searches by SKU inside the shared search screen. fetchSearchData builds a new
 * parameter object that holds only the search word, with blank dates and status. It keeps that
 * object and passes the request to SearchResultUtils together with the adapter built in
 * generateAdapter. When an update event arrives on the RxBus, the last search is run again;
 * nothing happens if no search has been made yet. The spinner filter layout is not set up.
 */
package com.jd.jdmerchants.ui.core.answermanager.fragment

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerListParams
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeModel
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.common.search.utils.SearchResultUtils
import com.jd.jdmerchants.ui.core.answermanager.adapter.AnswerHomeAdapter
import com.jd.jdmerchants.ui.core.answermanager.event.UpdateAnswerManageHomeListEvent
import com.dratetro.SpinnerLayout

import rx.functions.Action1

class AnswerManageSearchFragment : BasicSearchFragment<AnswerHomeModel>() {

    /**
     * This is set in generateAdapter, and fetchSearchDataNow does nothing while it is still null.
     */
    private var mAnswerHomeAdapter: AnswerHomeAdapter? = null
    /**
     * Holds the parameters of the most recent search and stays null until the first search runs.
     */
    private var mParams: AnswerListParams? = null

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        super.initInternal(container, savedInstanceState)
        onRxBus()
    }

    private fun onRxBus() {
        toSubscription(UpdateAnswerManageHomeListEvent::class.java, Action1 {
            mParams?.apply {
                fetchSearchDataNow(this)
            }
        }, Action1 {
            it?.printStackTrace()
        })
    }

    /**
     * Only one search type is offered, keyed "sku".
     */
    override fun getSearchTypeList(): MutableList<SearchTypeModel> = mutableListOf(SearchTypeModel("sku", "", true))

    override fun generateAdapter(): BaseQuickAdapter<AnswerHomeModel, BaseViewHolder> {
        mAnswerHomeAdapter = AnswerHomeAdapter(R.layout.item_answer_home)
        mAnswerHomeAdapter?.setOnItemChildClickListener { adapter, view, i ->
            val model = adapter?.data?.get(i) as AnswerHomeModel
            Navigator.AnswerManage.toAnswerManagerDetailActivity(view?.context, model)
        }
        return mAnswerHomeAdapter!!
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        this.mParams = AnswerListParams(searchno = searchDataContainer.searchWord, startdate = "", enddate = "", status = "")
        mParams?.also {
            fetchSearchDataNow(it)
        }
    }

    private fun fetchSearchDataNow(params: AnswerListParams) {
        mAnswerHomeAdapter?.apply {
            SearchResultUtils.fetchData(this@AnswerManageSearchFragment, this,
                    DataLayer.getInstance().answerManagerService.fetchAnswerHomeList(params))
        }
    }

    /**
     * Returns false and makes no change to the spinner layout.
     */
    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean = false
}
