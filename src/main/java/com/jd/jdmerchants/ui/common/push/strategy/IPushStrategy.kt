/*
 * Declares the per-platform push contract, which covers setup and then binding, updating or
 * unbinding the client id, each given a Context.
 */
package com.jd.jdmerchants.ui.common.push.strategy

import android.content.Context

/**
 * @title 设计说明
 *
 * @describe 基本接口
 *
 * 推送按照不同平台做了策略分发，不同平台提供不同的初始化方式，不同的绑定解绑方式，本接口为其提供基本方法
 */
interface IPushStrategy {

    fun init(context: Context)

    fun bindClientId(context: Context)

    fun updateClientId(context: Context)

    fun unBindClientId(context: Context)
}
