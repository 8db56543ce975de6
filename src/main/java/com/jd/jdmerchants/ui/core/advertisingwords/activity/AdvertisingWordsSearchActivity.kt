/*
 * Supplies the ad-word search fragment class to the generic base search activity.
 */
package com.jd.jdmerchants.ui.core.advertisingwords.activity

import com.jd.jdmerchants.ui.common.search.BasicSearchActivity
import com.jd.jdmerchants.ui.core.advertisingwords.fragment.AdvertisingWordsSearchFragment

class AdvertisingWordsSearchActivity : BasicSearchActivity<AdvertisingWordsSearchFragment>() {
    override fun getFragmentClass(): Class<AdvertisingWordsSearchFragment> {
        return AdvertisingWordsSearchFragment::class.java
    }
}
