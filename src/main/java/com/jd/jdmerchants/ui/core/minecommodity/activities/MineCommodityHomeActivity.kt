/*
 * Shows the 我的商品 list screen, with MineCommodityHomeFragment filling the body and a search icon in
 * the title bar. Tapping the icon opens the search screen through Navigator.
 */
package com.jd.jdmerchants.ui.core.minecommodity.activities

import android.view.View
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.minecommodity.fragments.MineCommodityHomeFragment
import com.dratetro.SpinnerConfig

/**
 * 我的商品
 */
class MineCommodityHomeActivity : BasicTitleActivity() {

    override fun init() {

        // The drawable must be set before the click listener matters, since the icon is the only
        // tap target.
        mTitle.rightDrawable = resources.getDrawable(R.drawable.icon_search)
        mTitle.setRightDrawableClickListener(View.OnClickListener {
            Navigator.MineCommodity.toSearchActivity(this)
        })

        showFragment(MineCommodityHomeFragment::class.java)
    }

    override fun getDefaultTitleText(): String {
        return "我的商品"
    }

    override fun onStart() {
        super.onStart()
        // SpinnerConfig is a process-wide singleton. The padding is reapplied to this title bar's
        // height each time the screen comes back to the foreground.
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }
}
