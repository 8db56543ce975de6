/*
 * Shows a selectable, paged list of after-sale service orders and lets the user assign the
 * selected ones to a vendor picked in a dialog. Every refresh goes through fetchHomeData, or
 * reactionSubmitOnSuccess after a submit, and ends in bindData. bindData stores the response,
 * fills the adapter, sets the load-more state and resets the bottom bar. The status footer, the
 * date footer and the event bus all change the one shared mScheduleHomeParams and then refetch, so
 * the status and date filters combine. mSelectedItemList mirrors the items whose isSelected flag
 * is set and is emptied on every reload.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.fragment

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleHomeParams
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleSubmitParams
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.AfterSaleScheduleHomeListWrapper
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.ScheduleServiceStatusListWrapper
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleHomeModel
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleModel
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleServiceStatusModule
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.dialog.SuccessHintDialogFragment
import com.jd.jdmerchants.ui.common.dialog.interfaces.OnDialogConfirmListener
import com.jd.jdmerchants.ui.core.aftersaleschedule.activity.ScheduleHomeActivity
import com.jd.jdmerchants.ui.core.aftersaleschedule.adapter.AfterSaleScheduleHomeAdapter
import com.jd.jdmerchants.ui.core.aftersaleschedule.dialog.AsScheduleDialogFragment
import com.jd.jdmerchants.ui.core.aftersaleschedule.event.UpdateScheduleHomeEvent
import com.jd.jdmerchants.utils.FormatUtil
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.dratetro.footer.SpinnerDateFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

import kotlinx.android.synthetic.main.fragment_as_schedule_home.*

import rx.functions.Action1

/**
 * feature: 调度中心首页
 */
class ScheduleHomeFragment : BaseAsyncFragment() {

    /**
     * Log tag used by the date footer's debug output.
     */
    val TAG = "ScheduleHomeFragment"

    /**
     * Last response passed to bindData; showScheduleDialog reads its schedulelist for the vendor
     * choices, so the dialog cannot open before the first load succeeds.
     */
    private var mListWrapper: AfterSaleScheduleHomeListWrapper? = null
    /**
     * Stays null if the status request fails; the search button then passes an empty list.
     */
    private var mServiceStatusList: List<ScheduleServiceStatusModule>? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; it only runs the delayed
     * dismissal of the success hint.
     */
    private val mHandler = Handler()

    /**
     * 售后调度服务列表适配器
     */
    private val mScheduleHomeAdapter = AfterSaleScheduleHomeAdapter(R.layout.item_as_schedule_home)

    /**
     * 调度中心首页提交参数
     */
    private val mScheduleHomeParams: AfterSaleScheduleHomeParams = AfterSaleScheduleHomeParams()

    /**
     * 选中的调度列表
     */
    internal val mSelectedItemList = ArrayList<ScheduleHomeModel>()

    /**
     * Built on first use, which is either a load-more callback or bindData setting its enable
     * flag.
     */
    private val mLoaLoadMoreDataHelper: LoadMoreDataHelper<ScheduleHomeModel> by lazy {
        LoadMoreDataHelper(this, mScheduleHomeAdapter)
    }

    override fun onDestroyView() {
        // Clears every pending post on this handler before the view is torn down.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_as_schedule_home
    }

    /**
     * The list, footers and listeners are set up before the bus subscription, so an update event
     * always finds the views ready.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initRecyclerView()
        initFilterFooterLayout()
        initListener()
        onRxBus()
    }

    private fun onRxBus() {
        // Any UpdateScheduleHomeEvent reloads page 1 with whatever filters are currently set;
        // errors on the bus are only printed.
        toSubscription(UpdateScheduleHomeEvent::class.java, Action1 {
            fetchHomeData(mScheduleHomeParams)
        }, Action1 {
            it?.printStackTrace()
        })
    }

    /**
     * 首次加载
     */
    override fun onLoading() {
        // The first load filters by status "1", the same cid that fetchScheduleServiceStatus marks
        // as selected in the footer.
        mScheduleHomeParams.status = "1"
        fetchHomeData(mScheduleHomeParams)
    }

    private fun initListener() {
        (activity as ScheduleHomeActivity).getDefaultTitle().setRightDrawableClickListener(View.OnClickListener {
            Navigator.AfterSaleSchedule.toScheduleSearchActivity(context, ServiceStatusContainer(mServiceStatusList ?: ArrayList<ScheduleServiceStatusModule>()))
        })
        bottomIconIv.setOnClickListener {
            // The icon works as a toggle: with any selection, even a partial one, a tap clears
            // everything; with none, it selects every loaded row.
            if (mSelectedItemList.size > 0) {
                mScheduleHomeAdapter.unSelectAllItem()
                mSelectedItemList.clear()
                bindDataAtBottomBar(0)
            } else {
                mScheduleHomeAdapter.selectAllItem()
                mSelectedItemList.clear()
                // After select-all, the selected list holds the same objects as the adapter's
                // data, so later per-row toggles stay in sync.
                mSelectedItemList.addAll(mScheduleHomeAdapter.data)
                bindDataAtBottomBar(mScheduleHomeAdapter.data.size)
            }
        }
        bottomScheduleBtn.setOnClickListener {
            // An empty selection shows a toast and never opens the dialog.
            if (mSelectedItemList.size == 0) {
                HintUtils.showShortToast(baseActivity, "请选择要调度的服务单")
                return@setOnClickListener
            }
            // 确认调度
            showScheduleDialog()
        }
    }

    /**
     * 展示调度弹框
     */
    private fun showScheduleDialog() {
        // Returns silently when no response has been bound yet.
        val listWrapper = mListWrapper ?: return

        val scheduleList = ArrayList<ScheduleModel>()
        for (scheduleFromResponse in listWrapper.schedulelist) {
            // Copies each vendor into the dialog model, replacing a null name with an empty string
            // and carrying over its selected flag.
            val schedule = ScheduleModel(scheduleFromResponse.vendorname ?: "", scheduleFromResponse.vendorid, scheduleFromResponse.isSelected)
            scheduleList.add(schedule)
        }

        val fragment = AsScheduleDialogFragment.newInstance(scheduleList).apply {
            mOnDialogConfirmListener = object : OnDialogConfirmListener<ScheduleModel> {
                override fun onConfirmClick(dialogItem: ScheduleModel?): Boolean {
                    StatisticsManager.sendClickStatistics(this@ScheduleHomeFragment.context, "JDMerchants_201602244|76")
                    // Only a non-null choice dismisses the dialog and submits; either way true is
                    // returned to the dialog.
                    if (dialogItem != null) {
                        // 收集选中服务单的id
                        val serviceIdList = ArrayList<String>()
                        for (scheduleHomeModel: ScheduleHomeModel in mSelectedItemList) {
                            serviceIdList.add(scheduleHomeModel.serviceid)
                        }
                        // The request pairs the chosen vendor id with the service ids of every
                        // currently selected row.
                        val scheduleSubmitParams = AfterSaleScheduleSubmitParams(dialogItem.vendorid, serviceIdList)
                        dismiss()
                        submitScheduleService(scheduleSubmitParams)
                    }
                    return true
                }
            }
        }
        fragment.show(childFragmentManager, AsScheduleDialogFragment::class.java.simpleName)
    }

    /**
     * 调度服务成功后的反应
     */
    private fun reactionSubmitOnSuccess() {
        //刷新列表数据
        DataLayer.getInstance().afterSaleScheduleService.fetchScheduleHomeData(mScheduleHomeParams)
                .compose(RxJavaHelper.getNetShortTransformer(this@ScheduleHomeFragment))
                .doOnRequest { showLoadingView(false) }
                .subscribe({
                    // A submit reloads the list, so the old selection is dropped before binding.
                    mSelectedItemList.clear()

                    bindData(it)
                    dismissLoadingViewImmediately()

                    val fragment = SuccessHintDialogFragment.newInstance("调度成功")
                    fragment.show(childFragmentManager, SuccessHintDialogFragment::class.java.simpleName)
                    // The success hint closes itself after 1500 ms, unless the view has gone first.
                    mHandler.postDelayed({
                        fragment.dismissAllowingStateLoss()
                    }, 1500)
                }, {
                    it?.printStackTrace()
                    dismissLoadingViewImmediately()

                    it?.let { HintUtils.showErrorMessage(context, it) }
                })
    }

    /**
     * 提交调度数据
     */
    internal fun submitScheduleService(scheduleSubmitParams: AfterSaleScheduleSubmitParams) {
        // On success the list is reloaded; on failure the selection and list are left as they
        // were.
        DataLayer.getInstance().afterSaleScheduleService.submitScheduleService(scheduleSubmitParams)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    reactionSubmitOnSuccess()
                }, { it ->
                    it?.printStackTrace()
                    HintUtils.showErrorMessage(context, it)
                })
    }

    /**
     * 初始化筛选底栏
     */
    private fun initFilterFooterLayout() {

        // The status options load in parallel with the first page; the footer's initial selection
        // is set when they arrive.
        fetchScheduleServiceStatus()

        orderStatusFilterFooter.setOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                //需要刷新
                mScheduleHomeParams.status = iFooterItem.titleId
                mScheduleHomeParams.page = 1
                // Closes the filter panel and shows the chosen name as the title of footer slot 0.
                filterLayout.back(0, iFooterItem.titleName)
                fetchHomeData(mScheduleHomeParams)
            }
        })

        dateFilterFooter.mOnConfirmClickListener = object : SpinnerDateFooter.OnConfirmClickListener {
            override fun onConfirmClick(startTime: Long, endTime: Long) {
                // Both millisecond times are formatted with FormatUtil.formatShortDate before
                // being stored as the date filter.
                val startTimeString = FormatUtil.formatShortDate(startTime)
                val endTimeString = FormatUtil.formatShortDate(endTime)
                Log.d(TAG, "startTime: $startTimeString, endTime: $endTimeString")
                filterLayout.back()
                mScheduleHomeParams.page = 1
                mScheduleHomeParams.startdate = startTimeString
                mScheduleHomeParams.enddate = endTimeString
                fetchHomeData(mScheduleHomeParams)
            }
        }
    }

    private fun initRecyclerView() {
        scheduleHomeRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Shown by the adapter when the bound list is empty or null.
        mScheduleHomeAdapter.emptyView = LayoutInflater.from(context).inflate(R.layout.status_no_data, null, false)
        mScheduleHomeAdapter.bindToRecyclerView(scheduleHomeRecycler)

        mScheduleHomeAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val scheduleHomeModel = adapter.data[position] as ScheduleHomeModel
            when (view.id) {
                R.id.rootItemScheduleHome -> {
                    scheduleHomeModel.isSelected = !scheduleHomeModel.isSelected
                    if (scheduleHomeModel.isSelected) {
                        // The contains checks keep the list free of duplicates; both they and
                        // remove rely on ScheduleHomeModel equality.
                        if (!mSelectedItemList.contains(scheduleHomeModel)) {
                            mSelectedItemList.add(scheduleHomeModel)
                        }
                    } else {
                        if (mSelectedItemList.contains(scheduleHomeModel)) {
                            mSelectedItemList.remove(scheduleHomeModel)
                        }
                    }
                    // Redraws only the tapped row so its selection mark matches the flag.
                    mScheduleHomeAdapter.notifyItemChanged(position)
                    // 更新底栏信息
                    bindDataAtBottomBar(mSelectedItemList.size)
                }
            }
        }

        mScheduleHomeAdapter.setLoadMoreView(CustomLoadMoreView())
        mScheduleHomeAdapter.setOnLoadMoreListener({
            // The helper receives the shared params together with an observable built from them at
            // the moment the list reaches its end.
            mLoaLoadMoreDataHelper.loadMoreData(mScheduleHomeParams, DataLayer.getInstance().afterSaleScheduleService.fetchScheduleHomeData(mScheduleHomeParams))
        }, scheduleHomeRecycler)
    }

    /**
     * 根据选中项绑定底栏数据
     *
     * @param selectedCount 选中项数量
     */
    internal fun bindDataAtBottomBar(selectedCount: Int) {
        // 根据选中的数据改变底栏数据
        val isNotEmpty = selectedCount > 0
        // For example, 3 gives the selected icon and the text 已选3个; 0 gives the unselected icon
        // and empty text.
        bottomIconIv.setImageResource(if (isNotEmpty) R.drawable.ic_dialog_select_01 else R.drawable.ic_dialog_select_00)
        bottomCountTv.text = if (isNotEmpty) "已选$selectedCount" + "个" else ""
    }

    private fun fetchHomeData(scheduleHomeParams: AfterSaleScheduleHomeParams) {
        // 正在加载更多时不刷新
        if (mScheduleHomeAdapter.isLoading) {
            // A refresh during a load-more is dropped, not queued, so the pages cannot mix.
            return
        }

        // Each refresh restarts from page 1, whatever page load-more had reached.
        scheduleHomeParams.page = 1

        DataLayer.getInstance().afterSaleScheduleService.fetchScheduleHomeData(scheduleHomeParams)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    mSelectedItemList.clear()

                    bindData(it)
                }, { it ->
                    it?.printStackTrace()
                    it?.let { HintUtils.showErrorMessage(context, it) }
                })
    }

    /**
     * A null wrapper binds a null list, which counts as size 0 below.
     */
    private fun bindData(listWrapper: AfterSaleScheduleHomeListWrapper?) {
        mListWrapper = listWrapper

        mScheduleHomeAdapter.setNewData(listWrapper?.list)

        // 处理LoadMore
        val scheduleHomeDataList = listWrapper?.list
        val size = scheduleHomeDataList?.size ?: 0
        // Fewer than 10 rows is taken as the last page: 7 rows end load-more, while 10 rows leave
        // it open for the next page.
        if (size < 10) {
            mLoaLoadMoreDataHelper.mGlobalEnableLoadMore = false
            mScheduleHomeAdapter.loadMoreEnd()
        } else {
            mLoaLoadMoreDataHelper.mGlobalEnableLoadMore = true
            mScheduleHomeAdapter.loadMoreComplete()
        }

        // The select-all and schedule bar is hidden when the list is empty.
        bottomOperationContainer.visibility =
                if (size > 0) {
                    View.VISIBLE
                } else View.GONE
        // Callers clear the selection before binding, so this normally resets the bar to zero.
        bindDataAtBottomBar(mSelectedItemList.size)
    }

    /**
     * 获取售后调度服务状态列表
     */
    private fun fetchScheduleServiceStatus() {
        DataLayer.getInstance().afterSaleScheduleService.fetchScheduleServiceStatus()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe ({ scheduleServiceStatusModuleListWrapper: ScheduleServiceStatusListWrapper? ->
                    scheduleServiceStatusModuleListWrapper?.let {
                        it.servicestatuslist?.let {
                            mServiceStatusList = it
                            for (module in it) {
                                // Only the first module whose cid is "1" is marked selected and
                                // named in footer slot 0; the loop stops there.
                                if ("1" == module.cid) {
                                    module.isSelected = true
                                    orderStatusFilterFooter.selectedOptionText = module.cname
                                    filterLayout.showFooterTitle(0, module.cname)
                                    break
                                }
                            }
                            // The footer gets the list even when no module matched.
                            orderStatusFilterFooter.setNewData(it)
                        }
                    }
                }, {
                    it?.printStackTrace()
                })
    }

    /**
     * Returns true when an open filter panel consumed the back press, and false so the host can
     * handle it otherwise.
     */
    fun onBackProcessed(): Boolean {
        if (filterLayout.isShowing) {
            filterLayout.back()
            return true
        }
        return false
    }
}
