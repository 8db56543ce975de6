/*
 * Shows a search screen for the merchant's own commodities on top of BasicSearchFragment. It
 * offers a single search type and no spinner, and it fetches results from mineCommodityService
 * using only the typed search word. The fragment routes child-view clicks in each result row to
 * the matching detail screen. The lazily created mAdapter is the one shared piece of state:
 * generateAdapter attaches the click listener to it and returns it, and fetchSearchData later
 * replaces its data, so results land in that same instance.
 */
package com.jd.jdmerchants.ui.core.minecommodity.fragments

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeParams
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commodityqulification.CommodityQualificationDetailActivity
import com.jd.jdmerchants.ui.core.minecommodity.adapters.MineCommodityHomeAdapter
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout

class MineCommoditySearchFragment : BasicSearchFragment<MineCommodityHomeModel>() {

    /**
     * Lazy, so generateAdapter and fetchSearchData work on one instance, created on first access
     * with the row layout.
     */
    private val mAdapter: MineCommodityHomeAdapter by lazy { MineCommodityHomeAdapter(R.layout.item_mine_commodity_home) }

    /**
     * Leaves the passed spinner layout untouched and reports false.
     */
    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean {
        return false
    }

    /**
     * Builds a fresh one-entry list on each call, so only one search type exists to choose from.
     */
    override fun getSearchTypeList(): MutableList<SearchTypeModel> {
        val list = mutableListOf<SearchTypeModel>()
        list.add(SearchTypeModel("商品编号", "", true))
        return list
    }

    override fun generateAdapter(): BaseQuickAdapter<MineCommodityHomeModel, BaseViewHolder> {
        // Assigning the listener replaces any earlier one, so calling generateAdapter again does
        // not stack handlers.
        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The position indexes adapter.data, and the cast relies on every item in this
                // adapter being a MineCommodityHomeModel.
                val model = adapter.data[position] as MineCommodityHomeModel
                when (view.id) {
                // 滞销属性
                    R.id.tvItemMineCommodityHomeSaleProperty -> {
                        Navigator.MineCommodity.toMineSalePropertyDetailActivity(baseActivity, model)
                    }
                // 商品资质
                    R.id.tvItemMineCommodityHomeCommodityQualification -> {
                        // Passes the whole row model as a Serializable extra, plus a true flag
                        // telling the detail screen it was opened from this commodity list.
                        ActivityManager.getInstance().startActivity(activity, CommodityQualificationDetailActivity::class.java, Bundle().apply {
                            putSerializable("extra_module_item", model)
                            putBoolean("KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY", true)
                        })
                    }
                // 广告词
                    R.id.tvItemMineCommodityHomeAdvertisingWords -> {
                        // When isgaea equals GAEA_ENABLE, the click shows a hint toast and returns
                        // from onItemChildClick before navigating; the major-commodity branch
                        // below uses the same guard.
                        if (MineCommodityHomeModel.GAEA_ENABLE == model.isgaea) {
                            HintUtils.showShortToast(baseActivity, resources.getString(R.string.commodity_gaea_hint))
                            return
                        }

                        // Wraps the model in a Messenger tagged with the direction it came from.
                        Navigator.AdvertisingWords.toDetailActivity(baseActivity, AdvertisingWordsDetailActivity.Messenger(
                                AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME, model))
                    }
                // 主营商品
                    R.id.tvItemMineCommodityHomeMajorCommodity -> {
                        if (MineCommodityHomeModel.GAEA_ENABLE == model.isgaea) {
                            HintUtils.showShortToast(baseActivity, resources.getString(R.string.commodity_gaea_hint))
                            return
                        }

                        Navigator.CommodityMajor.toDetailActivity(baseActivity, CommodityMajorDetailActivity.Messenger(
                                CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MINE, model))
                    }
                }
            }
        }
        return mAdapter
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // Only the search word from the container is sent; no other container field is read here.
        val params = MineCommodityHomeParams(searchDataContainer.searchWord)
        // The network transformer is given this fragment, so the request is composed with the
        // fragment as its owner.
        DataLayer.getInstance().mineCommodityService
            .fetchMineCommodityHomeData(params)
            .compose(RxJavaHelper.getNetRequestTransformer(this))
            .subscribe({
                // A null response leaves the previously shown results in place.
                if (it != null) {
                    mAdapter.setNewData(it.list)
                }
            }, {
                // On failure the error is logged and shown, then the list is emptied so results
                // from an earlier search do not remain on screen.
                it?.printStackTrace()
                HintUtils.showErrorMessage(baseActivity, it)
                mAdapter.setNewData(mutableListOf<MineCommodityHomeModel>())
            })
    }

    /**
     * Runs the base statistics first, then sends this screen's own page name.
     */
    override fun sendPVStatistics() {
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMOwnCommoditySearchViewController")
    }
}
