/*
 * Shows a paged list of commodity coverage records that can be filtered by date range, category,
 * brand and apply status. Every filter callback, the refresh event and load-more all read and
 * write one shared CommodityMajorHomeParams instance, mParams, so filters add up instead of
 * replacing each other. A filter change or a refresh event sets page to 1, turns load-more back on
 * and asks LoadMoreDataHelper for a fresh first page; scrolling to the end asks it for the next
 * page with the same params. The three filter panels fill their option lists from separate
 * requests, and tapping an item child either shows a hint or opens a read-only detail screen.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorApplyStatusParams
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeParams
import com.jd.jdmerchants.model.response.commoditymajor.CommodityBrandInfo
import com.jd.jdmerchants.model.response.commoditymajor.CommodityCategoryInfo
import com.jd.jdmerchants.model.response.commoditymajor.CommodityStatusInfo
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.adapter.CommodityMajorHomeAdapter
import com.jd.jdmerchants.ui.core.commoditymajor.event.UpdateCommodityMajorHomeEvent
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

import rx.functions.Action1

/**
 * @Description: 商品覆盖 -- 首页
 */
class CommodityMajorHomeFragment : BaseAsyncFragment() {
    // Adapters
    private val mAdapter = CommodityMajorHomeAdapter(R.layout.item_commodity_major_home)
    // Helper
    private val mLoadMoreDataHelper: LoadMoreDataHelper<CommodityMajorHomeModel> by lazy { LoadMoreDataHelper<CommodityMajorHomeModel>(this, mAdapter) }
    // Params
    private val mParams = CommodityMajorHomeParams()


    override fun getLayoutId(): Int = R.layout.fragment_commodity_major_home

    /**
     * The event subscription comes first, then the filter listeners, then the list. The last two
     * use view!!, so this must only run once the fragment's view exists.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        onRxBus()
        initSpinnerLayout()
        initRecyclerView()
    }

    private fun onRxBus() {
        // Any UpdateCommodityMajorHomeEvent refreshes the list from page 1 with the current mParams,
        // so active filters are kept and load-more is enabled again.
        toSubscription(UpdateCommodityMajorHomeEvent::class.java, Action1<UpdateCommodityMajorHomeEvent> {
            mParams.page = 1
            mLoadMoreDataHelper.mEnableLoadMore = true
            fetchListData(mParams)
        }, Action1<Throwable?> {
            it?.printStackTrace()
        })
    }

    /**
     * The three option requests and the first list request start independently. The list does not
     * wait for filter options, so the first page is fetched with whatever mParams already holds.
     */
    override fun onLoading() {
        fetchFooterCategory()
        fetchFooterBrand()
        fetchFooterStatus()
        fetchListData(mParams)
    }

    /**
     * 初始化筛选栏
     */
    private fun initSpinnerLayout() = with(view!!) {
        // On confirm, back() closes the open filter panel. Both timestamps go into mParams as
        // short-date strings, and paging restarts from page 1.
        findViewById<SpinnerDateFooter>(R.id.commodityMajorHomeFooterDate).setMOnConfirmClickListener(object : SpinnerDateFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                findViewById<SpinnerLayout>(R.id.commodityMajorHomeSpinner).back()
                mParams.startdate = FormatUtil.formatShortDate(startTime)
                mParams.enddate = FormatUtil.formatShortDate(endTime)
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = true
                fetchListData(mParams)
            }
        })
        // Cancelling clears only that one date in mParams and does not fetch. The cleared value is
        // first used by the next request, such as a confirm, another filter, a refresh event or
        // load-more.
        findViewById<SpinnerDateFooter>(R.id.commodityMajorHomeFooterDate).setMOnCancelClickListener(object : SpinnerDateFooter.OnCancelClickListener {
            override fun onCancelStartDate() {
                mParams.startdate = ""
            }

            override fun onCancelEndDate() {
                mParams.enddate = ""
            }
        })
        // The chosen option's titleId becomes the category filter. Dates, brand and status stay as
        // set, so picking a category after a brand asks for items that match both.
        findViewById<SpinnerLinearFooter>(R.id.commodityMajorHomeFooterCategory).setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                findViewById<SpinnerLayout>(R.id.commodityMajorHomeSpinner).back()
                mParams.category = iFooterItem.titleId
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = true
                fetchListData(mParams)
            }
        })
        // Same flow as the category panel, but the chosen titleId is stored as the brand filter.
        findViewById<SpinnerLinearFooter>(R.id.commodityMajorHomeFooterBrand).setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                findViewById<SpinnerLayout>(R.id.commodityMajorHomeSpinner).back()
                mParams.brand = iFooterItem.titleId
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = true
                fetchListData(mParams)
            }
        })
        // Same flow as the category panel, but the chosen titleId is stored as the apply-status
        // filter.
        findViewById<SpinnerLinearFooter>(R.id.commodityMajorHomeFooterStatus).setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                findViewById<SpinnerLayout>(R.id.commodityMajorHomeSpinner).back()
                mParams.applystatus = iFooterItem.titleId
                mParams.page = 1
                mLoadMoreDataHelper.mEnableLoadMore = true
                fetchListData(mParams)
            }
        })
    }

    /**
     * 初始化复合列表
     */
    private fun initRecyclerView() = with(view!!) {
        // 初始化 Recycler
        findViewById<RecyclerView>(R.id.commodityMajorHomeRecycler).layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter is bound to the RecyclerView before the empty view, the load-more view and
        // the listeners are set up on it.
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.commodityMajorHomeRecycler))
        // 空布局
        mAdapter.emptyView = View.inflate(baseActivity, R.layout.include_no_data, null)
        // 加载更多
        mAdapter.setLoadMoreView(CustomLoadMoreView())
        // In BaseQuickAdapter, this turns off load-more when the items do not fill the screen, so
        // a short first page does not trigger a page-2 request right away.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The helper gets mParams and a request built from mParams at that moment. The page
            // value in mParams when the scroll fires therefore decides which page is requested.
            mLoadMoreDataHelper.loadMoreData(mParams, DataLayer.getInstance().commodityMajorService.fetchCommodityMajorHomeList(mParams))
        }, findViewById<RecyclerView>(R.id.commodityMajorHomeRecycler))
        // 设置 Item 点击事件
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as CommodityMajorHomeModel
            // Items whose isgaea equals GAEA_ENABLE cannot be opened. They show a short toast and
            // stop here.
            if (CommodityMajorHomeModel.GAEA_ENABLE == item.isgaea) {
                HintUtils.showShortToast(baseActivity, resources.getString(R.string.commodity_gaea_hint))
                return@OnItemChildClickListener
            }
            // All other items open the detail screen in the read-only display type, carrying the
            // tapped model.
            Navigator.CommodityMajor.toDetailActivity(baseActivity, CommodityMajorDetailActivity.Messenger(
                    CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MAJOR, item))
        })
    }

    /**
     * This is the shared refresh path. Each caller sets mParams.page to 1 before calling it, so
     * the refreshed list starts from the first page.
     */
    private fun fetchListData(params: CommodityMajorHomeParams) {
        mLoadMoreDataHelper.fetchRefreshData(DataLayer.getInstance().commodityMajorService.fetchCommodityMajorHomeList(params))
    }

    /**
     * A null response leaves the category panel's current options as they are, and errors are only
     * printed. The transformer is given this fragment.
     */
    private fun fetchFooterCategory() {
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorCategory()
                .compose(RxJavaHelper.getNetShortTransformer<CommodityCategoryInfo>(this))
                .subscribe(Action1<CommodityCategoryInfo?> {
                    if (null != it) {
                        view!!.findViewById<SpinnerLinearFooter>(R.id.commodityMajorHomeFooterCategory).setNewData(it.list)
                    }
                }, Action1<Throwable?> {
                    it?.printStackTrace()
                })
    }

    /**
     * Handled the same way as the category request, but fills the brand panel.
     */
    private fun fetchFooterBrand() {
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorBrand()
                .compose(RxJavaHelper.getNetShortTransformer<CommodityBrandInfo>(this))
                .subscribe(Action1<CommodityBrandInfo?> {
                    if (null != it) {
                        view!!.findViewById<SpinnerLinearFooter>(R.id.commodityMajorHomeFooterBrand).setNewData(it.list)
                    }
                }, Action1<Throwable?> {
                    it?.printStackTrace()
                })
    }

    private fun fetchFooterStatus() {
        // Requests status options with the fixed argument "0". The null and error handling match
        // the other option requests.
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorStatus(CommodityMajorApplyStatusParams("0"))
                .compose(RxJavaHelper.getNetShortTransformer<CommodityStatusInfo>(this))
                .subscribe(Action1<CommodityStatusInfo?> {
                    if (null != it) {
                        view!!.findViewById<SpinnerLinearFooter>(R.id.commodityMajorHomeFooterStatus).setNewData(it.list)
                    }
                }, Action1<Throwable?> {
                    it?.printStackTrace()
                })
    }

    /**
     * 页面埋点
     */
    override fun sendPVStatistics() {
        // After the base page-view handling, a page view is also reported under a fixed page name.
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMCommodityCoverListViewController")
    }


}
