/*
 * Shows a paged list of advertising-word items that can be filtered by review status, date range,
 * category and brand. Every filter writes into one shared AdvertisingWordsParams object. Each
 * filter change then resets the page to 1, re-enables load-more and refetches through
 * LoadMoreDataHelper, which also serves the scroll-to-end paging requests. initInternal wires the
 * bus, filter listeners and adapter, while onLoading fires the three filter-option requests and
 * the list request independently. Tapping an item opens its detail page unless the item is flagged
 * gaea.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsCheckStatusInfo
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeModel
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsParams
import com.jd.jdmerchants.model.response.commoditymajor.CommodityBrandInfo
import com.jd.jdmerchants.model.response.commoditymajor.CommodityCategoryInfo
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.advertisingwords.adapter.AdvertisingWordsHomeAdapter
import com.jd.jdmerchants.ui.core.advertisingwords.event.UpdateAdvertingDetailWatchEvent
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener
import kotlinx.android.synthetic.main.fragment_advertising_words_home.*

class AdvertisingWordsHomeFragment : BaseAsyncFragment() {
    // Holds the list rows and is shared with mLoadMoreDataHelper, so the helper's refresh and
    // load-more results land in this adapter.
    private val mAdapter = AdvertisingWordsHomeAdapter(R.layout.item_advertising_word_home)
    // Single mutable request state read by every fetch, so filters accumulate: choosing a brand
    // keeps the review status and dates picked earlier.
    private val mParams = AdvertisingWordsParams()
    // Built on first use, binding this fragment and mAdapter; both fetchRefreshData and
    // loadMoreData go through this one helper instance.
    private val mLoadMoreDataHelper: LoadMoreDataHelper<AdvertisingWordsHomeModel> by lazy { LoadMoreDataHelper<AdvertisingWordsHomeModel>(this, mAdapter) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_advertising_words_home
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        onRxBus()
        initSpinnerLayout()
        initRecyclerView()
    }

    // The four requests do not wait on each other, so the list can appear before its filter
    // options are filled in.
    override fun onLoading() {
        fetchSpinnerCheckStatus()
        fetchSpinnerCategory()
        fetchSpinnerBrand()
        fetchListData(mParams)
    }

    // Refreshes the list whenever a detail page reports a change
    private fun onRxBus() {
        // Refetches with the current params, so the active filters survive the refresh; errors are
        // only printed.
        // The refresh restarts from page 1, like a filter change.
        toSubscription(UpdateAdvertingDetailWatchEvent::class.java, {
            mParams.page = 1
            mLoadMoreDataHelper.mEnableLoadMore = (true)
            fetchListData(mParams)
        }, { it: Throwable? -> it?.printStackTrace() })
    }

    private fun initSpinnerLayout() {
        advertisingWordsHomeFooterStatus.mOnFooterItemClickListener = (object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                advertisingWordsHomeSpinner.back()
                // The chosen footer item's titleId becomes the review-status filter.
                mParams.reviewstatus = iFooterItem.titleId
                mParams.page = 1
                // Re-enabled because an earlier result may have reached the last page and switched
                // load-more off.
                mLoadMoreDataHelper.mEnableLoadMore = (true)
                fetchListData(mParams)
            }
        })

        advertisingWordsHomeFooterDate.mOnConfirmClickListener = (object : SpinnerDateFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                advertisingWordsHomeSpinner.back()
                // Both bounds are formatted with formatShortDate and applied together, only when
                // the user confirms.
                mParams.startdate = (FormatUtil.formatShortDate(startTime))
                mParams.enddate = (FormatUtil.formatShortDate(endTime))
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = (true)
                fetchListData(mParams)
            }
        })

        // Cancelling clears just one bound and triggers no fetch, so the cleared date takes effect
        // on the next refresh or load-more request.
        advertisingWordsHomeFooterDate.mOnCancelClickListener = (object : SpinnerDateFooter.OnCancelClickListener {
            override fun onCancelEndDate() {
                mParams.enddate = ("")
            }

            override fun onCancelStartDate() {
                mParams.startdate = ("")
            }
        })

        advertisingWordsHomeFooterCategory.mOnFooterItemClickListener = (object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                advertisingWordsHomeSpinner.back()
                // Same reset-and-refetch sequence as the status filter, with the item's titleId
                // stored as the category.
                mParams.category = iFooterItem.titleId
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = (true)
                fetchListData(mParams)
            }

        })

        advertisingWordsHomeFooterBrand.mOnFooterItemClickListener = (object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                advertisingWordsHomeSpinner.back()
                // The item's titleId is stored as the brand, followed by the same
                // reset-and-refetch sequence.
                mParams.brand = iFooterItem.titleId
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = (true)
                fetchListData(mParams)
            }
        })
    }

    private fun initRecyclerView() {
        advertisingWordsHomeRecycler.layoutManager = (LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        mAdapter.apply {
            bindToRecyclerView(advertisingWordsHomeRecycler)
            setEmptyView(View.inflate(context, R.layout.status_no_data, null))
            setLoadMoreView(CustomLoadMoreView())
            setOnItemChildClickListener { adapter, _, position ->
                val model = adapter.data[position] as AdvertisingWordsHomeModel
                // Items flagged GAEA_ENABLE only show a hint toast and return early, so no detail
                // page opens for them.
                if (model.isgaea == AdvertisingWordsHomeModel.GAEA_ENABLE) {
                    val string = resources.getString(R.string.commodity_gaea_hint)
                    HintUtils.showShortToast(baseActivity, string)
                    return@setOnItemChildClickListener
                }
                // The direction value marks this screen as the origin for the detail activity.
                Navigator.AdvertisingWords.toDetailActivity(baseActivity, AdvertisingWordsDetailActivity.Messenger(AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME, model))
            }
            // Stops the load-more footer from triggering when the first page does not fill the
            // list.
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener({
                // The request is built from mParams at the moment of scrolling, so it carries
                // whatever filters are current; paging is left to the helper, which also receives
                // mParams.
                mLoadMoreDataHelper.loadMoreData(mParams, DataLayer.getInstance().advertisingWordsService.fetchAdvertisingWordsHomeData(mParams))
            }, advertisingWordsHomeRecycler)
        }
    }

    private fun fetchListData(params: AdvertisingWordsParams) {
        // Callers reset mParams.page to 1 first. The exception is the first load from onLoading,
        // which uses the page value mParams starts with.
        mLoadMoreDataHelper.fetchRefreshData(DataLayer.getInstance().advertisingWordsService.fetchAdvertisingWordsHomeData(params))
    }

    private fun fetchSpinnerCheckStatus() {
        // The transformer is bound to this fragment. A null result is skipped and an error is only
        // printed, leaving the status footer with whatever items it already had.
        DataLayer.getInstance().advertisingWordsService.fetchCheckStatus()
                .compose(RxJavaHelper.getNetShortTransformer<AdvertisingWordsCheckStatusInfo>(this))
                .subscribe({
                    if (it != null) {
                        advertisingWordsHomeFooterStatus.setNewData(it.list)
                    }
                }, { it?.printStackTrace() })
    }

    private fun fetchSpinnerCategory() {
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorCategory()
                .compose(RxJavaHelper.getNetShortTransformer<CommodityCategoryInfo>(this))
                .subscribe({
                    // The category list fills the category footer; a null response leaves it
                    // unchanged.
                    if (it != null) {
                        advertisingWordsHomeFooterCategory.setNewData(it.list)
                    }
                }, { it?.printStackTrace() })
    }

    private fun fetchSpinnerBrand() {
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorBrand()
                .compose(RxJavaHelper.getNetShortTransformer<CommodityBrandInfo>(this))
                .subscribe({
                    // The brand list fills the brand footer; failures are only printed.
                    if (it != null) {
                        advertisingWordsHomeFooterBrand.setNewData(it.list)
                    }
                }, { it?.printStackTrace() })
    }


    override fun sendPVStatistics() {
        super.sendPVStatistics()
        // Reports this page view under a fixed name after the base class has sent its own
        // statistics.
        StatisticsManager.sendPvStatistics(baseActivity, "JDMMessageListViewController")
    }
}
