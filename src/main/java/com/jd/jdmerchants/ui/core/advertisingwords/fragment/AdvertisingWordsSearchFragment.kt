/*
 * Drives a search screen for advertising words: it offers one search type, sets up no spinner, and
 * shows results through one AdvertisingWordsHomeAdapter created when the fragment is built. The
 * base search fragment passes the entered search word to fetchSearchData. A successful response
 * replaces the adapter's data, and a failure clears it. Tapping a child view of a result either
 * shows a hint toast or opens the detail screen for that item. Page-view statistics are sent on
 * top of those the base class sends.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeInfo
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeModel
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsParams
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.advertisingwords.adapter.AdvertisingWordsHomeAdapter
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout

class AdvertisingWordsSearchFragment : BasicSearchFragment<AdvertisingWordsHomeModel>() {
    /**
     * The adapter is created once and kept, so generateAdapter and fetchSearchData both work on
     * the same instance.
     */
    private val mAdapter: AdvertisingWordsHomeAdapter

    init {
        mAdapter = AdvertisingWordsHomeAdapter(R.layout.item_advertising_word_home)
    }

    /**
     * Returns false for the base class and does nothing to the given spinner layout.
     */
    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean {
        return false
    }

    override fun getSearchTypeList(): MutableList<SearchTypeModel> {
        // The list holds exactly one search type.
        val searchTypeList = mutableListOf<SearchTypeModel>()
        searchTypeList.add(SearchTypeModel("商品编号", "", true))
        return searchTypeList
    }

    override fun generateAdapter(): BaseQuickAdapter<AdvertisingWordsHomeModel, BaseViewHolder> {
        // This registers the child-click handler on the shared adapter each time generateAdapter
        // runs. The item is read from the adapter's current data at the clicked position.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            var model: AdvertisingWordsHomeModel = adapter.data[position] as AdvertisingWordsHomeModel
            // Items whose isgaea equals GAEA_ENABLE get only a toast. Every other item opens the
            // detail activity, marked as coming from the advertising-words home.
            if (model.isgaea == AdvertisingWordsHomeModel.GAEA_ENABLE) {
                HintUtils.showShortToast(baseActivity, resources.getString(R.string.commodity_gaea_hint))
            } else {
                Navigator.AdvertisingWords.toDetailActivity(baseActivity, AdvertisingWordsDetailActivity.Messenger(AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME, model))
            }
        }
        return mAdapter
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // The request carries only the search word from the container.
        var params = AdvertisingWordsParams(searchDataContainer.searchWord)
        DataLayer.getInstance().advertisingWordsService
                .fetchAdvertisingWordsHomeData(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(
                        {
                            info: AdvertisingWordsHomeInfo? ->
                            info?.let {
                                mAdapter.setNewData(it.list)
                            }
                        },
                        {
                            // On error the message is shown and the list is emptied, so results
                            // from an earlier search do not remain on screen.
                            it?.printStackTrace()
                            HintUtils.showErrorMessage(baseActivity, it)
                            mAdapter.setNewData(mutableListOf())
                        }
                )
    }

    override fun sendPVStatistics() {
        super.sendPVStatistics()
        // This adds a second page-view record under a fixed name, after the base class has sent
        // its own.
        StatisticsManager.sendPvStatistics(
                baseActivity,
                "JDMMessageSearchViewController"
        )
    }
}
