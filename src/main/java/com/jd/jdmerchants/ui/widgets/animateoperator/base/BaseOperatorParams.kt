package com.jd.jdmerchants.ui.widgets.animateoperator.base

import android.view.View

/**
 * @desc 基础属性动画者参数
 */
open class BaseOperatorParams(val targetView: View, var duration: Long)
