/*
 * Drives a search screen for after-sale service orders where the user ticks several results and
 * assigns them to a vendor. A search, started either from the base class or from the status footer
 * in the spinner, fills mAfterSaleScheduleHomeParams and goes through fetchData. When a fetch
 * succeeds, its handler stores the result wrapper, clears the selection and shows the bottom bar
 * only for a non-empty result. Tapping a row toggles it in mSelectedItemList and redraws the
 * bottom bar. The bottom button opens a vendor dialog built from the stored wrapper, confirming
 * submits the ticked service ids, and success sends an event and closes the activity after a delay
 * held by mHandler.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleHomeParams
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleSubmitParams
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.AfterSaleScheduleHomeListWrapper
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleHomeModel
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleModel
import com.jd.jdmerchants.ui.common.dialog.SuccessHintDialogFragment
import com.jd.jdmerchants.ui.common.dialog.interfaces.OnDialogConfirmListener
import com.jd.jdmerchants.ui.common.search.BasicSearchFragment
import com.jd.jdmerchants.ui.common.search.model.SearchDataContainer
import com.jd.jdmerchants.ui.common.search.model.SearchTypeModel
import com.jd.jdmerchants.ui.common.search.utils.SearchResultUtils
import com.jd.jdmerchants.ui.core.aftersaleschedule.adapter.AfterSaleScheduleHomeAdapter
import com.jd.jdmerchants.ui.core.aftersaleschedule.dialog.AsScheduleDialogFragment
import com.jd.jdmerchants.ui.core.aftersaleschedule.event.UpdateScheduleHomeEvent
import com.jd.jdmerchants.utils.HintUtils
import com.dratetro.SpinnerLayout
import com.dratetro.footer.SpinnerLinearFooter
import com.dratetro.footer.interfaces.IFooterItem
import com.dratetro.footer.interfaces.OnFooterItemClickListener

class ScheduleSearchFragment : BasicSearchFragment<ScheduleHomeModel>() {

    /**
     * Last successful search result; showScheduleDialog reads its schedulelist, so the vendor
     * dialog cannot open before a search has succeeded.
     */
    private var mListWrapper: AfterSaleScheduleHomeListWrapper? = null
    /**
     * Set in generateAdapter; fetchData does nothing while it is still null.
     */
    private var mScheduleHomeAdapter: AfterSaleScheduleHomeAdapter? = null
    /**
     * Kept so onTypeItemClick can collapse the spinner later.
     */
    private var mSpinnerLayout: SpinnerLayout? = null
    /**
     * Holds the delayed close posted after a successful submit; its callbacks are removed in
     * onDestroyView.
     */
    private val mHandler = Handler()
    /**
     * Rows currently ticked, in tap order and without duplicates; emptied on each successful fetch
     * and read by both the bottom button check and the submit params.
     */
    val mSelectedItemList = ArrayList<ScheduleHomeModel>()

    /**
     * Read from the fragment arguments on first access, which happens in setupSpinnerLayout.
     */
    private val mServiceStatusContainer: ServiceStatusContainer by lazy {
        arguments
                ?.getSerializable("key_intent_schedule_search_spinner")
                as ServiceStatusContainer
    }
    /**
     * One params object is reused by every search, so status, searchno and searchtype keep their
     * last values between queries.
     */
    private val mAfterSaleScheduleHomeParams: AfterSaleScheduleHomeParams = AfterSaleScheduleHomeParams()

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        super.initInternal(container, savedInstanceState)
        // Scheduling needs at least one ticked row; with none a short hint is shown instead of the
        // dialog.
        view!!.findViewById<TextView>(R.id.bottomScheduleBtn).setOnClickListener {
            if (mSelectedItemList.size == 0) {
                HintUtils.showShortToast(baseActivity, "请选择要调度的服务单")
            } else {
                showScheduleDialog()
            }
        }
    }

    /**
     * The ids "0" to "3" are the searchtype values that fetchSearchData copies into the request;
     * the first entry is marked as the default.
     */
    override fun getSearchTypeList(): List<SearchTypeModel> {
        val list = ArrayList<SearchTypeModel>()
        list.add(SearchTypeModel("服务单号", "0", true))
        list.add(SearchTypeModel("订单号", "1", false))
        list.add(SearchTypeModel("客户账号", "2", false))
        list.add(SearchTypeModel("跟踪人", "3", false))
        return list
    }

    override fun generateAdapter(): BaseQuickAdapter<ScheduleHomeModel, BaseViewHolder> {
        mScheduleHomeAdapter = AfterSaleScheduleHomeAdapter(R.layout.item_as_schedule_home)

        // Only clicks on the row root view are handled; the tick lives on the model itself, so it
        // survives rebinding of the row.
        mScheduleHomeAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val data = adapter.data
                val model = data[position] as ScheduleHomeModel

                when (view.id) {
                    R.id.rootItemScheduleHome -> {
                        model.isSelected = !model.isSelected
                        if (model.isSelected) {
                            // The contains checks keep the list free of duplicates and skip
                            // removal for a row that is not in it.
                            if (!mSelectedItemList.contains(model)) {
                                mSelectedItemList.add(model)
                            }
                        } else {
                            if (mSelectedItemList.contains(model)) {
                                mSelectedItemList.remove(model)
                            }
                        }

                        // Rebinds just this row so its check mark matches model.isSelected.
                        adapter.notifyItemChanged(position)

                        bindDataAtBottomBar(mSelectedItemList.size)
                    }
                }
            }
        })

        return mScheduleHomeAdapter!!
    }

    override fun setupSpinnerLayout(spinnerLayout: SpinnerLayout): Boolean {
        mSpinnerLayout = spinnerLayout

        // Without a context no footer is added, but true is still returned.
        val context = context ?: return true

        val footer = SpinnerLinearFooter(context, "服务单状态")
        spinnerLayout.addFooterView(footer)

        // the first preselected status becomes the initial filter
        for (it in mServiceStatusContainer.servicestatuslist) {
            if (it.isSelected) {
                mAfterSaleScheduleHomeParams.status = it.cid
                break
            }
        }

        footer.setNewData(mServiceStatusContainer.servicestatuslist)
        // Picking a status collapses the spinner to the chosen title and stores its id as the
        // filter. The search reruns only if the search box holds non-blank text; otherwise the
        // status waits for the next search, and searchtype keeps its last value.
        footer.mOnFooterItemClickListener = object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                spinnerLayout.back(0, iFooterItem.titleName)
                mAfterSaleScheduleHomeParams.status = iFooterItem.titleId

                val text = view!!.findViewById<EditText>(R.id.edSearch)
                        .text.toString().trim()
                if (!TextUtils.isEmpty(text)) {
                    mAfterSaleScheduleHomeParams.searchno = text
                    fetchData(mAfterSaleScheduleHomeParams)
                }
            }
        }

        return true
    }

    override fun fetchSearchData(searchDataContainer: SearchDataContainer) {
        // Word and type are written into the shared params, so any status chosen earlier in the
        // spinner still applies.
        mAfterSaleScheduleHomeParams.searchno = searchDataContainer.searchWord
        mAfterSaleScheduleHomeParams.searchtype = searchDataContainer.typeId

        fetchData(mAfterSaleScheduleHomeParams)
    }

    private fun fetchData(params: AfterSaleScheduleHomeParams) {
        if (mScheduleHomeAdapter != null) {
            SearchResultUtils
                    .fetchData(this,
                            mScheduleHomeAdapter!!,
                            DataLayer.getInstance().afterSaleScheduleService
                                    .fetchScheduleHomeData(params),
                            object : SearchResultUtils.OnSubscribeListener<AfterSaleScheduleHomeListWrapper> {
                                override fun onSuccess(t: AfterSaleScheduleHomeListWrapper) {
                                    // A new result set invalidates earlier ticks, so the selection
                                    // and the bar counter are reset before the wrapper is
                                    // replaced.
                                    mSelectedItemList.clear()
                                    bindDataAtBottomBar(0)

                                    mListWrapper = t

                                    // The bottom operation bar is shown only when the result list
                                    // is non-empty.
                                    view!!.findViewById<RelativeLayout>(R.id.bottomOperationContainer)
                                            .visibility = if (t.list.size > 0) View.VISIBLE else View.GONE
                                }
                            })
        }
    }

    override fun onTypeItemClick(searchTypeModel: SearchTypeModel) {
        super.onTypeItemClick(searchTypeModel)

        // Closes the status spinner, if one was set up, after the base class has handled the type
        // change.
        mSpinnerLayout?.back()
    }

    private fun bindDataAtBottomBar(selectedCount: Int) {
        // For example, a count of 3 gives the ticked icon and a counter text containing 3, while 0
        // gives the unticked icon and an empty text.
        val isSelected = selectedCount > 0

        view!!.findViewById<ImageView>(R.id.bottomIconIv)
                .setImageResource(if (isSelected)
                    R.drawable.ic_dialog_select_01
                else
                    R.drawable.ic_dialog_select_00)

        view!!.findViewById<TextView>(R.id.bottomCountTv)
                .text = if (isSelected) "已选$selectedCount" + "个" else ""
    }

    private fun showScheduleDialog() {
        mListWrapper?.let {
            val dataList = ArrayList<ScheduleModel>()

            // The vendor choices come from the last fetched wrapper, not from the ticked rows; a
            // null vendorname becomes an empty string.
            it.schedulelist.forEach {
                dataList.add(ScheduleModel(
                        it.vendorname ?: "",
                        it.vendorid,
                        it.isSelected))
            }

            val fragment = AsScheduleDialogFragment.newInstance(dataList)

            fragment.mOnDialogConfirmListener = object : OnDialogConfirmListener<ScheduleModel> {
                // Always returns true, and a null item submits nothing. Otherwise the service ids
                // of every ticked row, in tap order, are sent with the chosen vendorid, and the
                // dialog is dismissed before the request starts.
                override fun onConfirmClick(item: ScheduleModel?): Boolean {
                    item?.let {
                        val serviceIdList = ArrayList<String>()
                        mSelectedItemList.forEach {
                            serviceIdList.add(it.serviceid)
                        }

                        val scheduleSubmitParams = AfterSaleScheduleSubmitParams(it.vendorid, serviceIdList)

                        fragment.dismiss()

                        submitScheduleService(scheduleSubmitParams)
                    }
                    return true
                }
            }

            fragment.show(getChildFragmentManager(), AsScheduleDialogFragment::class.java.simpleName)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_after_sale_schedule_research

    override fun onDestroyView() {
        // Drops the pending delayed close so it cannot run after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun submitScheduleService(scheduleSubmitParams: AfterSaleScheduleSubmitParams) {
        // The network transformer is bound to this fragment; on an error the trace is printed and
        // a message is shown, with no retry.
        DataLayer.getInstance().afterSaleScheduleService
                .submitScheduleService(scheduleSubmitParams)
                .compose(RxJavaHelper.getNetRequestTransformer<Any>(this))
                .subscribe({
                    reactionSubmitOnSuccess()
                }, {
                    it?.printStackTrace()

                    HintUtils.showErrorMessage(context, it)
                })
    }

    private fun reactionSubmitOnSuccess() {
        val hintDialog = SuccessHintDialogFragment.newInstance("调度成功")
        hintDialog.show(getChildFragmentManager(),
                SuccessHintDialogFragment::class.java.simpleName)


        // The home screen is told at once, so it refreshes even if this screen goes before the
        // delay. Waits 1200 ms so the success hint can be read, then closes this activity.
        sendEvent(UpdateScheduleHomeEvent())
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                // dismissAllowingStateLoss lets the hint close even if the fragment state has been
                // saved during the 1200 ms wait.
                hintDialog.dismissAllowingStateLoss()

                ActivityManager.getInstance().finishActivity(activity)
            }
        }, 1200)
    }
}
