/*
 * Search screen for commodity entries. It offers one search type, sends the search word to the
 * commodity service, and shows the results in one lazily created adapter. generateAdapter adds a
 * child-click listener to that adapter, and fetchSearchData fills it. A tap either shows a hint
 * toast or opens the read-only detail screen.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeParams
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.adapter.CommodityMajorHomeAdapter
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout

class CommodityMajorSearchFragment :BasicSearchFragment<CommodityMajorHomeModel>() {

    /**
     * Only one entry, already marked selected, with an empty type string.
     */
    override fun getSearchTypeList(): List<SearchTypeModel>
            = arrayListOf(SearchTypeModel(name = "商品编号", type = "", isSelect = true))

    override fun generateAdapter(): BaseQuickAdapter<CommodityMajorHomeModel, BaseViewHolder> {
        // The listener is set on the shared lazy adapter, so a later call replaces the earlier
        // listener.
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // The cast assumes the adapter holds only CommodityMajorHomeModel items.
                val itemModel = adapter.data[position] as CommodityMajorHomeModel
                // Items whose isgaea matches GAEA_ENABLE only get a toast and never reach the
                // detail screen.
                if (CommodityMajorHomeModel.GAEA_ENABLE == itemModel.isgaea) {
                    HintUtils.showShortToast(baseActivity, resources.getString(R.string.commodity_gaea_hint))
                    return
                }
                Navigator.CommodityMajor.toDetailActivity(baseActivity, CommodityMajorDetailActivity.Messenger(
                        CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MAJOR, itemModel))
            }
        })
        return mAdapter
    }

    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean {
        return false
    }

    /**
     * Created on first access, whether that comes from generateAdapter or fetchSearchData.
     */
    private val mAdapter : CommodityMajorHomeAdapter by lazy { CommodityMajorHomeAdapter(R.layout.item_commodity_major_home) }


    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // Only the search word is filled; the other five parameters are empty strings.
        val params = CommodityMajorHomeParams(searchDataContainer.searchWord, "", "", "", "", "")
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorHomeList(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    // A null response leaves the current list as it is.
                    it?.let { mAdapter.setNewData(it.list) }
                }, {
                    it?.let { it.printStackTrace() }
                    HintUtils.showErrorMessage(baseActivity, it)
                    // On failure the list is cleared, so results from an earlier search do not
                    // stay on screen.
                    mAdapter.setNewData(ArrayList<CommodityMajorHomeModel>())
                })
    }

    override fun sendPVStatistics() {
        super.sendPVStatistics()
        // Runs after the base class's report, adding this screen's own page name.
        StatisticsManager.sendPvStatistics(baseActivity, "JDMCommodityCoverSearchViewController")
    }


}
