/*
 * Hosts the ad-word detail screen and picks which fragment to show from a Messenger read out of
 * the launch extras. Callers build those extras with generateBundle, and the Messenger's Direction
 * decides the mode. The two home directions open the watch fragment, and the two detail-source
 * directions open the edit fragment. Each fragment receives the whole extras bundle, Messenger
 * included.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.activity

import android.os.Bundle

import com.jd.framework.base.view.titlelayout.ITitle
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.advertisingwords.fragment.AdvertisingWordsEditDetailFragment
import com.jd.jdmerchants.ui.core.advertisingwords.fragment.AdvertisingWordsWatchDetailFragment

import java.io.Serializable

class AdvertisingWordsDetailActivity : BasicTitleActivity() {

    override fun init() {
        // With no Messenger under the key, init shows no fragment and the screen stays empty.
        val messenger = getIntentExtraParam(KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER, null as Messenger?)
        if (messenger != null) {
            when (messenger.direction) {
                AdvertisingWordsDetailActivity.Direction.FROM_ADVERTISING_WORDS_HOME,
                AdvertisingWordsDetailActivity.Direction.FROM_MINE_COMMODITY_HOME -> {
                    showFragment(AdvertisingWordsWatchDetailFragment::class.java, intent?.extras)
                }
                AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_ADVERTISING_WORDS_HOME,
                AdvertisingWordsDetailActivity.Direction.FROM_DETAIL_SOURCE_MINE_COMMODITY_HOME -> {
                    showFragment(AdvertisingWordsEditDetailFragment::class.java, intent?.extras)
                }
            }
        }
    }

    override fun getDefaultTitleText(): String {
        return "广告词"
    }

    fun getTitleBar(): ITitle {
        return mTitle
    }

    /**
     * model is typed Any, yet serializing the Messenger into a Bundle needs it to be Serializable
     * at runtime.
     */
    class Messenger(val direction: Direction, val model: Any) : Serializable

    enum class Direction {
        FROM_ADVERTISING_WORDS_HOME,
        FROM_MINE_COMMODITY_HOME,
        FROM_DETAIL_SOURCE_ADVERTISING_WORDS_HOME,
        FROM_DETAIL_SOURCE_MINE_COMMODITY_HOME,
    }

    companion object {
        const val KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER = "KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER"

        @JvmStatic
        fun generateBundle(messenger: Messenger): Bundle {
            return Bundle().apply {
                putSerializable(KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER, messenger)
            }
        }
    }
}
