/*
 * Searches evaluation records with a fixed commentstateid of "2" and shows the hits in an
 * ExpiredEvaluateAdapter list, within the shared BasicSearchFragment flow. generateAdapter builds
 * the adapter and keeps it in mAdapter. fetchSearchData later passes that same adapter, with the
 * service call, to SearchResultUtils.fetchData. generateAdapter must therefore run before
 * fetchSearchData, or no request is sent.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.common.search.utils.SearchResultUtils
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.ExpiredEvaluateAdapter
import com.dratetro.SpinnerLayout

class ExpiredEvaluateSearchFragment : BasicSearchFragment<EvaluateDetailModel>() {
    /**
     * Stays null until generateAdapter runs, and fetchSearchData needs it to deliver results.
     */
    private var mAdapter: ExpiredEvaluateAdapter? = null

    override fun getSearchTypeList(): List<SearchTypeModel> {
        val typeList = mutableListOf<SearchTypeModel>()
        // Offers two search types with ids "1" and "0"; only the first gets true.
        typeList.add(SearchTypeModel("订单号", "1", true))
        typeList.add(SearchTypeModel("服务单号", "0", false))
        return typeList
    }

    override fun generateAdapter(): BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder> {
        mAdapter = ExpiredEvaluateAdapter(R.layout.item_expired_evaluate)
        // Cannot be null here, because the field was assigned on the line above.
        return mAdapter!!
    }

    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean = false

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // The search word and chosen type id pass straight into the request; for example, typeId
        // "0" gives searchtype = "0" with commentstateid = "2".
        val params = EvaluateDetailParams(searchno = searchDataContainer.searchWord, searchtype = searchDataContainer.typeId, commentstateid = "2")
        // If mAdapter is still null, the whole fetch is skipped and no request is made.
        mAdapter?.let {
            SearchResultUtils.fetchData(this, it, DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(params))
        }
    }
}
