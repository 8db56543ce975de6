/*
 * Shows one product's advertising-text detail, lets the user open an edit screen for it, and
 * submits the edited text. The detail data comes from the Messenger in the fragment arguments and
 * is bound in onLoading. A bus subscription set up in initInternal receives the edited text, shows
 * it and records it in mSubmitAdvertisingWordsParams. The title bar's right button sends those
 * params to advertisingWordsService, then broadcasts UpdateAdvertingDetailWatchEvent and closes
 * the activity. Edits take effect only after bindDetailData has filled
 * mAdvertisingWordsDetailList, because both the edit click and the event handler check its first
 * entry.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.RxBus
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingSubmitModel
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailListWrapper
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailModel
import com.jd.jdmerchants.model.core.advertisingwords.SubmitAdvertisingWordsParams
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.advertisingwords.event.SubmitAdvertingWordsEvent
import com.jd.jdmerchants.ui.core.advertisingwords.event.UpdateAdvertingDetailWatchEvent
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager

import rx.functions.Action1

class AdvertisingWordsEditDetailFragment : BaseAsyncFragment() {

    /**
     * Shared between the event handler, which adds or updates entries in subadvlist, and the
     * submit click, which sends the whole object.
     */
    val mSubmitAdvertisingWordsParams: SubmitAdvertisingWordsParams = SubmitAdvertisingWordsParams()
    /**
     * Filled by bindSublistData, and only index 0 is ever used: it is shown, matched against
     * incoming events and passed to the edit screen.
     */
    private val mAdvertisingWordsDetailList = mutableListOf<AdvertisingWordsDetailModel>()

    /**
     * Read again from the arguments on every access. It is null when the key is missing or holds
     * another type, which makes direction null as well.
     */
    private val messenger: AdvertisingWordsDetailActivity.Messenger?
        get() = arguments?.getSerializable("KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER")
                as? AdvertisingWordsDetailActivity.Messenger

    override fun getLayoutId(): Int = R.layout.fragment_advertising_words_edit_detail

    /**
     * The subscription is made before anything is bound, so an edit event is not lost while the
     * view is set up.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        onRxBus()
        initTitleBar()
        setupRejectReasonVisibility(messenger?.direction)
        initListener()
    }

    /**
     * Only these two directions bind data. For any other or null direction the list stays empty,
     * so the edit click and incoming events do nothing.
     */
    override fun onLoading() = when (messenger?.direction) {
        AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_ADVERTISING_WORDS_HOME,
        AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_MINE_COMMODITY_HOME ->
            bindDetailData(messenger?.model as? AdvertisingWordsDetailListWrapper)
        else -> {
        }
    }

    /**
     * The fragment must be hosted by AdvertisingWordsDetailActivity, or this cast throws
     * ClassCastException.
     */
    private fun initTitleBar() {
        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightText("提交")
    }

    private fun onRxBus() {
        toSubscription(SubmitAdvertingWordsEvent::class.java,
                Action1 {
                    // An event counts only if its sku id matches the first loaded detail. Events
                    // for other products, or events that arrive before binding, are dropped.
                    if (mAdvertisingWordsDetailList.size > 0) {
                        if (mAdvertisingWordsDetailList[0].skuid == it.subskuid) {
                            val newAdverstisingWordsDetail: String = it.advcontent
                            val tvAdvertisingWordsDetailNew: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailNewAdv)
                            tvAdvertisingWordsDetailNew.text = newAdverstisingWordsDetail

                            //同步到提交的那个参数当中去
                            val sm: AdvertisingSubmitModel = AdvertisingSubmitModel(it.subskuid, newAdverstisingWordsDetail)


                            // Membership uses the equals of AdvertisingSubmitModel. When a match
                            // is found, the text of the first entry is overwritten.
                            if (!mSubmitAdvertisingWordsParams.subadvlist.contains(sm)) {
                                mSubmitAdvertisingWordsParams.subadvlist.add(sm)
                            } else {
                                mSubmitAdvertisingWordsParams.subadvlist[0].advcontent = newAdverstisingWordsDetail
                            }
                        }
                    }
                }, Action1 { it?.printStackTrace() })
    }


    private fun initListener() {


        // The container is found once, when listeners are set up, so the view must already be
        // inflated.
        val containerAdvertisingWordsDetailNewAdv: RelativeLayout = view!!.findViewById(R.id.containerAdvertisingWordsDetailNewAdv)

        containerAdvertisingWordsDetailNewAdv.setOnClickListener {
            // A tap does nothing until detail data has been bound.
            if (mAdvertisingWordsDetailList.size > 0) {
                val detailModel: AdvertisingWordsDetailModel = mAdvertisingWordsDetailList[0]
                Navigator.AdvertisingWords.toDetailSubmitActivity(this.baseActivity, detailModel)
            }
        }


        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightTextClickListener(View.OnClickListener {
            StatisticsManager.sendClickStatistics(baseActivity, "JDMerchants_1541138367206|15")
            // Sends subadvlist exactly as it stands, so a submit with no edits sends an empty
            // list.
            DataLayer.getInstance().advertisingWordsService.submitAdvertisingWords(mSubmitAdvertisingWordsParams)
                    .compose(RxJavaHelper.getNetRequestTransformer(this.baseActivity))
                    .subscribe(Action1 {
                        // On success the toast, the update broadcast and the finish run in that
                        // order, so listeners receive the new text before this screen closes.
                        HintUtils.showShortToast(baseActivity, "提交成功")
                        // Reads the first entry of subadvlist. If the text was never edited, the list is
                        // empty and the event carries no new text.
                        val newAdvertisingWordsContent: String = mSubmitAdvertisingWordsParams.subadvlist.firstOrNull()?.advcontent ?: ""
                        RxBus.getInstance().send(UpdateAdvertingDetailWatchEvent(newWords = newAdvertisingWordsContent))
                        ActivityManager.getInstance().finishActivity(this.baseActivity)
                    }, Action1 {
                        // On failure the error is shown and the activity stays open, so the user
                        // can submit again.
                        it?.printStackTrace()
                        HintUtils.showErrorMessage(this.baseActivity, it)
                    })
        })
    }


    private fun setupRejectReasonVisibility(direction: AdvertisingWordsDetailActivity.Direction?) {

        /**
         * 不从营销广告登入的，都需要隐藏
         */
        when (direction) {
            // Only this entry point hides the reject reason. Every other direction, including
            // null, shows it.
            AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_MINE_COMMODITY_HOME -> {
                val containerIncludeDetailRejectReason: LinearLayout = view!!.findViewById(R.id.containerIncludeDetailRejectReason)
                containerIncludeDetailRejectReason.visibility = View.GONE
            }
            else -> {
                val containerIncludeDetailRejectReason: LinearLayout = view!!.findViewById(R.id.containerIncludeDetailRejectReason)
                containerIncludeDetailRejectReason.visibility = View.VISIBLE
            }
        }


    }

    /**
     * A null wrapper leaves every field as it was in the layout.
     */
    private fun bindDetailData(data: AdvertisingWordsDetailListWrapper?) {

        data?.apply {
            val tvAdvertisingWordsDetailRejectReason: TextView = view!!.findViewById(R.id.tvIncludeDetailRejectReason)
            tvAdvertisingWordsDetailRejectReason.text = rejectreason

            bindSublistData(subadvlist)


            val tvAdvertisingWordsDetailReviewResult: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailReviewResult)
            tvAdvertisingWordsDetailReviewResult.text = reviewresult

            val tvAdvertisingWordsDetailReviewer: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailReviewer)
            tvAdvertisingWordsDetailReviewer.text = auditor

            val tvAdvertisingWordsDetailReviewTime: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailReviewTime)
            tvAdvertisingWordsDetailReviewTime.text = reviewdate

            val tvAdvertisingWordsDetailReviewComment: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailReviewComment)
            tvAdvertisingWordsDetailReviewComment.text = reviewcomment

        }

    }


    /**
     * A null or empty sublist adds nothing and leaves the product fields unchanged.
     */
    private fun bindSublistData(subAdvertisingWordsDetailList: List<AdvertisingWordsDetailModel>?) {
        subAdvertisingWordsDetailList?.apply {
            if (size > 0) {
                // The whole list is appended, but only the first element is displayed. A second
                // bind would keep the earlier first element at index 0.
                mAdvertisingWordsDetailList.addAll(this)

                val detailModel: AdvertisingWordsDetailModel = this[0]
                val tvAdvertisingWordsDetailSkuId: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailSkuId)
                tvAdvertisingWordsDetailSkuId.text = detailModel.skuid

                val tvAdvertisingWordsDetailSkuName: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailSkuName)
                tvAdvertisingWordsDetailSkuName.text = detailModel.skuname

                val tvAdvertisingWordsDetailBrand: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailBrand)
                tvAdvertisingWordsDetailBrand.text = detailModel.brand

                val tvAdvertisingWordsDetailNew: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailNewAdv)
                tvAdvertisingWordsDetailNew.text = detailModel.advcontent

                val tvAdvertisingWordsDetailOld: TextView = view!!.findViewById(R.id.tvAdvertisingWordsDetailOldAdv)
                tvAdvertisingWordsDetailOld.text = detailModel.oldadvcontent

            }
        }
    }


    /**
     * The page-view statistic is sent after the base class's own statistics.
     */
    override fun sendPVStatistics() {
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMMessageDetailEditViewController")
    }


}
