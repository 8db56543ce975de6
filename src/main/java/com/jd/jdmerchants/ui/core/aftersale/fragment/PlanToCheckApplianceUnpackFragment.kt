/*
 * Runs the appliance-unpack step of an after-sale check plan: it fills a form from API data or a
 * disk cache, lets the user pick an address, service items and a booking time, and saves the
 * validated form to disk. The service items and the booking-time options come from
 * fetchBookTimeInfo, which is called once the address is known. It is called after bindApiData,
 * after bindDataFromDiskCache and after each address pick. The response is kept in mBookTimeInfo
 * for the time picker. The chosen day and time live in mCurrentSelectedReservedItem, which the
 * binders and the picker write and which cacheDataToDisk reads. Selection flags are stored on the
 * adapter's items, and the validator and cacheServiceItem read them there.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.base.view.pickerview.OptionsPickerView
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.CollectionUtil
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.aftersale.PlanToCheckBookTimeParams
import com.jd.jdmerchants.model.response.aftersale.listwrapper.PlanToCheckBookTimeInfo
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitApplianceUnpackModel
import com.jd.jdmerchants.model.response.aftersale.model.ElseServiceItem
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckSkuInfoActivity
import com.jd.jdmerchants.ui.core.aftersale.adapter.PlanToCheckApplianceServiceAdapter

import java.io.Serializable

import kotlinx.android.synthetic.main.fragment_plan_to_check_appliance_unpack.*

import rx.functions.Action1

class PlanToCheckApplianceUnpackFragment : BasePlanToCheckOperationFragment<ASOperationForSubmitApplianceUnpackModel>() {

    /**
     * Latest booking-time response, or null until a fetch succeeds; the picker in
     * showBookTimePickerView shows nothing while this is null.
     */
    private var mBookTimeInfo: PlanToCheckBookTimeInfo? = null

    /**
     * Created lazily on first access, which happens in initServiceRecyclerView or in whichever
     * binder runs first.
     */
    private val mServiceAdapter: PlanToCheckApplianceServiceAdapter by lazy {
        PlanToCheckApplianceServiceAdapter(
            R.layout.item_plan_to_check_appliance_service
        )
    }

    /**
     * Type id written into the cache. It is set from the API defaults, from the cache, or from
     * mBookTimeInfo when a time is picked, and cacheServiceItem clears it when there are no
     * service items.
     */
    private var mElseServiceItemTypeId = ""

    /**
     * Mutable holder for the chosen day and time. An empty day means nothing is chosen, which
     * makes the picker start at position 0,0.
     */
    private var mCurrentSelectedReservedItem = ASOperationForSubmitApplianceUnpackModel.ReservedTime("", "")

    /**
     * Commodities passed to the SKU info screen; starts empty and is replaced by bindApiData or
     * the cache.
     */
    private var mCommodityList: List<ASOperationExistsInfoModel.Commodity> = ArrayList()

    override fun init() {
        initListener()
        initServiceRecyclerView()
    }

    private fun initServiceRecyclerView() {
        // Service items are laid out two per row.
        recyclePlanToCheckService.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        mServiceAdapter.apply {
            bindToRecyclerView(recyclePlanToCheckService)
            // A child click flips the item's own isSelected flag and redraws the list; no other
            // record of the selection is kept.
            setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    // The cast relies on the adapter holding only ElseServiceItem entries.
                    val item = adapter.data[i] as ElseServiceItem
                    item.isSelected = !item.isSelected
                    mServiceAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    private fun initListener() {
        containerPlanToCheckMainAddress.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // An existing dialog is shown again; otherwise one is prepared that writes
                    // into the main and street address text views.
                    if (provinceSelectDialog != null) {
                        provinceSelectDialog.show()
                    } else {
                        prepareProvinceSelectDialog(true, tvPlanToCheckMainAddress, tvPlanToCheckStreetAddress, null)
                    }
                }
            })
        }

        containerPlanToCheckStreetAddress.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The street can only be chosen after a district; if there is no street dialog
                    // yet and no street address, a hint is shown instead.
                    val streetAddress = mCustomerAddressModel.streetAddress
                    if (streetSelectDialog != null) {
                        streetSelectDialog.show()
                    } else if (streetAddress == null) {
                        showInfoViewWithMask("请先选择省市区地址")
                    }
                }
            })
        }

        containerPlanToCheckBookTime.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    showBookTimePickerView()
                }
            })
        }

        containerPlanToCheckSkuInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The list is wrapped in CommodityContainer because Bundle.putSerializable needs a
                // Serializable value, and the List interface alone is not declared as one.
                ActivityManager.getInstance().startActivity(
                    context,
                    PlanToCheckSkuInfoActivity::class.java,
                    Bundle().apply {
                        this.putSerializable(
                            "argument_key_plan_to_check_detail_model",
                            CommodityContainer(mCommodityList)
                        )
                    }
                )
            }
        })
    }

    /**
     * The request combines the model's sku and service ids with the type and operation ids, plus
     * the address list. On success it stores the response and loads its service items into the
     * adapter. When selectedServiceList is given, which only the cache path does, items whose
     * itemid is in that list are marked selected before display. Errors are only printed, leaving
     * the adapter and mBookTimeInfo unchanged.
     */
    private fun fetchBookTimeInfo(
        addressList: List<ASOperationExistsInfoModel.CustomerAddress>,
        selectedServiceList: List<String>? = null
    ) {
        val modelInfo = this.getModel()
        val params = PlanToCheckBookTimeParams(
            modelInfo.skuId,
            modelInfo.serviceId,
            this.getTypeId(),
            this.getOperationId()
        ).apply {
            this.addressParamsList = addressList
        }

        DataLayer.getInstance().afterSaleService.fetchPlanToCheckBookTimeInfo(params)
            .compose<PlanToCheckBookTimeInfo>(RxJavaHelper.getNetRequestTransformer(this))
            .subscribe(
                object : Action1<PlanToCheckBookTimeInfo> {
                    override fun call(bookTimeInfo: PlanToCheckBookTimeInfo?) {
                        this@PlanToCheckApplianceUnpackFragment.mBookTimeInfo = bookTimeInfo
                        // apply returns the same list, so let receives it; a null response or a
                        // null item list leaves the adapter untouched, but mBookTimeInfo is still
                        // overwritten.
                        bookTimeInfo?.elseServiceItemList?.apply {
                            if (selectedServiceList != null) {
                                for (item in this) {
                                    if (selectedServiceList.contains(item.itemid)) {
                                        item.isSelected = true
                                    }
                                }
                            }
                        }?.let {
                                mServiceAdapter.setNewData(it)
                            }
                    }
                },
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable?) {
                        throwable?.printStackTrace()
                    }
                }
            )
    }

    override fun fillFormWithApiData(
        apiData: ASOperationExistsInfoModel?,
        isNeedFill: Boolean
    ) {
        if (isNeedFill && apiData != null) {
            bindApiData(apiData)
            // Runs after bindApiData so that the address model it fills is what the request sends.
            fetchBookTimeInfo(mCustomerAddressModel.toAddressList())
        }
    }

    /**
     * A finished address pick fetches again, replacing the service items and time options; no
     * earlier selections are passed, so none are restored.
     */
    override fun onSelectAddressFinish(customerAddresses: List<ASOperationExistsInfoModel.CustomerAddress>?) {
        customerAddresses?.apply {
            fetchBookTimeInfo(this)
        }
    }

    override fun fillFormWithCachedData(cachedData: ASOperationForSubmitApplianceUnpackModel?) {
        cachedData?.apply {
            bindDataFromDiskCache(this)
        }
    }

    override fun onCacheDataBtnClicked() {
        // Nothing is written unless every check passes.
        if (validator()) {
            cacheDataToDisk()
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own error. For example,
     * an empty service list fails with the ask-to-reselect-address message before the
     * selected-item check is reached.
     */
    private fun validator(): Boolean {
        // The placeholder label and a missing district both count as not chosen.
        if (tvPlanToCheckMainAddress.text == "请选择" || mCustomerAddressModel.districtAddress == null) {
            showErrorViewWithMask("客户省市区地址未选择")
            return false
        }
        if (tvPlanToCheckStreetAddress.text == "请选择" || mCustomerAddressModel.streetAddress == null) {
            showErrorViewWithMask("客户街道地址未选择")
            return false
        }
        if (TextUtils.isEmpty(edPlanToCheckDetailAddress.text.trim())) {
            showErrorViewWithMask("请填写客户详细地址")
            return false
        }
        // Length is counted in characters on the untrimmed text, so 501 characters fails.
        if (edPlanToCheckDetailAddress.text.toString().length > 500) {
            showErrorViewWithMask("客户详细地址长度不能超过500个汉字")
            return false
        }
        // An empty list means the fetch returned no services for this address, so the message asks
        // for a new address.
        if (mServiceAdapter.data == null || mServiceAdapter.data.size <= 0) {
            showErrorViewWithMask("服务项目不能为空，请重新选择地址")
            return false
        }
        if (mServiceAdapter.data.none { it.isSelected }) {
            showErrorViewWithMask("请选择服务项目")
            return false
        }
        // The booking time must no longer show the placeholder label that bindApiData sets.
        if ("请选择" == tvPlanToCheckBookTime.text.trim().toString()) {
            showErrorViewWithMask("请选择预约时间")
            return false
        }
        val review = edPlanToCheckReviewContent.text.toString().trim()
        if (TextUtils.isEmpty(review)) {
            showErrorViewWithMask("请填写审核意见")
            return false
        }
        if (review.length > 500) {
            showErrorViewWithMask("审核意见不能超过500个字符")
            return false
        }
        return true
    }

    /**
     * Builds a two-column picker: days in the first column and, for each day, its times in the
     * second. A pick writes the day and time into mCurrentSelectedReservedItem, copies the type id
     * from mBookTimeInfo and shows "day time". Nothing opens when mBookTimeInfo or its reserved
     * list is null.
     */
    private fun showBookTimePickerView() {
        val pvOptions = OptionsPickerView<String>(this.context)
        pvOptions.setOnoptionsSelectListener(object : OptionsPickerView.OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int) {
                // options1 indexes reservedItemList directly, because the labels were built in the
                // same order.
                val reservedItem = mBookTimeInfo?.reservedItemList?.get(options1)
                reservedItem?.apply {
                    val date = this.bookday ?: ""
                    val time = this.reservedTimeList?.get(option2)?.booktime ?: ""
                    mCurrentSelectedReservedItem.reservedday = date
                    mCurrentSelectedReservedItem.reservedtime = time
                    mElseServiceItemTypeId = mBookTimeInfo?.elseServiceItemTypeId ?: ""
                    tvPlanToCheckBookTime.text = "$date $time"
                }
            }
        })
        mBookTimeInfo?.apply {
            reservedItemList?.apply {
                val labels: MutableList<String> = ArrayList()
                val scondaryLabels: MutableList<ArrayList<String>> = ArrayList()
                for (reservedItem in this) {
                    labels.add(reservedItem.bookday)
                    val timesList = reservedItem.reservedTimeList
                    timesList?.let {
                        val timeLabels = ArrayList<String>()
                        for (reservedTime in timesList) {
                            timeLabels.add(reservedTime.booktime)
                        }
                        scondaryLabels.add(timeLabels)
                    }
                }
                pvOptions.setPicker(labels, scondaryLabels, true);    //设置选项内容
                pvOptions.setCyclic(false)
                // With no chosen day the picker starts at 0,0; otherwise it looks for the saved
                // day and time.
                if (TextUtils.isEmpty(mCurrentSelectedReservedItem.reservedday)) {
                    pvOptions.setSelectOptions(0, 0)
                } else {
                    // The first day that matches is used, together with the last matching time
                    // inside it; anything not found stays at 0. For example, a day at index 2
                    // whose time matches at index 1 gives setSelectOptions(2, 1).
                    var tempIndex = 0
                    var tempScondaryIndex = 0
                    for (index in this.indices) {
                        if (mCurrentSelectedReservedItem.reservedday == this[index].bookday) {
                            val reservedTimeList = this[index].reservedTimeList
                            for (innerIndex in reservedTimeList.indices) {
                                if (mCurrentSelectedReservedItem.reservedtime == reservedTimeList[innerIndex].booktime) {
                                    tempScondaryIndex = innerIndex
                                }
                            }
                            tempIndex = index
                            break
                        }
                    }
                    pvOptions.setSelectOptions(tempIndex, tempScondaryIndex)
                }
                pvOptions.show()
            }
        }
    }

    /**
     * Fills every field from the API: name, phone, address, default service items and type id, a
     * booking time from the first default reserved item, the commodities, and the memo.
     */
    private fun bindApiData(infoModel: ASOperationExistsInfoModel) {
        tvPlanToCheckCustomName.text = infoModel.name ?: ""
        tvPlanToCheckPhoneNumber.text = infoModel.phone ?: ""
        bindAddressInfo(infoModel)
        edPlanToCheckDetailAddress.setText(infoModel.addressDetail)
        mServiceAdapter.setNewData(infoModel.defaultSelectedElseServiceItemList)
        mElseServiceItemTypeId = infoModel.defaultElseServiceItemTypeId
        // The placeholder label goes in first, so the booking time counts as unchosen unless a
        // default exists.
        tvPlanToCheckBookTime.text = "请选择"
        val selectedResTimeList = infoModel.defaultSelectedReservedItemList
        if (selectedResTimeList != null && selectedResTimeList.size > 0) {
            mCurrentSelectedReservedItem.reservedday = selectedResTimeList[0].bookday
            mCurrentSelectedReservedItem.reservedtime = selectedResTimeList[0].booktime
            tvPlanToCheckBookTime.text = "${selectedResTimeList[0].bookday ?: ""} ${selectedResTimeList[0].booktime ?: ""} "
        }
        mCommodityList = infoModel.commodityList ?: ArrayList()
        // A fixed default memo is used when the API memo is empty.
        val cacheMemo = if (TextUtils.isEmpty(infoModel.memo)) {
            "如无包装，找其他包装代替，可以取件，谢谢"
        } else {
            infoModel.memo
        }
        edPlanToCheckMemo.setText(cacheMemo)
    }

    /**
     * Does nothing when there is no default address list. Levels 0 to 2 fall back to empty
     * CustomerAddress objects, so those fields are never null afterwards.
     */
    private fun bindAddressInfo(apiData: ASOperationExistsInfoModel) {
        if (!CollectionUtil.isEmpty(apiData.defaultSelectedCustomerAddressList)) {
            val provinceAddress = apiData.getCustomerAddressWithLevel(0) ?: ASOperationExistsInfoModel.CustomerAddress()
            val cityAddress = apiData.getCustomerAddressWithLevel(1) ?: ASOperationExistsInfoModel.CustomerAddress()
            val districtAddress = apiData.getCustomerAddressWithLevel(2) ?: ASOperationExistsInfoModel.CustomerAddress()
            mCustomerAddressModel.provinceAddress = provinceAddress
            mCustomerAddressModel.cityAddress = cityAddress
            mCustomerAddressModel.districtAddress = districtAddress
            val streetAddress = apiData.getCustomerAddressWithLevel(3)
            if (streetAddress != null) {
                mCustomerAddressModel.streetAddress = streetAddress
            } else if (mCustomerAddressModel.districtAddress != null) {
                mCustomerAddressModel.streetAddress = ASOperationExistsInfoModel.BaseCustomerAddress(
                    "0",
                    "",
                    0
                )
            }
            val address = "${provinceAddress.addressName ?: ""} ${cityAddress.addressName ?: ""} ${districtAddress.addressName ?: ""}"
            tvPlanToCheckMainAddress.text = if (TextUtils.isEmpty(address)) "请选择" else address
            // With no street name, a fixed label is shown instead.
            tvPlanToCheckStreetAddress.text = if (TextUtils.isEmpty(streetAddress?.addressName))
                "无"
            else
                streetAddress?.addressName
        }
    }

    /**
     * Takes a snapshot of the view texts and the shared state and saves it through
     * afterSaleService, keyed by getParams(), then shows the success dialog. The display labels
     * are saved too, so bindAddressInfoFromCache can restore the text directly.
     */
    private fun cacheDataToDisk() {
        val cachedData = ASOperationForSubmitApplianceUnpackModel()
        cachedData.name = tvPlanToCheckCustomName.text.toString().trim()
        cachedData.phone = tvPlanToCheckPhoneNumber.text.toString().trim()
        cachedData.selectedMainAddressVO = tvPlanToCheckMainAddress.text.toString().trim()
        cachedData.selectedStreetAddressVO = tvPlanToCheckStreetAddress.text.toString().trim()
        cachedData.addressDetail = edPlanToCheckDetailAddress.text.toString().trim()
        cachedData.customerAddress = mCustomerAddressModel.toAddressList()
        cacheServiceItem(cachedData)
        val selectedReservedItems: MutableList<ASOperationForSubmitApplianceUnpackModel.ReservedTime> = ArrayList()
        // A new ReservedTime is built so that the cached object does not share the mutable holder
        // that later picks change.
        selectedReservedItems.add(
            ASOperationForSubmitApplianceUnpackModel.ReservedTime(
                mCurrentSelectedReservedItem.reservedday,
                mCurrentSelectedReservedItem.reservedtime
            )
        )
        cachedData.selectedReservedTimeList = selectedReservedItems
        cachedData.commodityListVO = mCommodityList
        cachedData.memo = edPlanToCheckMemo.text.toString().trim()
        cachedData.remark = edPlanToCheckReviewContent.text.toString().trim()
        DataLayer.getInstance().afterSaleService.cacheAfterSaleExistsOperationInfo(this.getParams(), cachedData)
        showSaveSuccessDialog()
    }

    /**
     * An empty adapter clears the type id in both the cache and the field; otherwise only the
     * itemids of selected items are stored.
     */
    private fun cacheServiceItem(cachedData: ASOperationForSubmitApplianceUnpackModel) {
        if (mServiceAdapter.data.size <= 0) {
            cachedData.elseServiceItemTypeId = ""
            mElseServiceItemTypeId = ""
            cachedData.selectedServiceItemList = ArrayList()
        } else {
            cachedData.elseServiceItemTypeId = mElseServiceItemTypeId
            val list: MutableList<String> = ArrayList()
            for (serviceItem in mServiceAdapter.data) {
                if (serviceItem.isSelected) {
                    list.add(serviceItem.itemid)
                }
            }
            cachedData.selectedServiceItemList = list
        }
    }

    /**
     * Restores the form from the cache, then fetches again with the cached addresses and selected
     * ids, so the service list is rebuilt from the server with the cached choices marked.
     */
    private fun bindDataFromDiskCache(cachedData: ASOperationForSubmitApplianceUnpackModel) {
        tvPlanToCheckCustomName.text = cachedData.name ?: ""
        tvPlanToCheckPhoneNumber.text = cachedData.phone ?: ""
        bindAddressInfoFromCache()
        // The label is cleared first; it is filled only when a cached reserved time exists, and
        // then only from the first entry.
        tvPlanToCheckBookTime.text = ""
        val selectedReservedItems = cachedData.selectedReservedTimeList
        if (selectedReservedItems != null && selectedReservedItems.size > 0) {
            tvPlanToCheckBookTime.text = "${selectedReservedItems[0].reservedday} ${selectedReservedItems[0].reservedtime}"
            mCurrentSelectedReservedItem.reservedday = selectedReservedItems[0].reservedday
            mCurrentSelectedReservedItem.reservedtime = selectedReservedItems[0].reservedtime
        }
        edPlanToCheckMemo.setText(cachedData.memo ?: "")
        edPlanToCheckReviewContent.setText(cachedData.remark ?: "")
        mCommodityList = cachedData.commodityListVO
        mElseServiceItemTypeId = cachedData.elseServiceItemTypeId
        fetchBookTimeInfo(cachedData.customerAddress, cachedData.selectedServiceItemList)
    }

    private fun bindAddressInfoFromCache() {
        // Addresses are placed by level; levels outside 0 to 3 are ignored, and a later entry with
        // the same level overwrites an earlier one.
        for (address in getCachedData().customerAddress) {
            when (address.addressLevel) {
                0 -> mCustomerAddressModel.provinceAddress = address

                1 -> mCustomerAddressModel.cityAddress = address

                2 -> mCustomerAddressModel.districtAddress = address

                3 -> mCustomerAddressModel.streetAddress = address

                else -> {
                }
            }
        }
        // Adds the same placeholder street as bindAddressInfo when a district exists but no street
        // was cached.
        if (mCustomerAddressModel.streetAddress == null && mCustomerAddressModel.districtAddress != null) {
            mCustomerAddressModel.streetAddress = ASOperationExistsInfoModel.BaseCustomerAddress(
                "0",
                "",
                0
            )
        }
        tvPlanToCheckMainAddress.text = getCachedData().selectedMainAddressVO
        tvPlanToCheckStreetAddress.text = getCachedData().selectedStreetAddressVO
        edPlanToCheckDetailAddress.setText(getCachedData().addressDetail)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plan_to_check_appliance_unpack
    }

    override fun loadingData() {
    }

    /**
     * Serializable wrapper, so the commodity list can go through a Bundle to
     * PlanToCheckSkuInfoActivity.
     */
    data class CommodityContainer(val commodityList: List<ASOperationExistsInfoModel.Commodity>) : Serializable
}
