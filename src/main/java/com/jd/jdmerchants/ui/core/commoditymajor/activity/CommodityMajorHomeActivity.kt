/*
 * Hosts the commodity main-image list. init adds a search icon to the title bar that opens the
 * search screen, then shows the list fragment with the launch extras. In both onStart and
 * onRestart, the title-bar height is written into the shared SpinnerConfig instance. Any padding
 * another screen set there is replaced whenever this one comes back to the front, so its spinner
 * popups open below the title bar.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.activity

import android.view.View

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.commoditymajor.fragment.CommodityMajorHomeFragment
import com.dratetro.SpinnerConfig

class CommodityMajorHomeActivity : BasicTitleActivity() {

    override fun init() {
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener(View.OnClickListener {
            Navigator.CommodityMajor.toSearchActivity(this)
        })
        showFragment(CommodityMajorHomeFragment::class.java, intent?.extras)
    }

    override fun onStart() {
        super.onStart()
        // Spinner popup opens below the title bar
        val height = resources.getDimension(R.dimen.base_title_height)
        SpinnerConfig.getInstance().windowPaddingTop = height
    }

    override fun onRestart() {
        super.onRestart()
        // Spinner popup opens below the title bar
        val height = resources.getDimension(R.dimen.base_title_height)
        SpinnerConfig.getInstance().windowPaddingTop = height
    }

    override fun getDefaultTitleText() = "商品主图列表"

}
