/*
 * Base screen for searches. On init it hides the title, sets the spinner window padding and shows
 * the fragment class chosen by the subclass, passing along the intent extras.
 */
package com.jd.jdmerchants.ui.common.search

import android.util.TypedValue
import android.view.View

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.dratetro.SpinnerConfig

/**
 * @title
 * *description :
 *
 * 只负责管理碎片跳转
 */
abstract class BasicSearchActivity<T> : BasicTitleActivity()  {
    override fun getDefaultTitleText() = ""

    override fun init() {
        mTitle.setVisibility(View.GONE)
        setupSpinnerLayoutConfig()
        val clazz = getFragmentClass()
        val bundle = intent?.extras
        showFragment(clazz, bundle)
    }

    override fun onRestart() {
        super.onRestart()
        // The padding is held in a shared SpinnerConfig instance, so it is set again whenever this
        // screen restarts.
        setupSpinnerLayoutConfig()
    }

    // 下拉窗口顶部内边距上移 24dp
    private fun setupSpinnerLayoutConfig() {
        // The dp value is converted to pixels and then negated. For example, 24dp at density 3.0
        // gives -72px.
        val hspace =-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24.0f,resources.
                displayMetrics);
        SpinnerConfig.getInstance().setWindowPaddingTop(hspace)
    }

    /**
     * getFragmentClass 获取 Fragment
     *
     * @return 要显示的 Fragment 的 Class
     */
    public abstract fun getFragmentClass(): Class<T>
}
