/*
 * Search screen for sale-property entries built on BasicSearchFragment: it offers one search type,
 * shows results with the same row adapter as the list screen and opens the detail screen on a
 * child click. Each search sends one request with only searchno set from the search word and
 * replaces the adapter data with the result. On error it shows a message and empties the list.
 */
package com.jd.jdmerchants.ui.core.saleproperty.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeParams
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.core.saleproperty.adapter.SalePropertyHomeAdapter
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout

import java.util.ArrayList

class SalePropertySearchFragment : BasicSearchFragment<SalePropertyHomeModel>() {
    /**
     * One instance is handed out by generateAdapter and then filled by fetchSearchData.
     */
    private val mAdapter by lazy { SalePropertyHomeAdapter(R.layout.item_sale_property_home) }

    override fun getSearchTypeList(): List<SearchTypeModel> {
        val typeList = ArrayList<SearchTypeModel>()
        // Only one search type is offered.
        typeList.add(SearchTypeModel("分组编号", "", true))
        return typeList
    }

    override fun generateAdapter(): BaseQuickAdapter<SalePropertyHomeModel, BaseViewHolder> {
        // The click listener is attached to the shared adapter each time the base class asks for
        // it.
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<Any, BaseViewHolder>, _: View, i: Int ->
            val item = adapter.data[i] as SalePropertyHomeModel
            Navigator.SaleProperty.toDetailActivity(baseActivity, item)
        }
        return mAdapter
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        DataLayer.getInstance().salePropertyService
                .fetchSalePropertyHomeList(SalePropertyHomeParams(searchno = searchDataContainer.searchWord))
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({ wrapper: SalePropertyHomeListWrapper? ->
                    wrapper?.let {
                        // A null wrapper leaves the previous results on screen.
                        mAdapter.setNewData(wrapper.list)
                    }
                }, { e: Throwable? ->
                    e?.printStackTrace()
                    HintUtils.showErrorMessage(baseActivity, e)
                    // Clearing the data after an error keeps results from an earlier search from
                    // staying visible.
                    mAdapter.setNewData(ArrayList())
                })
    }

    override fun sendPVStatistics() {
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMSalesPropertySearchViewController")
    }

    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout) = false
}
