/*
 * Searches evaluation records with a fixed commentstateid of "0", shows them in a
 * ToEvaluateAdapter list and opens a detail screen when a child view in a row is clicked.
 * generateAdapter builds the adapter, wires the click handler and stores it in mAdapter.
 * fetchSearchData then hands it to SearchResultUtils.fetchData with the service call. A search
 * made before generateAdapter sends no request.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.common.search.utils.SearchResultUtils
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.ToEvaluateAdapter
import com.dratetro.SpinnerLayout

class ToEvaluateSearchFragment : BasicSearchFragment<EvaluateDetailModel>() {
    /**
     * Set in generateAdapter; fetchSearchData needs it non-null to fetch.
     */
    private var mAdapter: ToEvaluateAdapter? = null

    override fun getSearchTypeList(): List<SearchTypeModel> {
        val typeList = mutableListOf<SearchTypeModel>()
        // Two search types, ids "1" and "0"; only the first is passed true.
        typeList.add(SearchTypeModel("订单号", "1", true))
        typeList.add(SearchTypeModel("服务单号", "0", false))
        return typeList
    }

    override fun generateAdapter(): BaseQuickAdapter<EvaluateDetailModel, BaseViewHolder> {
        mAdapter = ToEvaluateAdapter(R.layout.item_to_evaluate)
        // Clicks on child views inside a row lead to that row's evaluation detail screen through
        // Navigator.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val model = adapter?.data?.get(position) as? EvaluateDetailModel ?: EvaluateDetailModel()
            // The context comes from the clicked view and is null when the view is null.
            Navigator.OrderEvaluateManager.toEvaluateDetailActivity(view?.context, model)
        }
        return mAdapter!!
    }

    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean = false

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // Example: typeId "1" with a search word sends searchtype = "1", that searchno and
        // commentstateid = "0".
        val params = EvaluateDetailParams(searchno = searchDataContainer.searchWord, searchtype = searchDataContainer.typeId, commentstateid = "0")
        // No request is made while mAdapter is null.
        mAdapter?.let {
            SearchResultUtils.fetchData(this, it, DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(params))
        }
    }
}
