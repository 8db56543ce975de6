/*
 * Shows a read-only detail screen for one advertising-words entry, reached either from the
 * advertising-words home list or from the commodity home. The messenger stored in the fragment
 * arguments decides the branch. It picks which request loads the data, which bottom and
 * reject-reason containers are visible, and whether the title bar shows a right-side label.
 * initInternal subscribes to the update event and sets up the title bar and body, then onLoading
 * fetches the detail, which bindDetailData writes into the views and keeps in mDetailListWrapper.
 * Tapping the right title text reuses that stored wrapper to open the detail activity again under
 * an edit-source direction.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.fragment

import android.os.Bundle
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailListWrapper
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailModel
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailParams
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailParams2
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeModel
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.advertisingwords.event.UpdateAdvertingDetailWatchEvent
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager
import kotlinx.android.synthetic.main.fragment_advertising_words_watch_detail.*
import rx.functions.Action1

class AdvertisingWordsWatchDetailFragment : BaseAsyncFragment() {

    companion object {
        const val TAG = "AdvertisingWordsWatch"
    }

    /**
     * Holds the last detail that loaded successfully. It stays null until a fetch succeeds, and
     * while it is null a tap on the right title text does nothing.
     */
    private var mDetailListWrapper: AdvertisingWordsDetailListWrapper? = null

    /**
     * Read from the arguments on every call. It returns null when the arguments are missing or the
     * stored value is not a Messenger, and each when on its direction then falls into the empty
     * else branch, so nothing is loaded or changed.
     */
    private fun getMessenger() = arguments?.getSerializable("KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER")
            as? AdvertisingWordsDetailActivity.Messenger

    override fun getLayoutId() = R.layout.fragment_advertising_words_watch_detail

    override fun initInternal(root: View?, savedInstanceState: Bundle?) {
        initRxBus()
        setupTitleBar()
        setupBodyUI()
    }

    private fun initRxBus() {
        // Any UpdateAdvertingDetailWatchEvent finishes the hosting activity, closing this screen;
        // subscription errors are only printed.
        toSubscription(UpdateAdvertingDetailWatchEvent::class.java, Action1<UpdateAdvertingDetailWatchEvent> {
            ActivityManager.getInstance().finishActivity(baseActivity)
        }, Action1<Throwable> { it?.printStackTrace() })
    }

    override fun onLoading() {
        switchFetchDetailData()
    }

    private fun switchFetchDetailData() {
        // The home path sends the model's advid to the first detail endpoint, while the commodity
        // path sends skuid to the second endpoint in watch mode. A missing model or id becomes an
        // empty string, which is still sent.
        when (getMessenger()?.direction) {
            AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME -> {
                fetchDetailData((getMessenger()?.model as? AdvertisingWordsHomeModel)?.advid ?: "")
            }
            AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME -> {
                fetchDetailDataFromMineCommodity((getMessenger()?.model as? MineCommodityHomeModel)?.skuid ?: "")
            }
            else -> {
            }
        }
    }

    private fun setupBodyUI() {
        when (getMessenger()?.direction) {
            AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME -> {
                containerBottomAdvertisingWordsDetail.visibility = View.VISIBLE
                // The reject-reason container is shown only for STATUS_REJECT_1 and hidden for
                // every other status. The commodity branch below hides both containers.
                if ((getMessenger()?.model as? AdvertisingWordsHomeModel)?.statusid == AdvertisingWordsHomeModel.STATUS_REJECT_1) {
                    containerIncludeDetailRejectReason.visibility = View.VISIBLE
                } else {
                    containerIncludeDetailRejectReason.visibility = View.GONE
                }
            }
            AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME -> {
                containerBottomAdvertisingWordsDetail.visibility = View.GONE
                containerIncludeDetailRejectReason.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun setupTitleBar() {
        when (getMessenger()?.direction) {
            AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME -> {
                val model = getMessenger()?.model as? AdvertisingWordsHomeModel
                // On the home path the label is decided locally from the status already in the
                // model: rejected or passed entries get a non-empty right text, and any other
                // status gets an empty string. On the commodity path the decision needs a server
                // call instead.
                when (model?.statusid) {
                    AdvertisingWordsHomeModel.STATUS_REJECT_1, AdvertisingWordsHomeModel.STATUS_PASS -> {
                        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightText("编辑")
                    }
                    else -> {
                        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightText("")
                    }
                }
            }
            AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME -> {
                checkIsEditableFromMineCommodity((getMessenger()?.model as? MineCommodityHomeModel)?.skuid ?: "")
            }
            else -> {}
        }
        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightTextClickListener(View.OnClickListener {
            StatisticsManager.sendClickStatistics(baseActivity, "JDMerchants_1541138367206|14")
            when (getMessenger()?.direction) {
                AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME -> {
                    mDetailListWrapper?.let {
                        Navigator.AdvertisingWords.toDetailActivity(baseActivity, AdvertisingWordsDetailActivity.Messenger(AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_ADVERTISING_WORDS_HOME, it))
                    }
                }
                AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME -> {
                    mDetailListWrapper?.let {
                        Navigator.AdvertisingWords.toDetailActivity(baseActivity, AdvertisingWordsDetailActivity.Messenger(AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_MINE_COMMODITY_HOME, it))
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Asks the server in TYPE_EDIT mode whether the sku can be edited. The label is set only when
     * isedit equals EDIT_ENABLE, and a null response clears it. Errors are only printed and leave
     * the title unchanged, so the commodity path sends two requests for the same sku: this one and
     * the watch-mode load.
     */
    private fun checkIsEditableFromMineCommodity(skuId: String) {
        DataLayer.getInstance().advertisingWordsService.fetchAdvertisingWordsDetailData2(AdvertisingWordsDetailParams2(skuId, AdvertisingWordsDetailParams2.TYPE_EDIT))
                .compose(RxJavaHelper.getNetShortTransformer<AdvertisingWordsDetailListWrapper>(this))
                .subscribe(Action1 {
                    if (AdvertisingWordsDetailListWrapper.EDIT_ENABLE == it?.isedit) {
                        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightText("编辑")
                    } else {
                        (baseActivity as AdvertisingWordsDetailActivity).getTitleBar().setRightText("")
                    }
                }, Action1 { it?.printStackTrace() })
    }

    /**
     * Loads the body data for the commodity path in TYPE_WATCH mode. On failure the error is
     * printed and also shown to the user as a hint.
     */
    private fun fetchDetailDataFromMineCommodity(skuId: String) {
        DataLayer.getInstance().advertisingWordsService.fetchAdvertisingWordsDetailData2(AdvertisingWordsDetailParams2(skuId, AdvertisingWordsDetailParams2.TYPE_WATCH))
                .compose(RxJavaHelper.getNetRequestTransformer<AdvertisingWordsDetailListWrapper>(this))
                .subscribe(Action1 {
                    bindDetailData(it)
                }, Action1 {
                    it?.printStackTrace()
                    HintUtils.showErrorMessage(baseActivity, it)
                })
    }

    /**
     * Loads the body data for the home path by advertising id with typeid set to TYPE_WATCH.
     * Failures are handled the same way as in the commodity load.
     */
    private fun fetchDetailData(advertisingId: String) {
        DataLayer.getInstance().advertisingWordsService.fetchAdvertisingWordsDetail(AdvertisingWordsDetailParams(advertisingId, typeid = AdvertisingWordsDetailParams.TYPE_WATCH))
                .compose(RxJavaHelper.getNetRequestTransformer<AdvertisingWordsDetailListWrapper>(this))
                .subscribe(Action1 {
                    bindDetailData(it)
                }, Action1 {
                    it?.printStackTrace()
                    HintUtils.showErrorMessage(baseActivity, it)
                })
    }

    private fun bindDetailData(t: AdvertisingWordsDetailListWrapper?) {
        // A null response is ignored, leaving both the views and the stored wrapper as they were.
        t?.let {
            mDetailListWrapper = t
            tvIncludeDetailRejectReason.text = it.rejectreason
            bindSubListData(it.subadvlist)
            tvAdvertisingWordsDetailReviewResult.text = it.reviewresult
            tvAdvertisingWordsDetailReviewer.text = it.auditor
            tvAdvertisingWordsDetailReviewTime.text = it.reviewdate
            tvAdvertisingWordsDetailReviewComment.text = it.reviewcomment
        }
    }

    private fun bindSubListData(list: List<AdvertisingWordsDetailModel>?) {
        list?.let {
            // Only the first sub-item fills the sku, name, brand and content views, and any
            // further items are ignored. A null or empty list leaves these views unchanged.
            if (list.isNotEmpty()) {
                val item = list[0]
                tvAdvertisingWordsDetailSkuId.text = item.skuid
                tvAdvertisingWordsDetailSkuName.text = item.skuname
                tvAdvertisingWordsDetailBrand.text = item.brand
                tvAdvertisingWordsDetailNewAdv.text = item.advcontent
            }
        }
    }

    override fun sendPVStatistics() {
        // The base page-view statistics are sent first, then this screen's own page-view
        // identifier.
        super.sendPVStatistics()
        StatisticsManager.sendPvStatistics(baseActivity, "JDMMessageDetailViewController")
    }
}
