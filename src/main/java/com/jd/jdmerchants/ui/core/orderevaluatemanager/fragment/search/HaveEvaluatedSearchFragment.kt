/*
 * Searches evaluation records with a fixed commentstateid of "1" and shows the hits in a
 * HaveEvaluateAdapter list, within the BasicSearchFragment flow. generateAdapter stores the
 * adapter in mAdapter, and fetchSearchData hands it to SearchResultUtils.fetchData with the
 * service call. The adapter must exist before a search runs, or no request goes out.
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
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.HaveEvaluateAdapter
import com.dratetro.SpinnerLayout

class HaveEvaluatedSearchFragment : BasicSearchFragment<EvaluateDetailModel>() {
    /**
     * Null until generateAdapter assigns it; fetchSearchData reads it.
     */
    private var mAdapter: HaveEvaluateAdapter? = null

    override fun getSearchTypeList(): List<SearchTypeModel> {
        val typeList = mutableListOf<SearchTypeModel>()
        // Only one search type, id "0", is offered, so searchtype is "0" whenever the container
        // carries that id.
        typeList.add(SearchTypeModel("服务单号", "0", true))
        return typeList
    }

    override fun generateAdapter(): BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder> {
        mAdapter = HaveEvaluateAdapter(R.layout.item_have_evaluate)
        return mAdapter!!
    }

    /**
     * Returns false and leaves the spinner layout untouched.
     */
    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean = false

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // Example: searching a word with typeId "0" sends searchno = that word, searchtype = "0"
        // and commentstateid = "1".
        val params = EvaluateDetailParams(searchno = searchDataContainer.searchWord, searchtype = searchDataContainer.typeId, commentstateid = "1")
        // A null mAdapter skips the request entirely.
        mAdapter?.let {
            SearchResultUtils.fetchData(this, it, DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(params))
        }
    }
}
