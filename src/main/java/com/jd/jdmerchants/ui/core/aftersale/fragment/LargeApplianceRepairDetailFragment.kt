/*
 * Shows one large-appliance repair service order and lets the user transfer it with a submit
 * button. The order model comes from the fragment arguments. initInternal reads it and wires up
 * the title calendar icon, the footer dial action and the submit button, and onLoading then
 * fetches the detail using that model's service id and token. bindDetailData stores the result in
 * mDetailInfo, fills the text fields and starts both filter footers, so the calendar and submit
 * actions only carry real ids once that fetch has succeeded. Dialing goes through an MPermissions
 * request whose grant and denial callbacks are matched by the companion's request code.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.base.fragment.BaseFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleLargeApplianceRepairDetailParams
import com.jd.jdmerchants.model.requestparams.aftersale.LargeApplianceRepairDetailSubmitParams
import com.jd.jdmerchants.model.response.aftersale.listwrapper.LargeApplianceRepairDetailInfo
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairDetailActivity
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogHomeActivity
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import com.zhy.m.permission.MPermissions
import com.zhy.m.permission.PermissionDenied
import com.zhy.m.permission.PermissionGrant

/**
 * 大家电维修详情
 *
 */
class LargeApplianceRepairDetailFragment : BaseAsyncFragment() {

    /**
     * Stays null until bindDetailData receives a non-null detail; the submit and calendar clicks
     * fall back to empty ids while it is null.
     */
    private var mDetailInfo: LargeApplianceRepairDetailInfo? = null

    /**
     * Set in parseArguments. fetchData uses its service id and token, and the calendar click uses
     * its token and service state.
     */
    private var mOrderModel: SaleServiceOrderModel? = null

    /**
     * Holds the last number picked in the footer; the grant callback reads it later to build the
     * tel: URI.
     */
    private var mTelephoneNumber: String = ""

    private fun parseArguments() {
        // The cast is to a non-null type, so missing arguments or a missing key throw here instead
        // of leaving the field null.
        mOrderModel = arguments?.getSerializable("KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL") as SaleServiceOrderModel
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        // Runs first because the listeners set up next and the later fetch all read mOrderModel.
        parseArguments()
        initRightDrawable()
        initFilterBar()
        setupVisibilityBtn()
        view.findViewById<TextView>(R.id.tvApplianceRepairDetailSubmit).setOnClickListener {
            // The id is read when the button is clicked, not at setup, so it picks up whatever
            // bindDetailData stored; before any detail loads it is an empty string.
            var serviceId = mDetailInfo?.serviceId ?: ""
            submit(serviceId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_large_appliance_repair_detail
    }

    /**
     * 筛选栏及拨打电话
     */
    private fun initFilterBar() {
        view.findViewById<SpinnerLayout>(R.id.include_filter_bar).setCanceledOnTouchOutside(true)
        view.findViewById<ServiceOrderDetailFilterFooter>(R.id.include_filter_footer_service_order_detail).setOnIphoneClickListener(object : OnIphoneClickListener {
            override fun onClick(number: String) {
                view.findViewById<ServiceOrderDetailFilterFooter>(R.id.include_filter_footer_service_order_detail).submitPhoneNumber(this@LargeApplianceRepairDetailFragment, number)
                // Stored before the permission request, because the grant callback may run
                // afterwards and dials whatever this field holds then.
                mTelephoneNumber = number
                try {
                    // The request code PERMISSION_CALL_IPHONE routes the result to the two
                    // annotated methods below; any exception thrown by the request is only
                    // printed.
                    MPermissions.requestPermissions(this@LargeApplianceRepairDetailFragment, PERMISSION_CALL_IPHONE, Manifest.permission.CALL_PHONE)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Null fields become empty strings so both footers always receive non-null arguments.
     */
    private fun filterFooterWork(orderModel: SaleServiceOrderModel, detailInfo: LargeApplianceRepairDetailInfo) {
        val serviceId = detailInfo.serviceId ?: ""
        val applicationId = detailInfo.applicationId ?: ""
        val serviceState = orderModel.serviceState ?: ""
        val token = orderModel.token ?: ""
        val skuName = orderModel.skuName ?: ""
        // The order footer also receives this fragment, the service state, the token and the sku
        // name; the memo footer below gets only the two ids.
        view.findViewById<ServiceOrderDetailFilterFooter>(R.id.include_filter_footer_service_order_detail).work(this, serviceId, applicationId, serviceState, token, skuName)
        view.findViewById<ServiceOrderMemoFilterFooter>(R.id.include_filter_footer_service_order_memo).work(serviceId, applicationId)
    }

    /**
     * 打电话(成功)
     */
    @PermissionGrant(PERMISSION_CALL_IPHONE)
    fun requestCallIphonePermissionOnSuccess() {
        // ACTION_DIAL opens the dialer with the number filled in, for example a stored
        // "4001234567" gives the URI tel:4001234567.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mTelephoneNumber"))
        // Nothing starts when the fragment has no activity or when no installed app handles the
        // dial intent.
        if (activity?.let { intent.resolveActivity(it.packageManager) } != null) {
            startActivity(intent)
        }
    }

    /**
     * 打电话(失败)
     */
    @PermissionDenied(PERMISSION_CALL_IPHONE)
    fun requestCallIphonePermissionOnFailure() {
        // On denial, a dialog explains that the call-phone permission is needed.
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message))
    }

    private fun setupVisibilityBtn() {
        val btn = view.findViewById<TextView>(R.id.tvApplianceRepairDetailSubmit)
        btn.visibility = (View.VISIBLE)
    }

    override fun onLoading() {
        // All loading work is the single detail request.
        fetchData()
    }

    /**
     * 右侧日历
     */
    private fun initRightDrawable() {
        // The calendar icon is added only when the host is the repair detail activity; any other
        // host gets no icon.
        if (activity is LargeApplianceRepairDetailActivity) {
            (activity as LargeApplianceRepairDetailActivity).getTitleView().let {
                it.setRightDrawable(resources.getDrawable(R.drawable.ic_calendar))
                it.setRightDrawableClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        // The ids are read at click time, each falling back to an empty string, so
                        // a click before the detail loads opens the log with empty ids.
                        ActivityManager.getInstance().startActivity(
                                context, ServiceOrderLogHomeActivity::class.java,
                                ServiceOrderLogHomeActivity.getBundle(mDetailInfo?.serviceId ?: "", mDetailInfo?.orderId ?: "", mOrderModel?.token
                                        ?: "", mDetailInfo?.sourceOrderId ?: "", mDetailInfo?.applicationId ?: "", mOrderModel?.serviceState
                                        ?: ""))
                    }
                })
            }
        }
    }

    private fun submit(serviceId: String) {//提交
        // The click statistic is sent before the request, so it is recorded even if the submit
        // fails.
        StatisticsManager.sendClickStatistics(context, "JDMerchants_201602244|78")
        val dataLayer = DataLayer.getInstance()
        val params = LargeApplianceRepairDetailSubmitParams(serviceId)
        val netRequest = dataLayer.afterSaleService.submitLargeApplianceRepairDetail(params)
        // On success the page shows a toast and finishes the host activity; on error it shows the
        // message and stays open.
        netRequest.compose(RxJavaHelper.getNetRequestTransformer<String>(this)).subscribe(
                {
                    HintUtils.showShortToast(context, "转入成功")
                    ActivityManager.getInstance().finishActivity(activity)
                }, { throwable -> HintUtils.showErrorMessage(context, throwable) }
        )
    }

    private fun fetchData() {
        val params = AfterSaleLargeApplianceRepairDetailParams()
        // Both values come from the argument model and stay null if it lacks them.
        params.serviceid = mOrderModel?.serviceId
        params.token = mOrderModel?.token
        val dataLayer = DataLayer.getInstance()
        val netRequest = dataLayer.afterSaleService.fetchLargeApplianceRepairDetail(params)
        netRequest.compose(RxJavaHelper.getNetRequestTransformer<LargeApplianceRepairDetailInfo>(this)).subscribe(
                {
                    bindDetailData(it)
                }, {
            it?.printStackTrace()
            HintUtils.showErrorMessage(context, it)

        })
    }

    private fun bindDetailData(largeApplianceRepairDetailInfo: LargeApplianceRepairDetailInfo?) {
        // A null response is ignored, leaving fields, footers and mDetailInfo unchanged.
        largeApplianceRepairDetailInfo?.let {
            mDetailInfo = largeApplianceRepairDetailInfo

            // The footers are started only when an order model is present, since they need its
            // state and token.
            mOrderModel?.let { it2 ->
                filterFooterWork(it2, it)
            }
            view.findViewById<TextView>(R.id.tvApplianceRepairDetailServiceId).text = it.serviceId
            view.findViewById<TextView>(R.id.tvApplianceRepairDetailState).text = it.state
            view.findViewById<TextView>(R.id.tvApplianceRepairDetailReviewType).text = it.reviewType
            view.findViewById<TextView>(R.id.tvApplianceRepairDetailReviewResult).text = it.reviewResult
            view.findViewById<TextView>(R.id.tvApplianceRepairDetailReviewRemark).text = it.reviewRemark
        }
    }

    companion object {
        /**
         * One code shared by the permission request and both annotated callbacks; changing it in
         * one place alone would break the match.
         */
        private const val PERMISSION_CALL_IPHONE = 41
    }
}
