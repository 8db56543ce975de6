/*
 * Routes the commodity main-image detail screen to either a read-only fragment or an edit
 * fragment. Callers build the launch extras with getBundle, which wraps a DisplayType and a
 * payload in a Serializable Messenger. init reads that Messenger back under the same key and picks
 * the fragment from its DisplayType. The whole extras bundle, Messenger included, is handed on to
 * whichever fragment is shown.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.activity

import android.os.Bundle

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.commoditymajor.fragment.CommodityMajorDetailEditFragment
import com.jd.jdmerchants.ui.core.commoditymajor.fragment.CommodityMajorDetailWatchFragment

import java.io.Serializable

class CommodityMajorDetailActivity : BasicTitleActivity() {

    enum class DisplayType {
        READABLE_COMMODITY_MAJOR,
        READABLE_COMMODITY_MINE,
        EDITABLE_COMMODITY_MAJOR,
        EDITABLE_COMMODITY_MINE
    }

    class Messenger(val displayType: DisplayType, val any: Any) : Serializable

    override fun init() {
        // The extras must carry a Messenger under this key, as built by getBundle. A missing or
        // null value makes this non-nullable cast throw, so init fails.
        val messenger = intent?.extras?.getSerializable(KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER)
                as Messenger

        when (messenger.displayType) {
            DisplayType.READABLE_COMMODITY_MINE, DisplayType.READABLE_COMMODITY_MAJOR -> {
                // 只读界面
                showFragment(CommodityMajorDetailWatchFragment::class.java,
                        intent?.extras
                )
            }
            DisplayType.EDITABLE_COMMODITY_MAJOR, DisplayType.EDITABLE_COMMODITY_MINE -> {
                // 编辑界面
                showFragment(CommodityMajorDetailEditFragment::class.java,
                        intent?.extras
                )
            }
            else -> {

            }
        }
    }

    override fun getDefaultTitleText() = "商品主图"


    companion object {

        private val KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER = "KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER"


        /**
         * Stores the Messenger under the same private key that init reads it from. Launching
         * through this bundle keeps the two sides in step.
         */
        @JvmStatic
        fun getBundle(messenger: Messenger): Bundle {
            return Bundle().apply {
                putSerializable(KEY_INTENT_COMMODITY_MAJOR_DETAIL_MESSENGER, messenger)
            }
        }
    }
}
