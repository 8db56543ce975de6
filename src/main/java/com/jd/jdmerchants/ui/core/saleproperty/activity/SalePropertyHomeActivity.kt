/*
 * Shows the sale-property list fragment under a title bar whose right-hand search icon opens the
 * search screen. It also sets the shared SpinnerConfig top padding to the title bar height each
 * time the activity becomes visible.
 */
package com.jd.jdmerchants.ui.core.saleproperty.activity

import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.Navigator
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.saleproperty.fragment.SalePropertyHomeFragment
import com.dratetro.SpinnerConfig

class SalePropertyHomeActivity : BasicTitleActivity() {

    override fun onStart() {
        super.onStart()
        // SpinnerConfig is reached through a single shared instance. Setting the padding in the
        // start callbacks, rather than once in init, applies it again each time this screen
        // returns to the foreground.
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun onRestart() {
        super.onRestart()
        SpinnerConfig.getInstance().setWindowPaddingTop(resources.getDimension(R.dimen.base_title_height))
    }

    override fun init() {
        mTitle.setRightDrawable(resources.getDrawable(R.drawable.icon_search))
        mTitle.setRightDrawableClickListener {
            Navigator.SaleProperty.toSearchActivity(this)
        }
        val bundle = intent?.extras
        showFragment(SalePropertyHomeFragment::class.java, bundle)
    }

    override fun getDefaultTitleText(): String {
        return "销售属性列表"
    }
}
