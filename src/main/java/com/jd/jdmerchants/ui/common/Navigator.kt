/*
 * Opens the app's screens through the shared ActivityManager singleton from the framework, grouped
 * by feature area into nested singleton objects such as Navigator.SaleProperty or
 * Navigator.AfterSale. Every function takes a nullable Context and silently does nothing when it
 * is null. Otherwise it names the target activity class and, where that screen needs input, passes
 * a Bundle. Some bundles are built here with putSerializable under a fixed string key, some come
 * from a helper on the target activity, and one is handed in by the caller. The functions keep no
 * state and need no call order, so they can be called from any screen at any time.
 */
package com.jd.jdmerchants.ui.common

import android.content.Context
import android.os.Bundle

import com.jd.framework.utils.ActivityManager
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailModel
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailCommodityModel
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeModel
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeModel
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeModel
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailSubmitActivity
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsHomeActivity
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsSearchActivity
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairDetailActivity
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairSearchActivity
import com.jd.jdmerchants.ui.core.aftersaleschedule.activity.ScheduleSearchActivity
import com.jd.jdmerchants.ui.core.aftersaleschedule.fragment.ServiceStatusContainer
import com.jd.jdmerchants.ui.core.answermanager.activity.AnswerManageDetailActivity
import com.jd.jdmerchants.ui.core.answermanager.activity.AnswerManageSearchActivity
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorHomeActivity
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorSearchActivity
import com.jd.jdmerchants.ui.core.judgemanage.activity.JudgeManageDetailActivity
import com.jd.jdmerchants.ui.core.judgemanage.activity.JudgeManageSearchActivity
import com.jd.jdmerchants.ui.core.minecommodity.activities.MineCommodityDetailActivity
import com.jd.jdmerchants.ui.core.minecommodity.activities.MineCommodityHomeActivity
import com.jd.jdmerchants.ui.core.minecommodity.activities.MineCommoditySearchActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ToEvaluateDetailActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.search.ExpiredEvaluateSearchActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.search.HaveEvaluatedSearchActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.search.ToEvaluateSearchActivity
import com.jd.jdmerchants.ui.core.saleproperty.activity.MineSalePropertyDetailActivity
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyDetailActivity
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyDetailCommodityActivity
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertyHomeActivity
import com.jd.jdmerchants.ui.core.saleproperty.activity.SalePropertySearchActivity

/**
 * Acts only as a namespace: callers reach the behavior through the nested objects or the companion
 * object, and no instance state is involved.
 */
class Navigator {
    object MineCommodity {
        @JvmStatic
        fun toHomeActivity(context: Context?) {
            // The safe-call let skips navigation entirely for a null context, so a caller holding
            // a detached fragment's context gets a silent no-op rather than a crash.
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, MineCommodityHomeActivity::class.java)
            }
        }

        fun toSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, MineCommoditySearchActivity::class.java)
            }
        }

        /**
         * The model goes into the extras by serialization, so putSerializable's parameter type
         * requires MineCommodityHomeModel to be Serializable; the detail screen receives a
         * serialized copy through the extras.
         */
        fun toDetailActivity(context: Context?, model: MineCommodityHomeModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, MineCommodityDetailActivity::class.java, Bundle().apply {
                    // This string key is the only link to the reading side, so it must match
                    // exactly whatever key MineCommodityDetailActivity uses to read the model.
                    putSerializable("KEY_INTENT_MINE_COMMODITY_HOME_MODEL", model)
                })
            }
        }

        /**
         * Unlike toDetailActivity, this delegates bundle creation to the target activity's
         * companion generateBundle, so the extras' keys and layout are decided by that activity
         * rather than here.
         */
        fun toMineSalePropertyDetailActivity(context: Context?, model: MineCommodityHomeModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(
                    ctx,
                    MineSalePropertyDetailActivity::class.java,
                    MineSalePropertyDetailActivity.Companion.generateBundle(model)
                )
            }
        }
    }

    object CommodityMajor {
        @JvmStatic
        fun toHomeActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, CommodityMajorHomeActivity::class.java)
            }
        }

        fun toSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, CommodityMajorSearchActivity::class.java)
            }
        }

        /**
         * The argument is a Messenger type nested in the detail activity, and
         * CommodityMajorDetailActivity.getBundle turns it into extras, so whatever the screen
         * needs is defined entirely by that activity.
         */
        fun toDetailActivity(context: Context?, messenger: CommodityMajorDetailActivity.Messenger) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(
                    ctx,
                    CommodityMajorDetailActivity::class.java,
                    CommodityMajorDetailActivity.getBundle(messenger)
                )
            }
        }
    }

    object SaleProperty {
        @JvmStatic
        fun toHomeActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, SalePropertyHomeActivity::class.java)
            }
        }

        fun toSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, SalePropertySearchActivity::class.java)
            }
        }

        /**
         * The home list model is passed whole by serialization; the detail screen has to read it
         * under KEY_INTENT_SALE_PROPERTY_HOME_MODEL, so a rename on only one side would silently
         * deliver no model.
         */
        fun toDetailActivity(context: Context?, model: SalePropertyHomeModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, SalePropertyDetailActivity::class.java, Bundle().apply {
                    putSerializable("KEY_INTENT_SALE_PROPERTY_HOME_MODEL", model)
                })
            }
        }

        /**
         * A separate key from toDetailActivity, so SalePropertyDetailCommodityActivity reads its
         * own model type; reusing the home key here would hand the wrong class to a cast on the
         * reading side.
         */
        fun toDetailCommodityActivity(context: Context?, model: SalePropertyDetailCommodityModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, SalePropertyDetailCommodityActivity::class.java, Bundle().apply {
                    putSerializable("KEY_INTENT_SALE_PROPERTY_DETAIL_COMMODITY_MODEL", model)
                })
            }
        }
    }

    object AdvertisingWords {
        @JvmStatic
        fun toHomeActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, AdvertisingWordsHomeActivity::class.java)
            }
        }

        fun toSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, AdvertisingWordsSearchActivity::class.java)
            }
        }

        /**
         * Mirrors CommodityMajor.toDetailActivity: the activity's generateBundle converts the
         * Messenger into extras.
         */
        fun toDetailActivity(context: Context?, messenger: AdvertisingWordsDetailActivity.Messenger) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(
                    ctx,
                    AdvertisingWordsDetailActivity::class.java,
                    AdvertisingWordsDetailActivity.generateBundle(messenger)
                )
            }
        }

        /**
         * Carries the already loaded detail model forward to the submit screen as a Serializable
         * extra.
         */
        fun toDetailSubmitActivity(context: Context?, model: AdvertisingWordsDetailModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, AdvertisingWordsDetailSubmitActivity::class.java, Bundle().apply {
                    putSerializable("KEY_INTENT_ADVERTISING_DETAIL_SUBMIT_MODEL", model)
                })
            }
        }
    }

    object AfterSaleSchedule {
        /**
         * The ServiceStatusContainer from the schedule fragment is passed as a Serializable extra,
         * so the search screen gets a copy of it, and putSerializable requires that type to be
         * Serializable.
         */
        fun toScheduleSearchActivity(context: Context?, serviceStatusContainer: ServiceStatusContainer) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, ScheduleSearchActivity::class.java, Bundle().apply {
                    // This key is lowercase, unlike the other keys in this class; bundle keys are
                    // case-sensitive, so the reader must use exactly this spelling.
                    putSerializable("key_intent_schedule_search_spinner", serviceStatusContainer)
                })
            }
        }
    }

    object AnswerManage {
        /**
         * The answer list item is serialized under its own key for the detail screen; there is no
         * home-screen helper in this object.
         */
        fun toAnswerManagerDetailActivity(context: Context?, model: AnswerHomeModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, AnswerManageDetailActivity::class.java, Bundle().apply {
                    putSerializable("KEY_INTENT_ANSWER_DETAIL_MODEL", model)
                })
            }
        }

        fun toAnswerManageSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, AnswerManageSearchActivity::class.java)
            }
        }
    }

    object JudgeManage {
        /**
         * The key uses a KEY_ARGUMENT prefix instead of KEY_INTENT, and it must still match the
         * reader exactly, whatever the prefix.
         */
        fun toJudgeManageDetailActivity(context: Context?, model: JudgeHomeModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, JudgeManageDetailActivity::class.java, Bundle().apply {
                    putSerializable("KEY_ARGUMENT_JUDGE_MANAGE_DETAIL_MODEL", model)
                })
            }
        }

        /**
         * The caller's bundle is forwarded untouched, so the caller alone is responsible for
         * supplying whatever extras JudgeManageSearchActivity expects; nothing is added or checked
         * here.
         */
        fun toJudgeManageSearchActivity(context: Context?, bundle: Bundle) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, JudgeManageSearchActivity::class.java, bundle)
            }
        }
    }

    object OrderEvaluateManager {

        /**
         * The parameter is named toEvaluateModel, but any EvaluateDetailModel is accepted, and it
         * is stored under the to-evaluate key for ToEvaluateDetailActivity.
         */
        fun toEvaluateDetailActivity(context: Context?, toEvaluateModel: EvaluateDetailModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, ToEvaluateDetailActivity::class.java, Bundle().apply {
                    putSerializable("KEY_INTENT_TO_EVALUATE_DETAIL_MODEL", toEvaluateModel)
                })
            }
        }

        /**
         * Each evaluation tab has its own search activity with no extras, so the tab is chosen by
         * picking among these three functions, not by an argument.
         */
        fun toExpiredEvaluateSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, ExpiredEvaluateSearchActivity::class.java)
            }
        }

        fun toHaveEvaluatedSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, HaveEvaluatedSearchActivity::class.java)
            }
        }

        fun toToEvaluateSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, ToEvaluateSearchActivity::class.java)
            }
        }
    }

    object AfterSale {

        fun toLargeApplianceRepairSearchActivity(context: Context?) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, LargeApplianceRepairSearchActivity::class.java)
            }
        }

        /**
         * The after-sale order model is serialized under KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL for
         * the repair detail screen.
         */
        fun toLargeApplianceRepairDetailActivity(context: Context?, model: SaleServiceOrderModel) {
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, LargeApplianceRepairDetailActivity::class.java, Bundle().apply {
                    putSerializable("KEY_ARGUMENT_APPLIANCE_REPAIR_MODEL", model)
                })
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun toWebActivity(context: Context?, url: String, title: String, isNeedTitle: Boolean = true) {
            // The url, title and flag are packed by WebActivity.getBundle, so how the web screen
            // reads them, including what isNeedTitle controls, is defined in WebActivity; a null
            // context again skips the launch.
            context?.let { ctx ->
                ActivityManager.getInstance().startActivity(ctx, WebActivity::class.java, WebActivity.getBundle(url, title, isNeedTitle))
            }
        }
    }
}
