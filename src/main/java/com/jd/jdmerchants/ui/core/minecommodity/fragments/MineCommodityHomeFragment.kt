/*
 * Shows a paged list of the merchant's own commodities, filtered by date range, category, brand
 * and status chosen in a spinner layout. onLoading starts three separate requests that fill the
 * category, brand and status footers, then asks for the first list page. Every filter handler
 * writes into the shared mParams, sets page back to 1, re-enables load-more and refetches through
 * mLoadMoreDataHelper. Load-more paging reads the same mParams, so a chosen filter stays in force
 * while paging. Taps on parts of a row open detail screens chosen by view id, and two of them show
 * a hint instead when the row's isgaea equals GAEA_ENABLE.
 */
package com.jd.jdmerchants.ui.core.minecommodity.fragments

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeParams
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commodityqulification.CommodityQualificationDetailActivity
import com.jd.jdmerchants.ui.core.minecommodity.adapters.MineCommodityHomeAdapter
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

class MineCommodityHomeFragment : BaseAsyncFragment() {

    /**
     * Shared with mLoadMoreDataHelper, which fills it on both refresh and load-more.
     */
    private val mAdapter = MineCommodityHomeAdapter(R.layout.item_mine_commodity_home)
    /**
     * Single mutable query object. Filter handlers and load-more both read and change it, so a
     * value set here applies to every later request until it is changed again.
     */
    private val mParams = MineCommodityHomeParams()
    /**
     * Lazy, so the helper is built on first use with this fragment and the already initialised
     * mAdapter.
     */
    private val mLoadMoreDataHelper: LoadMoreDataHelper<MineCommodityHomeModel> by lazy { LoadMoreDataHelper<MineCommodityHomeModel>(this, mAdapter) }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initSpinnerLayout()
        initRecyclerView()
    }

    /**
     * The three footer requests and the list request all start at once, and none waits for
     * another. A failed footer request leaves that filter without items and does not stop the list
     * from loading.
     */
    override fun onLoading() {
        fetchFooterCategory()
        fetchFooterBrand()
        fetchFooterStatus()
        fetchListData(mParams)
    }

    /**
     * Gives the adapter an empty list, which makes it show the no-data view set up in
     * initRecyclerView.
     */
    private fun mockData() {
        val list = ArrayList<MineCommodityHomeModel>()
        mAdapter.setNewData(list)
    }

    private fun initSpinnerLayout() {
        // On confirm the spinner is closed, both bounds are formatted with
        // FormatUtil.formatShortDate, and the list reloads from page 1.
        view!!.findViewById<SpinnerDateFooter>(R.id.mineCommodityHomeFooterDate).setMOnConfirmClickListener(
                object : SpinnerDateFooter.OnConfirmClickListener {
                    override fun onConfirmClick(startTime: Long, endTime: Long) {
                        view!!.findViewById<SpinnerLayout>(R.id.mineCommodityHomeSpinner).back()
                        mParams.startdate = FormatUtil.formatShortDate(startTime)
                        mParams.enddate = FormatUtil.formatShortDate(endTime)
                        // A new filter must start from the first page. Load-more is switched back
                        // on because reaching the end of an earlier result may have turned it off.
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchListData(mParams)
                    }
                }
        )

        // Cancelling only clears the stored bound and does not refetch. The empty value is sent
        // with the next request, whether that comes from confirm, another filter or load-more.
        view!!.findViewById<SpinnerDateFooter>(R.id.mineCommodityHomeFooterDate).setMOnCancelClickListener(
                object : SpinnerDateFooter.OnCancelClickListener {
                    override fun onCancelStartDate() {
                        mParams.startdate = ""
                    }

                    override fun onCancelEndDate() {
                        mParams.enddate = ""
                    }
                }
        )

        // Picking a category stores the item's titleId and reloads from page 1, in the same way as
        // the date confirm.
        view!!.findViewById<SpinnerLinearFooter>(R.id.mineCommodityHomeFooterCategory).setMOnFooterItemClickListener(
                object : OnFooterItemClickListener {
                    override fun onClick(iFooterItem: IFooterItem) {
                        view!!.findViewById<SpinnerLayout>(R.id.mineCommodityHomeSpinner).back()
                        mParams.category = iFooterItem.titleId
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchListData(mParams)
                    }
                }
        )

        // Same flow as the category footer, but it writes the brand field.
        view!!.findViewById<SpinnerLinearFooter>(R.id.mineCommodityHomeFooterBrand).setMOnFooterItemClickListener(
                object : OnFooterItemClickListener {
                    override fun onClick(iFooterItem: IFooterItem) {
                        view!!.findViewById<SpinnerLayout>(R.id.mineCommodityHomeSpinner).back()
                        mParams.brand = iFooterItem.titleId
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchListData(mParams)
                    }
                }
        )

        // Same flow again, for the commodity status field.
        view!!.findViewById<SpinnerLinearFooter>(R.id.mineCommodityHomeFooterStatus).setMOnFooterItemClickListener(
                object : OnFooterItemClickListener {
                    override fun onClick(iFooterItem: IFooterItem) {
                        view!!.findViewById<SpinnerLayout>(R.id.mineCommodityHomeSpinner).back()
                        mParams.commoditystatus = iFooterItem.titleId
                        mParams.page = 1
                        mLoadMoreDataHelper.mEnableLoadMore = true
                        fetchListData(mParams)
                    }
                }
        )
    }

    private fun initRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.mineCommodityHomeRecycler).let {
            it.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
            // The adapter is bound to the RecyclerView before the empty view and load-more are
            // configured, because those settings act on the bound view.
            mAdapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.mineCommodityHomeRecycler))
            mAdapter.setEmptyView(View.inflate(baseActivity, R.layout.status_no_data, null))
            mAdapter.setLoadMoreView(CustomLoadMoreView())
            // Keeps load-more from firing when the first page is too short to fill the screen.
            mAdapter.disableLoadMoreIfNotFullPage()
            // Each trigger builds a new request from the current mParams, so it carries whatever
            // filters are in force at that moment.
            mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // 获取更多界面数据
                mLoadMoreDataHelper.loadMoreData(mParams,
                        DataLayer.getInstance().mineCommodityService.fetchMineCommodityHomeData(mParams))
            }, view!!.findViewById<RecyclerView>(R.id.mineCommodityHomeRecycler))


            // The lambda's view parameter is the tapped child view, not the fragment's view. The
            // data is cast from the adapter by position.
            mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val model = adapter.data[position] as MineCommodityHomeModel
                when (view.id) {
                    R.id.tvItemMineCommodityHomeAdvertisingWords -> {
                        // Rows whose isgaea equals GAEA_ENABLE get a toast instead of the
                        // advertising words detail screen.
                        if (MineCommodityHomeModel.GAEA_ENABLE == model.isgaea) {
                            HintUtils.showShortToast(baseActivity, (resources.getString(R.string.commodity_gaea_hint)))
                        } else {
                            Navigator.AdvertisingWords.toDetailActivity(baseActivity,
                                    AdvertisingWordsDetailActivity.Messenger(
                                            AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME,
                                            model))
                        }
                    }

                    R.id.tvItemMineCommodityHomeCommodityQualification -> {
                        // The bundle keys must match the ones CommodityQualificationDetailActivity
                        // reads. The boolean marks that the screen was opened from the
                        // own-commodity list.
                        ActivityManager.getInstance().startActivity(activity as Context, CommodityQualificationDetailActivity::class.java,
                                Bundle().apply {
                                    putSerializable("extra_module_item", model)
                                    putBoolean("KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY", true)
                                })
                    }

                    R.id.tvItemMineCommodityHomeMajorCommodity -> {
                        // Same GAEA_ENABLE check as for advertising words, here guarding the major
                        // commodity detail screen.
                        if (MineCommodityHomeModel.GAEA_ENABLE == model.isgaea) {
                            HintUtils.showShortToast(baseActivity, (resources.getString(R.string.commodity_gaea_hint)))
                        } else {
                            Navigator.CommodityMajor.toDetailActivity(baseActivity,
                                    CommodityMajorDetailActivity.Messenger(
                                            CommodityMajorDetailActivity.DisplayType.READABLE_COMMODITY_MINE,
                                            model))
                        }
                    }

                    // The sale property detail opens without any isgaea check.
                    R.id.tvItemMineCommodityHomeSaleProperty -> {
                        Navigator.MineCommodity.toMineSalePropertyDetailActivity(
                                baseActivity, model)
                    }
                }
            }
        }
    }

    /**
     * A refresh request for the given params. The helper replaces the adapter data, and on success
     * the list scrolls to the top so that new filter results start at their first row.
     */
    private fun fetchListData(params: MineCommodityHomeParams) {
        mLoadMoreDataHelper.fetchRefreshData(
                DataLayer.getInstance().mineCommodityService.fetchMineCommodityHomeData(params),
                object : LoadMoreDataHelper.RefreshingCallback<MineCommodityHomeModel>() {
                    override fun onSuccess(result: BaseListWrapper<MineCommodityHomeModel>?) {
                        view!!.findViewById<RecyclerView>(R.id.mineCommodityHomeRecycler).scrollToPosition(0)
                    }
                }
        )
    }

    private fun fetchFooterCategory() {
        // The transformer ties the request to this fragment. A null result is skipped, and errors
        // are only printed.
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorCategory()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({
                    if (it != null) {
                        // 分类、品牌、状态数据设置
                        view!!.findViewById<SpinnerLinearFooter>(R.id.mineCommodityHomeFooterCategory).setNewData(it.list)
                    }
                }, {
                    it?.printStackTrace()
                })
    }

    private fun fetchFooterBrand() {
        // Fills the brand footer in the same way the category footer is filled.
        DataLayer.getInstance().commodityMajorService.fetchCommodityMajorBrand()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({
                    if (it != null) {
                        // 分类、品牌、状态数据设置
                        view!!.findViewById<SpinnerLinearFooter>(R.id.mineCommodityHomeFooterBrand).setNewData(it.list)
                    }
                }, {
                    it?.printStackTrace()
                })
    }

    private fun fetchFooterStatus() {
        // The status list comes from mineCommodityService, unlike category and brand, which come
        // from commodityMajorService.
        DataLayer.getInstance().mineCommodityService.fetchMineCommodityStatus()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe({
                    if (it != null) {
                        // 分类、品牌、状态数据设置
                        view!!.findViewById<SpinnerLinearFooter>(R.id.mineCommodityHomeFooterStatus).setNewData(it.list)
                    }
                }, {
                    it?.printStackTrace()
                })
    }

    /**
     * After the base call, sends a page-view event under this screen's statistics name.
     */
    override fun sendPVStatistics() {
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMOwnCommodityListViewController")
    }

    /**
     * Layout that holds the spinner, its footers and the recycler referenced by id above.
     */
    override fun getLayoutId() = R.layout.fragment_mine_commodity_home
}
